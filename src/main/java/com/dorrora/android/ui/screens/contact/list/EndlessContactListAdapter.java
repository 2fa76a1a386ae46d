/*
 * Renders contacts as rows of a RecyclerView list whose footer and load-more behaviour come from
 * AbstractRecyclerViewFooterAdapter, and turns taps on those rows into ContactListPresenter calls.
 * Rows are bound by indexing the contacts list passed to the constructor with the RecyclerView
 * position. Tapping a row asks the presenter for that contact's details. The row's options button
 * opens a popup with an edit item and a delete item, and the delete item is dropped when the
 * presenter refuses it. Deletion is requested only after a confirmation dialog calls back.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.DeleteContactDialog;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EndlessContactListAdapter extends AbstractRecyclerViewFooterAdapter<Contact> {

    private final Context context;
    private ContactListPresenter presenter;
    private List<Contact> contacts;

    public EndlessContactListAdapter(RecyclerView recyclerView, List<Contact> contacts, ContactListPresenter presenter, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, contacts, onLoadMoreListener);
        // The RecyclerView's context is kept for building the popup menu and the delete dialog.
        this.context = recyclerView.getContext();
        this.contacts = contacts;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView can attach the row itself.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_contact, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Contact contact = contacts.get(position);

        String firstName = contact.getFirstName();
        String lastName = contact.getLastName();
        String email = contact.getEmail();

        // isBlank treats null, empty and whitespace-only names alike, so a contact with no usable
        // name is shown by its email.
        if (StringUtils.isBlank(firstName) && StringUtils.isBlank(lastName)) {

            viewHolder.contactName.setText(email);
        } else {
            // Null parts are skipped, but blank ones are not. First "Ann" and last "Lee" gives
            // "Ann Lee". First null and last "Lee" gives "Lee". First "Ann" and last null gives
            // "Ann " with a trailing space.
            StringBuilder sb = new StringBuilder();
            if(firstName != null) {
                sb.append(firstName);
                sb.append(" ");
            }

            if (lastName != null) {
                sb.append(lastName);
            }

            viewHolder.contactName.setText(sb.toString());
        }

        // Set on every bind so that a recycled row never keeps the previous contact's company.
        viewHolder.contactCompany.setText(contact.getCompany());
    }

    /**
     * Inner rather than static so its click listeners can reach the adapter's contacts, presenter
     * and context.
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

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    // NO_POSITION is reported when the holder is no longer tied to an adapter
                    // item, for example while it is being removed, and the tap is dropped then.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Contact contact = contacts.get(position);
                    presenter.loadContactDetails(contact.getId());
                }
            });

            contactOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The popup is anchored to the options button that was tapped.
                    PopupMenu popup = new PopupMenu(context, view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_contact_list_item, popup.getMenu());

                    int position = getAdapterPosition();
                    // This check runs after the popup is built, so a row with no position simply
                    // never shows it.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Contact contact = contacts.get(position);

                    // The delete item stays only when the presenter accepts the contact's user id.
                    if (!presenter.isCanBeDeleted(contact.getUserId())) {

                        popup.getMenu().removeItem(R.id.contact_list_item_delete);
                    }

                    // Tinting runs after the removal, so it touches only the items that will be
                    // shown.
                    Utils.changeMenuItemsColor(popup.getMenu(), context);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.contact_list_item_edit:

                                    // contact was captured when the popup opened, not read again
                                    // at click time.
                                    presenter.editContact(contact);
                                    return true;

                                case R.id.contact_list_item_delete:

                                    // The presenter is asked to delete only from the dialog's
                                    // onDelete callback.
                                    DeleteContactDialog deleteContactDialog = new DeleteContactDialog(context, contact, new DeleteContactDialog.DeleteContactDialogCallback() {
                                        @Override
                                        public void onDelete() {
                                            presenter.deleteContact(contact.getId());
                                        }
                                    });
                                    deleteContactDialog.showDialog();

                                    return true;

                                default:
                                    // Unknown items return false so that the click is not
                                    // consumed.
                                    return false;
                            }
                        }
                    });

                    popup.show();
                }
            });

        }
    }


}
