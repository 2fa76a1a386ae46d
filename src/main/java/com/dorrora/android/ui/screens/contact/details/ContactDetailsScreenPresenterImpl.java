/*
 * Loads one contact by ID through ContactApi and pushes its name, company, email, phone and
 * recipient lists to the view. Either the loading or the refreshing indicator is shown while the
 * load runs. contact keeps the last loaded result for editing, and isRefreshing stops refreshes
 * from overlapping. refreshCaller remembers a saved edit so the back press can tell the previous
 * screen to reload. The view is both stored and passed to the base presenter as a GatedView, so it
 * must be one.
 */
package com.dorrora.android.ui.screens.contact.details;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.contacts.ContactDetails;
import com.dorrora.android.api.path.contacts.RecipientList;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ContactDetailsScreenPresenterImpl extends BasePresenter<ContactDetailsScreenPresenter.View>
        implements ContactDetailsScreenPresenter {

    public final ContactDetailsScreenPresenter.View view;
    public final NetworkMonitor networkMonitor;
    public final ContactApi contactApi;
    public final String contactId;
    /**
     * Null until the first successful load, which keeps editContact from doing anything before
     * then.
     */
    private Contact contact;
    /**
     * True from the start of a load until its success or error callback; only refresh checks it.
     */
    private boolean isRefreshing;
    /**
     * Set only by contactUpdated and never reset.
     */
    boolean refreshCaller;

    public ContactDetailsScreenPresenterImpl(@NonNull String contactId,
                                             @NonNull ContactDetailsScreenPresenter.View view,
                                             @NonNull NetworkMonitor networkMonitor,
                                             @NonNull ContactApi contactApi) {
        // The cast happens before the null checks below, so a view that is not a GatedView fails
        // here with ClassCastException.
        super((GatedView) view);
        this.contactId = Validate.notNull(contactId);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.contactApi = Validate.notNull(contactApi);
    }

    @Override
    public void loadContactDetails() {
        loadContactData(false);
    }

    @Override
    public void refresh() {
        // An offline refresh stops at the error and leaves isRefreshing and the indicators
        // untouched.
        if (!networkMonitor.isDeviceOnline()) {
            view.showNetworkError();
        } else if (!isRefreshing) {
            loadContactData(true);
        }
    }

    @Override
    public void editContact() {
        if (contact != null) {
            // Only identity and editable fields are copied into a new Contact, so the editor never
            // holds the displayed instance; recipient lists are left out.
            Contact contactForEdit = new Contact();
            contactForEdit.setId(contact.getId());
            contactForEdit.setUserId(contact.getUserId());
            contactForEdit.setFirstName(contact.getFirstName());
            contactForEdit.setLastName(contact.getLastName());
            contactForEdit.setEmail(contact.getEmail());
            contactForEdit.setPhoneNumber(contact.getPhoneNumber());
            contactForEdit.setCompany(contact.getCompany());
            view.doEditContact(contactForEdit);
        }
    }

    @Override
    public void contactUpdated() {
        view.contactUpdated();
        // Set before refresh, so the caller is told to reload even when the device is offline and
        // no reload happens.
        refreshCaller = true;
        refresh();
    }

    @Override
    public void onBackPressed() {
        view.backPressed(refreshCaller);
    }

    private void loadContactData(boolean refresh) {
        // The flag and the indicator go up before subscribing, so a refresh that arrives meanwhile
        // is ignored.
        isRefreshing = true;
        showLoadingRefreshing(true, refresh);
        registerDisposable(
                contactApi.getContactInformation(contactId)
                        .subscribe(new RestEventBiConsumer<ContactDetails, Throwable>() {
                            @Override
                            public void onSuccess(ContactDetails contactDetails) {
                                populateScreen(contactDetails);
                                isRefreshing = false;
                                showLoadingRefreshing(false, refresh);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure contact keeps its earlier value, so editing still
                                // uses the previously loaded data.
                                Timber.e(throwable, "Could not load contact details");
                                isRefreshing = false;
                                showLoadingRefreshing(false, refresh);
                                view.showError("Could not load contact details");
                            }

                        })
        );
    }

    private void populateScreen(ContactDetails contactDetails) {
        contact = contactDetails.getContact();
        String firstName = contact.getFirstName();
        String lastName = contact.getLastName();
        // Both parts must be non-null. "Ann" and "" give "Ann ", trimmed to "Ann". A null last
        // name shows null instead of a partial name.
        if (firstName != null && lastName != null) {
            view.showName(String.format("%s %s", firstName, lastName).trim());
        } else {
            view.showName(null);
        }
        view.showCompany(contact.getCompany());
        view.showEmail(contact.getEmail());
        view.showPhone(contact.getPhoneNumber());

        // Sending an empty list first clears rows left from an earlier load when the new contact
        // has no recipient lists.
        view.showRecipientActivity(new ArrayList<RecipientList>());
        List<RecipientList> recipientLists = contact.getRecipientLists();
        if (recipientLists != null) {
            view.showRecipientActivity(recipientLists);
        }
    }

    private void showLoadingRefreshing(boolean isProgressing, boolean refresh) {
        // refresh picks the refreshing indicator; otherwise the initial loading one is used.
        if (refresh) {
            view.showRefreshingContactInto(isProgressing);
        } else {
            view.showLoadingContactInto(isProgressing);
        }
    }
}
