/*
 * Shows scripts in an endlessly loading RecyclerView list and sends row actions back to a
 * ScriptListPresenter. The base footer adapter calls onCreateBasicItemViewHolder and
 * onBindBasicItemView for script rows. Binding reads the Script at that position to fill the
 * title, body, relative update time, an approval status icon and the owner-only options button.
 * Each ViewHolder fixes its click listeners once, and they look up the script by the holder's
 * current position when clicked. That script then goes to the presenter to show details, edit it,
 * or delete it after the user confirms a dialog.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.OnOneClickListener;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.DeleteScriptDialog;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.ocpsoft.prettytime.PrettyTime;

public class EndlessScriptListAdapter extends AbstractRecyclerViewFooterAdapter<Script> {

    private final ScriptListPresenter presenter;
    /**
     * The same list given to the superclass as dataHolder, so adapter positions index straight
     * into it.
     */
    private final List<Script> scripts;
    private final UserPersistence userPersistence;
    private final Context context;
    private final PrettyTime prettyTime;

    /**
     * Starts false, and while false onBindBasicItemView hides the status icon on every row.
     */
    private boolean isScriptApproval;

    public EndlessScriptListAdapter(final RecyclerView recyclerView,
                                    final List<Script> dataHolder,
                                    final ScriptListPresenter presenter,
                                    final UserPersistence userPersistence,
                                    final OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, dataHolder, onLoadMoreListener);
        this.context = recyclerView.getContext();
        this.scripts = dataHolder;
        this.presenter = presenter;
        this.userPersistence = userPersistence;
        // One PrettyTime instance formats the dates of all rows.
        this.prettyTime = new PrettyTime();
    }

    public boolean isScriptApproval() {
        return isScriptApproval;
    }

    public void setScriptApproval(boolean scriptApproval) {
        isScriptApproval = scriptApproval;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_script_2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindBasicItemView(final RecyclerView.ViewHolder rawHolder, final int position) {
        final ViewHolder holder = (ViewHolder) rawHolder;
        final Script script = scripts.get(position);

        // Picks the status icon from the approval state. "approved" hides it, "submitted" shows an
        // amber clock, and "rejected" shows a red block. Any other non-null state shows the icon
        // but leaves whatever image and tint the recycled view already had. With no approval
        // object the row shows a blue-grey new-file icon. An approval object whose state is null
        // hides the icon.
        if (script.getContentApproval() != null && script.getContentApproval().getState() != null) {
            if ("approved".equals(script.getContentApproval().getState())) {
                holder.scriptStatus.setVisibility(View.GONE);
            } else {
                if ("submitted".equals(script.getContentApproval().getState())) {
                    holder.scriptStatus.setImageResource(R.drawable.ic_baseline_query_builder_24px);
                    holder.scriptStatus.setColorFilter(ContextCompat.getColor(context, R.color.md_amber_A400),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                } else if ("rejected".equals(script.getContentApproval().getState())) {
                    holder.scriptStatus.setImageResource(R.drawable.ic_baseline_block_24px);
                    holder.scriptStatus.setColorFilter(ContextCompat.getColor(context, R.color.md_red_500),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                }
                holder.scriptStatus.setVisibility(View.VISIBLE);
            }

        } else if (script.getContentApproval() == null) {
            holder.scriptStatus.setImageResource(R.drawable.ic_new_file);
            holder.scriptStatus.setColorFilter(ContextCompat.getColor(context, R.color.md_blue_grey_400),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            holder.scriptStatus.setVisibility(View.VISIBLE);
        } else {
            holder.scriptStatus.setVisibility(View.GONE);
        }

        // Runs after the state choice, so it overrides it: with approval mode off the icon is
        // hidden whatever the state.
        if (!isScriptApproval) {
            holder.scriptStatus.setVisibility(View.GONE);
        }

        holder.titleTextView.setText(script.getTitle());
        holder.bodyTextView.setText(script.getBody());

        // updatedAt is treated as seconds and scaled to the milliseconds DateTime expects, e.g.
        // 1500000000 becomes 1500000000000. The long literal keeps the product in long arithmetic.
        DateTime date = new DateTime(script.getUpdatedAt() * 1000L);
        // Formats relative to the current time, such as "3 days ago".
        holder.dateTextView.setText(prettyTime.format(date.toDate()));

        // Only the current user's own scripts show the options button. INVISIBLE rather than GONE
        // keeps its space, so other rows keep the same layout.
        if (userPersistence.getUserInfo().getUser().getId().equals(script.getUserId())) {
            holder.scriptOptions.setVisibility(View.VISIBLE);
        } else {
            holder.scriptOptions.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Non-static so its listeners can reach the adapter's scripts, presenter and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.script_title) TextView titleTextView;
        @BindView(R.id.script_body) TextView bodyTextView;
        @BindView(R.id.script_date) TextView dateTextView;
        @BindView(R.id.script_options) View scriptOptions;
        /**
         * Nullable because the binding looks this view up as optional.
         */
        @BindView(R.id.image_status) @Nullable ImageView scriptStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(final View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // items inserted or removed since then are accounted for. NO_POSITION means
                    // the holder no longer maps to an item, so the tap is ignored.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Script script = scripts.get(position);

                    presenter.showScriptDetails(script);
                }
            });

            // A new popup is built on every tap of the options button.
            scriptOptions.setOnClickListener(v -> {

                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(R.menu.menu_script_list_item, popup.getMenu());
                Utils.changeMenuItemsColor(popup.getMenu(), context);
                popup.setOnMenuItemClickListener(item -> {
                    // Read again when a menu item is picked, since the list may have changed while
                    // the popup was open.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    final Script script = scripts.get(position);
                    switch (item.getItemId()) {
                        case R.id.script_list_item_delete:
                            // The script is fixed before the dialog opens, so deletion targets the
                            // row that was picked. The presenter is called only from the dialog's
                            // confirm callback.
                            new DeleteScriptDialog(context, () -> {
                                presenter.deleteScript(script.getId());
                            }).showDialog();
                            return true;
                        case R.id.script_list_item_edit:
                            presenter.editScript(script);
                            return true;
                        // Returning false leaves menu items that are not handled here to other
                        // handlers.
                        default:
                            return false;
                    }
                });

                popup.show();
            });

        }
    }
}
