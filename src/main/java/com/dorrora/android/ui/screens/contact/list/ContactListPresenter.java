/*
 * Declares the contract between the contact list screen and its presenter. The outer methods take
 * user actions, results from other screens and search input. The nested View lists what the
 * presenter may ask of the screen: render or clear rows, toggle loading, set the message line and
 * open other screens.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.view.MenuItem;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ContactListPresenter extends Presenter<ContactListPresenter.View> {
    void initialise(String scope);

    void createContact();

    void importContacts();

    void loadContactDetails(String userId);

    void editContact(Contact contact);

    void deleteContact(String userId);

    boolean isCanBeDeleted(String userId);

    void onSearchEnabled(MenuItem item);

    void refresh();

    void onSearchChanged(String query);

    void loadContacts(String query);

    void onShowAllContacts();

    void onShowMyContacts();

    void contactUpdated(boolean edited);

    void contactCreated();

    void contactsCreated();

    interface View extends PresenterView {

        void clearAllContacts();
        void showMyContactsSelected();

        void showAllContactsSelected();

        void showContactDetails(String userId);

        void doEditContact(Contact contact);

        void doCreateContact();

        void doImportContacts();

        void showContacts(List<Contact> items);

        /**
         * True shows loading and false hides it; the fragment starts its swipe spinner only on an
         * empty list.
         */
        void showLoading(boolean b);

        void noMoreContacts();

        void showSearchInstructions();

        void showNoContactsFound();

        void clearMessageText();

        void showContactFilter(boolean originalContactList);
    }
}
