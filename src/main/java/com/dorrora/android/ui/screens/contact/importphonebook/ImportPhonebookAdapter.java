/*
 * Shows phonebook contacts in a RecyclerView with a checkbox per row and reports selection changes
 * to the presenter. setData replaces the list and redraws. onBindViewHolder writes a contact's
 * name, company, email and selection into a row. A checkbox change, whether from the box or from a
 * row tap, sets the contact's selected flag and calls the presenter's addContact or removeContact.
 * The selected flag on each Contact is the state that binding and listener share.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;

import java.util.ArrayList;
import java.util.List;

public class ImportPhonebookAdapter extends RecyclerView.Adapter<ImportPhonebookAdapter.ViewHolder> {

    private final ImportPhonebookContactsScreenPresenter presenter;
    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the caller's list itself
     * rather than a copy.
     */
    private List<Contact> contacts;

    public ImportPhonebookAdapter(ImportPhonebookContactsScreenPresenter presenter) {
        this.presenter = presenter;
        contacts = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_phonebook_contact, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Contact contact = contacts.get(position);
        // The name is the first name plus a space, then the last name. For example, "Ann" with a
        // null last name gives "Ann " with a trailing space, null and "Lee" give "Lee", and both
        // null give an empty string.
        final StringBuilder sb = new StringBuilder();
        if (contact.getFirstName() != null) {
            sb.append(contact.getFirstName());
            sb.append(" ");
        }

        if (contact.getLastName() != null) {
            sb.append(contact.getLastName());
        }

        holder.contactName.setText(sb.toString());

        // Company uses GONE rather than INVISIBLE, so a row without a company takes no space for
        // that line.
        if (contact.getCompany() != null) {
            holder.contactCompany.setVisibility(View.VISIBLE);
            holder.contactCompany.setText(contact.getCompany());
        } else {
            holder.contactCompany.setVisibility(View.GONE);
        }

        if (contact.getEmail() != null) {
            holder.contactEmail.setText(contact.getEmail());
        }

        holder.checkBox.setChecked(contact.isSelected());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void setData(List<Contact> contacts) {
        this.contacts = contacts;
        // notifyDataSetChanged rebinds every visible row, because no per-item change is computed.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_selected)
        CheckBox checkBox;

        @BindView(R.id.contact_name)
        TextView contactName;

        @BindView(R.id.contact_company)
        TextView contactCompany;

        @BindView(R.id.contact_email)
        TextView contactEmail;

        /**
         * Toggling the checkbox here fires its change listener, so row taps and box taps reach the
         * presenter by the same path.
         */
        @OnClick(R.id.item_root)
        void onRowClicked() {
            checkBox.setChecked(!checkBox.isChecked());
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // NO_POSITION means the holder is not tied to an adapter item at the moment.
                    // The change is then dropped rather than indexing the list with -1.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Contact contact = contacts.get(position);
                    // Storing the flag on the Contact lets onBindViewHolder restore the checkbox
                    // through isSelected when the row is rebound or recycled.
                    contact.setSelected(isChecked);
                    if (isChecked) {
                        presenter.addContact(contact);
                    } else {
                        presenter.removeContact(contact);
                    }
                }
            });
        }
    }
}
