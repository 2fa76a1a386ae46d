/*
 * Contract between the import screen and its presenter: the screen calls the load, selection and
 * upload methods, and the presenter reports back through View with list data, messages, the
 * progress dialog state and upload completion.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ImportPhonebookContactsScreenPresenter
    extends Presenter<ImportPhonebookContactsScreenPresenter.View> {
  interface View extends PresenterView {
    void showMessage(String message);

    void showError(String message);

    void showNetworkError();

    void showContacts(List<Contact> contacts);

    void noContactsSelected();

    void uploadingContacts(boolean show);

    void uploadComplete();
  }

  void loadAllContacts();

  void addContact(Contact contact);

  void removeContact(Contact contact);

  void uploadSelectedContacts();
}
