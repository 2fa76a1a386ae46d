/*
 * Shows a paged list of messages with their activity counts, extending
 * AbstractRecyclerViewFooterAdapter, which receives the load-more listener. The constructor keeps
 * the message list, the presenter and one reusable Glide request for SVG thumbnails. The base
 * adapter calls onCreateBasicItemViewHolder and onBindBasicItemView for ordinary rows, and each
 * ViewHolder fills its views from the message at that position. Row clicks and the per-row options
 * menu look the message up by its current adapter position. They then hand it to the presenter,
 * either directly or through a dialog.
 */
package com.dorrora.android.ui.screens.activity.list;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.media.glide.GlideApp;
import com.dorrora.android.ui.OnOneClickListener;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.ChangeNotificationsDialog;
import com.dorrora.android.ui.dialog.DeleteMessageDialog;
import com.dorrora.android.ui.svg.SvgSoftwareLayerSetter;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

public class EndlessActivityListAdapter extends AbstractRecyclerViewFooterAdapter<Message> {

    final Context context;
    ActivityListPresenter presenter;
    /**
     * Same list object passed to the base adapter at construction; bind and both click handlers
     * index into this reference, so positions must match its order.
     */
    List<Message> messages;
    private RequestBuilder<PictureDrawable> requestBuilder;

    public EndlessActivityListAdapter(RecyclerView recyclerView, List<Message> objects,
                                      ActivityListPresenter presenter, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, objects, onLoadMoreListener);
        context = recyclerView.getContext();
        messages = objects;
        this.presenter = presenter;
        // Built once and reused for every SVG thumbnail: it decodes to PictureDrawable,
        // cross-fades in and attaches the SvgSoftwareLayerSetter listener to each load.
        requestBuilder = GlideApp.with(context)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_activity, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder baseHolder, int position) {
        // The cast holds because onCreateBasicItemViewHolder only creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bind(messages.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.message_options)
        ImageView messageOptions;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.opens)
        TextView opens;
        @BindView(R.id.views)
        TextView views;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.expiration)
        TextView expiration;
        @BindView(R.id.lock)
        TextView lock;

        public void bind(Message message) {
            title.setText(message.getSubject());

            // Rows are recycled, so every branch below sets visibility both ways; otherwise a row
            // that showed a lock or expiration for one message would keep it for the next. A
            // message with a link label hides the email-open count.
            boolean linksOrLinkGroups = message.getLinkLabel() != null;
            if (linksOrLinkGroups) {
                opens.setVisibility(View.GONE);
            } else {
                opens.setVisibility(View.VISIBLE);
                opens.setText(String.valueOf(message.getActivitiesCount().getEmail()));
            }
            views.setText(String.valueOf(message.getActivitiesCount().getPageViews()));
            reply.setText(String.valueOf(message.getActivitiesCount().getResponses()));

            // A null password and an empty one both hide the lock.
            if (message.getPassword() != null && !message.getPassword().isEmpty()) {
                lock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.GONE);
            }

            if (message.getExpiration() == null) {
                expiration.setVisibility(View.GONE);
            } else {
                // Each %t conversion consumes its own argument, so the same expiration is passed
                // once per field. %td is the two-digit day, %tb the short month name in the
                // default locale and %tY the year.
                expiration.setText(String.format("%td %tb %tY", message.getExpiration(), message.getExpiration(), message.getExpiration()));
                expiration.setVisibility(View.VISIBLE);
            }

            // The video's thumbnail wins when the message has a video with a non-null thumbnail
            // URL; a video whose URL is null falls back to the message's own thumbnail URL, which
            // may itself be null.
            String thumbnailUrl = message.getVideo() != null && message.getVideo().getThumbnailUrl() != null ?
                    message.getVideo().getThumbnailUrl() :
                    message.getThumbnailUrl();

            // A protocol-relative URL, one starting with //, gets http: prefixed so the loader
            // receives an absolute URL.
            if (thumbnailUrl != null && thumbnailUrl.startsWith("//")) {
                thumbnailUrl = "http:" + thumbnailUrl;
            }

            // The .svg suffix check is case-sensitive, so .SVG takes the raster path; a null URL
            // also goes there, where the placeholder drawable is set. SVGs are center-cropped,
            // raster images fit-centered.
            if (thumbnailUrl != null && thumbnailUrl.endsWith(".svg")) {
                requestBuilder
                        .load(thumbnailUrl)
                        .centerCrop()
                        .into(thumbnail);
            } else {
                Glide
                        .with(context)
                        .load(thumbnailUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_thumbnail))
                        .fitCenter()
                        .into(thumbnail);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before the listeners below, because messageOptions is null until
            // it does.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured in bind, so items
                // inserted or removed since binding don't misroute the click. NO_POSITION, which a
                // holder reports while its item is being removed or its layout is pending, drops
                // the click.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = messages.get(position);
                presenter.loadActivityDetails(message);

            });
            messageOptions.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    PopupMenu popup = new PopupMenu(context, v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_activity_list_item, popup.getMenu());
                    Utils.changeMenuItemsColor(popup.getMenu(), context);
                    popup.setOnMenuItemClickListener(item -> {
                        // Read again when a menu item is picked, since the list may change while
                        // the popup is open; returning false reports the item as unhandled.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        Message selectedMessage = messages.get(position);
                        switch (item.getItemId()) {
                            case R.id.activity_list_item_notifications:
                                // Neither case calls the presenter directly: the change or delete
                                // is sent only when the dialog invokes its callback. The delete
                                // uses the id of the message captured when the item was picked.
                                new ChangeNotificationsDialog(context, selectedMessage, changedMessage -> {
                                    presenter.changeNotifications(changedMessage);
                                }).showDialog();
                                return true;
                            case R.id.activity_list_item_delete:
                                new DeleteMessageDialog(context, selectedMessage, () -> {
                                    presenter.deleteMessage(selectedMessage.getId());
                                }).showDialog();
                                return true;
                            default:
                                return false;
                        }
                    });
                    popup.show();
                }
            });
        }
    }
}
