/*
 * Shows a contact's recipient lists in a RecyclerView, one row each with its subject and a
 * readable message state. setData swaps in the caller's list by reference and redraws every row.
 * The list starts empty, so the adapter shows nothing before the first call.
 */
package com.dorrora.android.ui.screens.contact.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.RecipientList;

import java.util.ArrayList;
import java.util.List;

public class ContactRecipientAdapter extends RecyclerView.Adapter<ContactRecipientAdapter.ViewHolder> {
  private final Context context;
  private List<RecipientList> recipientList = new ArrayList<>();

  public ContactRecipientAdapter(Context context) {
    this.context = context;
  }

  @Override
  public ContactRecipientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the row layout's layout params apply.
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_contact_recipient_details, parent, false);
    return new ContactRecipientAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ContactRecipientAdapter.ViewHolder holder, int position) {
    RecipientList recipientList = this.recipientList.get(position);
    holder.subject.setText(recipientList.getSubject());

    String messageState = recipientList.getMessageState();
    if (messageState != null) {
      // "opened", for example, becomes "Opened". An unlisted state matches no case and leaves
      // status empty, so the row shows blank text.
      String status = "";
      switch(messageState) {
        case "page_viewed":
          status = "Page Viewed";
          break;
        case "opened":
          status = "Opened";
          break;
        case "responded":
          status = "Responded";
          break;
        case "delivered":
          status = "Delivered";
          break;
        case "created":
          status = "Created";
          break;
      }
      holder.messageState.setText(status);
    } else {
      // Text is set even for a null state so a recycled row never keeps the previous item's label.
      holder.messageState.setText("");
    }
  }

  @Override
  public int getItemCount() {
    return recipientList.size();
  }

  public void setData(List<RecipientList> recipientList) {
    this.recipientList = recipientList;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.message_state) TextView messageState;
    @BindView(R.id.subject) TextView subject;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
