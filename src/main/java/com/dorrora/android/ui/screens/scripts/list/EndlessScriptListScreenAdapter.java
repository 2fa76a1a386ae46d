/*
 * Shows scripts in an endlessly loading RecyclerView list and passes row actions to a
 * ScriptListScreenPresenter. The base footer adapter creates and binds the script rows through the
 * two basic item methods. Binding fills the title, body, relative update time, an approval status
 * icon, and an options button that only the script's owner sees. Each ViewHolder sets its
 * listeners once. They resolve the script from the holder's current position at click time, then
 * ask the presenter to show details, edit, or delete after a confirmation dialog.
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

public class EndlessScriptListScreenAdapter extends AbstractRecyclerViewFooterAdapter<Script> {

    private final ScriptListScreenPresenter presenter;
    /**
     * The same list handed to the superclass as dataHolder, so adapter positions index directly
     * into it.
     */
    private final List<Script> scripts;
    private final UserPersistence userPersistence;
    private final Context context;
    private final PrettyTime prettyTime;
    private boolean isScriptApproval;

    public EndlessScriptListScreenAdapter(final RecyclerView recyclerView,
                                          final List<Script> dataHolder,
                                          final ScriptListScreenPresenter presenter,
                                          final UserPersistence userPersistence,
                                          final OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, dataHolder, onLoadMoreListener);
        this.context = recyclerView.getContext();
        this.scripts = dataHolder;
        this.presenter = presenter;
        this.userPersistence = userPersistence;
        // A single PrettyTime instance serves every row.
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

        // Icon rules for this screen: "approved" hides the icon and "rejected" shows a red block.
        // Any other non-null state makes the icon visible with whatever image and tint the
        // recycled view last had. No approval object shows an amber clock. An approval object with
        // a null state hides the icon.
        if (script.getContentApproval() != null && script.getContentApproval().getState() != null) {
            if ("approved".equals(script.getContentApproval().getState())) {
                holder.scriptStatus.setVisibility(View.GONE);
            } else {
                if ("rejected".equals(script.getContentApproval().getState())) {
                    holder.scriptStatus.setImageResource(R.drawable.ic_baseline_block_24px);
                    holder.scriptStatus.setColorFilter(ContextCompat.getColor(context, R.color.md_red_500),
                            android.graphics.PorterDuff.Mode.SRC_IN);
                }
                holder.scriptStatus.setVisibility(View.VISIBLE);
            }

        } else if (script.getContentApproval() == null) {
            holder.scriptStatus.setImageResource(R.drawable.ic_baseline_query_builder_24px);
            holder.scriptStatus.setColorFilter(ContextCompat.getColor(context, R.color.md_amber_A400),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            holder.scriptStatus.setVisibility(View.VISIBLE);
        } else {
            holder.scriptStatus.setVisibility(View.GONE);
        }

        holder.titleTextView.setText(script.getTitle());
        holder.bodyTextView.setText(script.getBody());

        // updatedAt is read as seconds and multiplied into the milliseconds DateTime takes, e.g.
        // 1500000000 gives 1500000000000. The long literal keeps the product in long arithmetic.
        DateTime date = new DateTime(script.getUpdatedAt() * 1000L);
        holder.dateTextView.setText(prettyTime.format(date.toDate()));

        // The options button appears only for scripts whose userId equals the current user's id.
        // INVISIBLE keeps its space so row layout stays even.
        if (userPersistence.getUserInfo().getUser().getId().equals(script.getUserId())) {
            holder.scriptOptions.setVisibility(View.VISIBLE);
        } else {
            holder.scriptOptions.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An inner class so its listeners can use the adapter's scripts, presenter and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.script_title)
        TextView titleTextView;
        @BindView(R.id.script_body)
        TextView bodyTextView;
        @BindView(R.id.script_date)
        TextView dateTextView;
        @BindView(R.id.script_options)
        View scriptOptions;
        @BindView(R.id.image_status)
        @Nullable
        ImageView scriptStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(final View v) {
                    // Resolves the position at click time so later inserts and removals are
                    // respected. NO_POSITION means the holder no longer maps to an item, so
                    // nothing happens.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Script script = scripts.get(position);

                    presenter.showScriptDetails(script);
                }
            });

            scriptOptions.setOnClickListener(v -> {

                // A fresh popup is built each time the options button is tapped.
                PopupMenu popup = new PopupMenu(context, v);
                popup.getMenuInflater().inflate(R.menu.menu_script_list_item, popup.getMenu());
                Utils.changeMenuItemsColor(popup.getMenu(), context);
                popup.setOnMenuItemClickListener(item -> {
                    // Re-read when an item is chosen, as the list may have changed while the popup
                    // was showing.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    final Script script = scripts.get(position);
                    switch (item.getItemId()) {
                        case R.id.script_list_item_delete:
                            // The script is fixed before the dialog opens, so the delete applies
                            // to the chosen row. deleteScript runs only from the dialog's confirm
                            // callback.
                            new DeleteScriptDialog(context, () -> {
                                presenter.deleteScript(script.getId());
                            }).showDialog();
                            return true;
                        case R.id.script_list_item_edit:
                            presenter.editScript(script);
                            return true;
                        default:
                            return false;
                    }
                });

                popup.show();
            });

        }
    }
}
