/*
 * Fills the rows of a RecyclerView with a recipient list, showing open, view and reply counts for
 * each recipient. Each row has two forms. In link mode a row shows the link url and a share icon.
 * Otherwise it shows the contact's name, email and watch time. Tapping the row's option icon
 * either shares the link or opens the contact's details screen, depending on the same isLink flag.
 */
package com.dorrora.android.ui.screens.activity.details;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Recipient;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class RecipientAdapter extends RecyclerView.Adapter<RecipientAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts as an empty list, so getItemCount is 0 before setData is called.
     */
    private List<Recipient> messageRecipientDatas = new ArrayList<Recipient>();
    private final ActivityDetailsScreenPresenter presenter;
    /**
     * isLink and linkUrl are set by showLink and showLinkUrl, which do not call
     * notifyDataSetChanged. Rows already on screen change only when they are bound again.
     */
    private boolean isLink;
    private String linkUrl;

    public RecipientAdapter(Context context, ActivityDetailsScreenPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_activity_details_recipient, parent, false);
        return new RecipientAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Recipient messageRecipientData = messageRecipientDatas.get(position);
        // In link mode every row shows the same label and url, whatever contact the recipient has.
        if(isLink){
            holder.profileLinkView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_link_white_24dp));
            holder.profileLinkOptionView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_share_white_24dp));
            holder.name.setText("Link");
            holder.name.setVisibility(View.VISIBLE);
            holder.emailAddress.setText(linkUrl);
            holder.watch.setVisibility(View.GONE);
        } else {
            holder.profileLinkView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_person_white_24dp));
            holder.profileLinkOptionView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_info_outline_white_24dp));
            // A missing contact, or a null or empty name, hides the name. setText(null) clears
            // text left over from a recycled row.
            if(messageRecipientData.getContact() != null) {
                String name = messageRecipientData.getContact().getFullName();
                if ((name == null) || (name.isEmpty())) {
                    holder.name.setVisibility(View.GONE);
                    holder.name.setText(null);
                } else {
                    holder.name.setText(String.format("%s".trim(), name));
                    holder.name.setVisibility(View.VISIBLE);
                }
                holder.emailAddress.setText(messageRecipientData.getContact().getEmail());
            } else {
                holder.name.setVisibility(View.GONE);
                holder.name.setText(null);
                holder.emailAddress.setText(null);
            }
            // Set back to VISIBLE because a recycled row may have been hidden in link mode.
            holder.watch.setVisibility(View.VISIBLE);
            if(messageRecipientData.getActivities() != null) {
                holder.watch.setText(toWatchTiming(messageRecipientData.getActivities().getSecondsWatched()));
            } else {
                holder.watch.setText(null);
            }
        }
        // The counts are shown in both modes; null activities clears them.
        if(messageRecipientData.getActivities() != null) {
            holder.opens.setText(String.valueOf(messageRecipientData.getActivities().getOpened()));
            holder.views.setText(String.valueOf(messageRecipientData.getActivities().getViewed()));
            holder.replies.setText(String.valueOf(messageRecipientData.getActivities().getResponsed()));
        } else {
            holder.opens.setText(null);
            holder.views.setText(null);
            holder.replies.setText(null);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds; for example 3725 gives 5 seconds and 62
     * minutes, then 1 hour and 2 minutes, so "watch time 01:02:05".
     */
    private String toWatchTiming(int secs) {
        int seconds = secs % 60;
        int minutes = secs / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        return String.format("watch time %02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public int getItemCount() {
        return messageRecipientDatas.size();
    }

    public void setData(List<Recipient> messageRecipientDatas) {
        // Keeps the caller's list by reference and redraws every row.
        this.messageRecipientDatas = messageRecipientDatas;
        notifyDataSetChanged();
    }

    public void showLink(boolean isLink) {
        this.isLink = isLink;
    }

    public void showLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Non-static so the click listener reads the adapter's isLink, linkUrl, list and context at
     * click time, not at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_link)
        ImageView profileLinkView;
        @BindView(R.id.profile_link_info)
        ImageView profileLinkOptionView;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.email_address)
        TextView emailAddress;
        @BindView(R.id.opens)
        TextView opens;
        @BindView(R.id.views)
        TextView views;
        @BindView(R.id.replies)
        TextView replies;
        @BindView(R.id.watch)
        TextView watch;

        public ViewHolder(View view) {
            super(view);
            // Must run before the listener is set, since profileLinkOptionView is null until
            // bound.
            ButterKnife.bind(this, view);
            profileLinkOptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isLink) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, linkUrl);
                        sendIntent.setType("text/plain");
                        Intent shareIntent = Intent.createChooser(sendIntent, "Share Link URL...");
                        context.startActivity(shareIntent);
                    } else {
                        int position = getAdapterPosition();
                        // NO_POSITION means the row is no longer tied to an adapter position;
                        // returning avoids indexing the list with it.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Recipient messageRecipientData = messageRecipientDatas.get(position);
                        // Without a contact there is no id to open, so the tap does nothing.
                        if (messageRecipientData.getContact() == null) {
                            return;
                        }
                        String contactId = messageRecipientData.getContact().getId();
                        Intent intent = ContactDetailsScreenActivity.createLaunchIntent(context, messageRecipientData.getContact().getId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
