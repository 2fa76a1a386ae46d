/*
 * Loads phonebook contacts for the view, keeps the user's selection in a list, and uploads that
 * selection through the contact API. Loading and uploading are RxJava chains registered with the
 * base presenter. Results reach the view from doOnSuccess and doOnError, so the subscribe
 * callbacks are empty. These calls use the view reference from the constructor directly.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.contacts.ContactList;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.phonebook.PhonebookService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ImportPhonebookContactsScreenPresenterImpl extends BasePresenter<ImportPhonebookContactsScreenPresenter.View>
    implements ImportPhonebookContactsScreenPresenter {
  private final NetworkMonitor networkMonitor;
  private final PhonebookService phonebookService;
  private final ContactApi contactApi;

  /**
   * Holds each selected contact at most once; addContact and removeContact keep this by checking
   * contains, which relies on Contact's equals.
   */
  private final List<Contact> selectedContacts;

  private final ImportPhonebookContactsScreenPresenter.View view;

  public ImportPhonebookContactsScreenPresenterImpl(
      @NonNull ImportPhonebookContactsScreenPresenter.View view,
      @NonNull NetworkMonitor networkMonitor,
      @NonNull PhonebookService phonebookService,
      @NonNull ContactApi contactApi) {
    // The base class takes the view as a GatedView, so the object passed in must also implement
    // that type or construction throws ClassCastException.
    super((GatedView) view);

    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.phonebookService = Validate.notNull(phonebookService);
    this.contactApi = Validate.notNull(contactApi);

    selectedContacts = new ArrayList<>();
  }

  @Override
  public void loadAllContacts() {
    // The phonebook stream is read on the computation scheduler, gathered into one list and handed
    // to the view on the main thread. The empty error callback in subscribe stops RxJava from
    // treating the error as unhandled after doOnError has reported it.
    registerDisposable(phonebookService.getContacts()
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .toList()
          .doOnSuccess(contacts -> view.showContacts(contacts))
          .doOnError(throwable -> {
            Timber.e(throwable, "Could not get contacts");
            view.showError("Could not get contacts");
          })
          .subscribe(contacts -> { }, throwable -> { }));
  }

  @Override
  public void addContact(Contact contact) {
    if (!selectedContacts.contains(contact)) {
      selectedContacts.add(contact);
    }
  }

  @Override
  public void removeContact(Contact contact) {
    if (selectedContacts.contains(contact)) {
      selectedContacts.remove(contact);
    }
  }

  @Override
  public void uploadSelectedContacts() {
    if (selectedContacts.isEmpty()) {
      // An empty selection only shows the dialog and sends nothing.
      view.noContactsSelected();
    } else {
      doUploadSelectedContacts();
    }
  }

  private void doUploadSelectedContacts() {
    // The progress dialog shows before the request starts, and both outcomes hide it again.
    view.uploadingContacts(true);
    ContactList contactList = new ContactList();
    contactList.setContacts(selectedContacts);
    // No subscribeOn or observeOn is set here, so the thread the callbacks run on depends on what
    // createContacts returns.
    registerDisposable(contactApi.createContacts(contactList)
        .doOnSuccess(simpleResponse -> {
          view.uploadingContacts(false);
          view.uploadComplete();
        })
        .doOnError(throwable -> {
          view.uploadingContacts(false);
          Timber.e(throwable, "Could not upload contacts");
          view.showError("Could not upload contacts");
        })
        .subscribe(simpleResponse -> { }, throwable -> { }));
  }
}
