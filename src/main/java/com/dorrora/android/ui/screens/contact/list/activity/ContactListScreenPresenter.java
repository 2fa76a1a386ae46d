/*
 * Contract between the contact list screen and its presenter. The outer methods are user events
 * the screen reports; the nested View lists what the presenter may ask of the screen, from filling
 * or clearing the list to finishing with a chosen contact.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ContactListScreenPresenter extends Presenter<ContactListScreenPresenter.View> {

    /**
     * Sets up the contact list screen presenter
     */
    public void initialise();

    /**
     * Restarts paging from page one, or reports an error when offline.
     */
    public void refresh();

    public void searchOpen();

    public void searchClosed();

    /**
     * Called on every text change and submit; acts only while search is open.
     */
    public void searchText(String query);

    public void createContact();

    public void contactCreated();

    public void contactSelected(final Contact contact);

    public void onContactFilterTypeChanged(ContactFilter contactFilter);

    /**
     * Fetches the next page for the current filter; also the list's load-more callback.
     */
    public void loadContacts();

    /**
     * The View interface for this presenter
     */
    public interface View extends PresenterView {

        public void selectContactFilter(ContactFilter filter);

        public void showLoading(boolean show);

        /**
         * Appends to the items already shown rather than replacing them.
         */
        public void showContacts(final List<Contact> contactList);

        public void noMoreContacts();

        public void clearAllContacts();

        public void showNoContactsFound();

        public void clearMessageText();

        public void showSearchInstructions();

        public void showError(final String message);

        public void showMessage(final String message);

        public void showNetworkError();

        /**
         * Ends the screen, handing the contact back to the caller.
         */
        public void doContactSelected(final Contact contact);

        public void doCreateContact();

    }

}
