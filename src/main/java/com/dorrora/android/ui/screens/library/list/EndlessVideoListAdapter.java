/*
 * Feeds a RecyclerView with library content cards and keeps them in step with changes made
 * elsewhere. The content list passed to the footer-adapter superclass is the one read by position
 * when binding and clicking. The update and remove methods change that list in place before
 * notifying the view, which keeps positions matched. Binding fills each card with a state badge
 * (from the item's processing and approval state), a thumbnail (from the item's own URL or a
 * YouTube frame), a type label and icon level, a date-and-author line, and tags. Card clicks go to
 * the presenter; video cards also get a popup menu for email, link sharing and, on the current
 * user's own posts, deletion.
 */
package com.dorrora.android.ui.screens.library.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Itemable;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EndlessVideoListAdapter extends AbstractRecyclerViewFooterAdapter<Content> {

    /**
     * Taken from the RecyclerView at construction and used for resources, popup menus, Glide loads
     * and starting activities.
     */
    private final Context context;

    private List<Content> contents;

    private LibraryListPresenter presenter;

    /**
     * Compared with each content's user id to decide whether the delete action is shown.
     */
    private String userId;

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while the layout params
        // are still built for the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_video_new, parent, false);
        return new ViewHolder(view);
    }

    private OnDeletePostListener onDeletePostListener;

    public EndlessVideoListAdapter(
            RecyclerView recyclerView, List<Content> contents, LibraryListPresenter presenter,
            OnLoadMoreListener onLoadMoreListener, String userId, OnDeletePostListener onDeletePostListener) {
        super(recyclerView, contents, onLoadMoreListener);

        this.context = recyclerView.getContext();
        this.contents = contents;
        this.presenter = presenter;
        this.userId = userId;
        this.onDeletePostListener = onDeletePostListener;
    }

    /**
     * Only requests a rebind of the first item whose id matches; the list entry is not replaced,
     * so the rebind shows whatever the stored Content holds. A null video or an id that is not in
     * the list does nothing.
     */
    public void updateVideo(@NonNull Video video) {
        if (video == null) {
            return;
        }

        for (int i = 0; i < contents.size(); i++) {
            if (video.getId().equals(contents.get(i).getId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Removes only the first item with the given id and notifies that position so the row animates
     * out; with no match nothing changes.
     */
    public void removeItemById(long videoId) {

        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getId().longValue() == videoId) {
                contents.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Replaces the first item with the same id by updatedContent and rebinds it; a null list or no
     * match leaves everything as it was. updatedContent and its id must be non-null, since both
     * are dereferenced in the loop.
     */
    public void updateItemById(Content updatedContent) {
        if (contents == null) {
            return;
        }

        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getId().longValue() == updatedContent.getId().longValue()) {
                contents.set(i, updatedContent);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public String getVideoIdFromYoutubeUrl(String videoUrl) {
        if (videoUrl == null) {
            return null;
        }

        String pattern = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)";
        String video_id = null;
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.find()) {
            video_id = matcher.group(1);
        }
        return video_id;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_thumbnail)
        ImageView videoThumbnail;

        @BindView(R.id.video_title)
        TextView videoTitle;

        @BindView(R.id.author)
        TextView author;

        @BindView(R.id.video_state)
        TextView videoState;

        @BindView(R.id.tags)
        TextView tags;

        @BindView(R.id.no_thumb_icon)
        ImageView noThumbIcon;

        @BindView(R.id.no_thumb_text)
        TextView noThumbText;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.content_type_label)
        TextView contentTypeLabel;

        @BindView(R.id.imageButton)
        AppCompatImageButton contextMenuBtn;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {

                // NO_POSITION is returned while the item is being removed or before layout catches
                // up; indexing contents with it would throw, so the click is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Content content = contents.get(position);
                presenter.showContentDetails(content);
            });
        }
    }

    /**
     * Builds the email screen from the content converted to a Video and starts it 100 ms later on
     * the calling thread's looper; new Handler() needs that thread to have a looper, as the main
     * thread does.
     */
    private void sendEmail(Content content) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent shareIntent = EmailScreenActivity.createLaunchIntent(context, ShareViaLinkScreenActivity.contentToVideo(content));
                context.startActivity(shareIntent);
            }
        }, 100);
    }

    private void deletePost(Content content) {
        // Only the id is passed on; this adapter does not remove the row itself, which
        // removeItemById can do.
        onDeletePostListener.onDeletePost(content.getId());
    }

    /**
     * Same delayed launch as sendEmail, but the share-link screen takes the Content directly.
     */
    private void createLink(Content content) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent shareIntent = ShareViaLinkScreenActivity.createLaunchIntent(context, content);
                context.startActivity(shareIntent);
            }
        }, 100);
    }


    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        Content content = contents.get(position);

        viewHolder.contextMenuBtn.setVisibility(
                "video".equals(content.getContentType()) ?
                        View.VISIBLE : View.GONE);

        // Listeners are set again on every bind because holders are recycled: a non-video item
        // clears the old listener, so a reused button cannot act on an earlier item's content.
        if ("video".equals(content.getContentType())) {
            viewHolder.contextMenuBtn.setVisibility(View.VISIBLE);
            viewHolder.contextMenuBtn.setOnClickListener(view -> {
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_video_actions, popupMenu.getMenu());
                Utils.changeMenuItemsColor(popupMenu.getMenu(), context);

                // The delete entry shows only when the content owner's id equals the userId given
                // at construction; any other id, or a null userId, hides it.
                if (content.getUser().getId().equals(userId)) {
                    popupMenu.getMenu().findItem(R.id.post_list_item_delete).setVisible(true);
                } else {
                    popupMenu.getMenu().findItem(R.id.post_list_item_delete).setVisible(false);
                }

                popupMenu.setOnMenuItemClickListener(
                        menuItem -> {
                            if (menuItem.getItemId() == R.id.sendEmailAction) {
                                sendEmail(content);
                            } else if (menuItem.getItemId() == R.id.createLinkAction) {
                                createLink(content);
                            } else if (menuItem.getItemId() == R.id.post_list_item_delete) {
                                deletePost(content);
                            }
                            // Returning false reports the click as not consumed; the chosen action
                            // has already run.
                            return false;
                        });

                popupMenu.show();
            });
        } else {
            viewHolder.contextMenuBtn.setVisibility(View.GONE);
            viewHolder.contextMenuBtn.setOnClickListener(null);
        }

        // Video State and Thumbnail
        String state = getState(content);
        // state is null for any non-video item.
        int stateLevel = Utils.getStateLevel(state);

        // A video item whose level is not 4 gets the light badge with a level-list icon.
        // Otherwise, an Error state gets the error badge. Everything else, including every
        // non-video item, shows the activity count with no badge.
        if ("video".equals(content.getContentType()) && stateLevel != 4) {
            viewHolder.videoState.setBackgroundResource(R.drawable.state_item_bg);
            viewHolder.videoState.setTextColor(Color.BLACK);
            viewHolder.videoState.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.state_items_level_list, 0, 0, 0);
            // The icon is read back after being set so that its level can select the image for
            // stateLevel.
            viewHolder.videoState.getCompoundDrawables()[0].setLevel(stateLevel);
            viewHolder.videoState.setText(state);
        } else if ("Error".equals(state)) {
            viewHolder.videoState.setTextColor(Color.WHITE);
            viewHolder.videoState.setBackgroundResource(R.drawable.state_item_error_bg);
            viewHolder.videoState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.videoState.setText("Error");
        } else {
            viewHolder.videoState.setTextColor(Color.WHITE);
            viewHolder.videoState.setBackground(null);
            viewHolder.videoState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // A count of exactly 1 uses the fixed one_activity string; any other count formats the
            // plural resource with that number, so 3 fills the quantity text with 3.
            viewHolder.videoState.setText(
                    content.getActivitiesCount() == 1 ? context.getResources().getString(R.string.one_activity) :
                            String.format(context.getResources().getQuantityString(R.plurals.activities,
                                    content.getActivitiesCount()), content.getActivitiesCount()));
        }

        String imageUrl = getVideoIdFromYoutubeUrl(
                content.getItemable().getUrl() != null && content.getItemable().getUrl().startsWith("//") ?
                        "https:" + content.getItemable().getUrl() : content.getItemable().getUrl());
        String thumbUrl = imageUrl != null ? "https://img.youtube.com/vi/" + imageUrl + "/0.jpg" : imageUrl;
        // An explicit thumbnail URL on the item always takes precedence over the YouTube frame.
        thumbUrl = content.getItemable().getThumbnailUrl() != null ? content.getItemable().getThumbnailUrl() : thumbUrl;
        if (thumbUrl != null) {
            viewHolder.noThumbIcon.setVisibility(View.GONE);
            viewHolder.noThumbText.setVisibility(View.GONE);

            // A protocol-relative thumbnail URL gets http: prefixed so Glide receives a full URL.
            final String thumbUrlF = thumbUrl.startsWith("//") ? "http:" + thumbUrl : thumbUrl;
            Log.d("loading_thumb", "thumbUrl: " + thumbUrlF);

            // The placeholder shows while the image loads; on failure, the listener shows the same
            // grey background, type icon and label as the no-URL branch below.
            Glide.with(context).load(thumbUrlF)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.d("loading_thumb", "onLoadFailed: " + thumbUrlF);
                            viewHolder.videoThumbnail.setImageDrawable(null);
                            viewHolder.videoThumbnail.setBackgroundResource(R.color.md_grey_100);
                            viewHolder.noThumbIcon.setImageLevel(
                                    contentTypeToInt(content.getContentType()));
                            viewHolder.noThumbText.setText(content.getContentType());
                            viewHolder.noThumbIcon.setVisibility(View.VISIBLE);
                            viewHolder.noThumbText.setVisibility(View.VISIBLE);
                            // Returning false lets Glide continue with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the ImageView
                            // itself.
                            return false;
                        }
                    })
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_thumbnail).centerCrop())
                    .into(viewHolder.videoThumbnail);
        } else {
            // Clearing cancels any load still running for a recycled holder, so an earlier item's
            // thumbnail cannot arrive after this empty state is set.
            Glide.with(context).clear(viewHolder.videoThumbnail);
            viewHolder.videoThumbnail.setImageDrawable(null);
            viewHolder.videoThumbnail.setBackgroundResource(R.color.md_grey_100);
            viewHolder.noThumbIcon.setImageLevel(
                    contentTypeToInt(content.getContentType()));
            viewHolder.noThumbText.setText(content.getContentType());
            viewHolder.noThumbIcon.setVisibility(View.VISIBLE);
            viewHolder.noThumbText.setVisibility(View.VISIBLE);
        }

        // Only documents and images that have an itemable get their file extension appended to the
        // type label; every other item shows the bare type.
        String extension = (content.getItemable() != null &&
                ("document".equals(content.getContentType()) ||
                        "image".equals(content.getContentType())))
                ? content.getItemable().getFileExtension() : "";
        // The label's left compound drawable is cast to LevelListDrawable, so the layout must
        // supply one; its level follows contentTypeToInt.
        viewHolder.contentTypeLabel.setText(String.format("%s%s",
                content.getContentType(), extension));

        ((LevelListDrawable) viewHolder.contentTypeLabel.getCompoundDrawables()[0]).
                setLevel(contentTypeToInt(content.getContentType()));


        viewHolder.videoTitle.setText(content.getTitle());

        // createdAt is in seconds and is multiplied by 1000 for Date's milliseconds; zero means no
        // date, which leaves only the author name.
        if (content.getCreatedAt() != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            try {
                String itemCreateDateStr = sdf.format(new Date(content.getCreatedAt() * 1000L));
                viewHolder.author.setText(String.format("%s by %s", itemCreateDateStr,
                        content.getUser().getUserName()));
            } catch (Exception e) {
                // Any formatting failure falls back to the author name alone, the same as when
                // there is no date.
                e.printStackTrace();

                viewHolder.author.setText(String.format("%s", content.getUser().getUserName()));
            }
        } else {
            viewHolder.author.setText(String.format("%s", content.getUser().getUserName()));
        }

        // A null or empty tag list clears the text, so a recycled row keeps no old tags.
        if (content.getTags() != null && content.getTags().size() > 0) {
            String tagStr = content.tagsToString();
            viewHolder.tags.setText(tagStr);
        } else {
            viewHolder.tags.setText(null);
        }
    }

    /**
     * The returned integer resource is used as a drawable level for the type icons; null or any
     * unrecognised type falls back to the link value.
     */
    private int contentTypeToInt(String contentType) {
        if ("document".equals(contentType)) {
            return context.getResources().getInteger(R.integer.doc);
        } else if ("video".equals(contentType)) {
            return context.getResources().getInteger(R.integer.video);
        } else if ("image".equals(contentType)) {
            return context.getResources().getInteger(R.integer.image);
        } else {
            return context.getResources().getInteger(R.integer.link);
        }
    }

    /**
     * Joins tag names with a spaced middle dot, so names a and b give a · b; a null list gives an
     * empty string.
     */
    @Deprecated
    private String tagsToString(List<Tag> tags) {
        if (tags == null) {
            return "";
        }

        List<String> tagNames = new ArrayList<>();
        for (Tag tag : tags) {
            tagNames.add(tag.getName());
        }

        return TextUtils.join(" \u00B7 ", tagNames);
    }

    /**
     * Order matters: encoding and error are checked before approval, so a failed item reads Error
     * whatever its approval. A null approval state reads Unapproved before finished is checked. A
     * finished item maps submitted to Pending, rejected to Declined and approved to the
     * activity-count text. Every other combination, and all non-video content, gives null.
     */
    private String getState(Content content) {
        if (content == null || !"video".equals(content.getContentType())) {
            return null;
        }

        Itemable itemable = content.getItemable();

        if ("encoding".equals(itemable.getState())) {
            return "Encoding";
        } else if ("error".equals(itemable.getState())) {
            return "Error";
        } else if (itemable.getContentApproval().getState() == null) {
            return "Unapproved";
        } else if ("finished".equals(itemable.getState())) {
            if ("submitted".equals(itemable.getContentApproval().getState())) {
                return "Pending";
            } else if ("rejected".equals(itemable.getContentApproval().getState())) {
                return "Declined";
            } else if ("approved".equals(itemable.getContentApproval().getState())) {
                return content.getActivitiesCount() == 1 ? context.getResources().getString(R.string.one_activity) :
                        String.format(context.getResources().getQuantityString(R.plurals.activities,
                                content.getActivitiesCount()), content.getActivitiesCount());
            }
        }

        return null;
    }

    /**
     * Receives the id of the content chosen through the popup menu's delete action.
     */
    interface OnDeletePostListener {
        void onDeletePost(long contentId);
    }
}
