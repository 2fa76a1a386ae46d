/*
 * Feeds a list of contacts into a RecyclerView through the footer-aware base adapter, which is
 * also given the load-more listener. Rows are inflated and bound here, and a tap on a row looks up
 * the contact at its current adapter position and hands it to the presenter. The same list
 * reference goes to the base class and is kept here for indexing by position.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EndlessContactListScreenAdapter extends AbstractRecyclerViewFooterAdapter<Contact> {

    private List<Contact> contacts;
    private ContactListScreenPresenter presenter;

    public EndlessContactListScreenAdapter(RecyclerView recyclerView, List<Contact> contacts, ContactListScreenPresenter presenter,
                                           OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, contacts, onLoadMoreListener);
        this.contacts = contacts;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's parameters apply.
        View view = inflater.inflate(R.layout.list_item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Contact contact = contacts.get(position);
        String firstName = contact.getFirstName();
        String lastName = contact.getLastName();
        String email = contact.getEmail();
        // With no usable name the email is shown instead. Otherwise first and last name are
        // joined, e.g. "Ana" and "Li" give "Ana Li", and a null first name with "Li" gives "Li".
        if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {
            viewHolder.contactName.setText(email);
        } else {
            StringBuilder name = new StringBuilder();
            if (firstName != null) {
                name.append(firstName).append(" ");
            }
            if (lastName != null) {
                name.append(lastName);
            }
            viewHolder.contactName.setText(name.toString());
        }

        viewHolder.contactCompany.setText(contact.getCompany());
    }

    /**
     * Non-static so the click listener can read the adapter's list and presenter; the options view
     * is hidden in every row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name)
        TextView contactName;
        @BindView(R.id.contact_company)
        TextView contactCompany;
        @BindView(R.id.contact_options)
        View contactOptions;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            contactOptions.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not currently tied to an adapter item, so
                    // there is nothing to select.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Contact contact = contacts.get(position);
                    presenter.contactSelected(contact);
                }
            });
        }
    }

}
