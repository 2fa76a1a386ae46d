/*
 * Holds the draft contact for the create screen and sends it to the contact API. Setters called
 * from the activity's text watchers store trimmed values into a single Contact. createContact
 * checks connectivity, then validity, then issues the request. The outcome is reported back
 * through the View as progress, completion or an error message.
 */
package com.dorrora.android.ui.screens.contact.create;

import android.util.Patterns;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.contacts.ContactCreate;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class CreateContactScreenPresenterImpl extends BasePresenter<CreateContactScreenPresenter.View> implements CreateContactScreenPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;
    private final ContactApi contactApi;

    private Contact contact;

    public CreateContactScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor, @NonNull ContactApi contactApi) {
        // The View must also be a GatedView or this cast throws ClassCastException. A null view
        // passes the cast and is rejected by Validate.notNull on the next line.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.contactApi = Validate.notNull(contactApi);

        // One draft is reused for the presenter's lifetime, and each setter overwrites a single
        // field of it.
        this.contact = new Contact();
    }

    @Override
    public void validateContact() {
        view.doValidateContact();
    }

    @Override
    public void createContact() {
        // Connectivity is checked before validity, so offline the user sees the network error even
        // when fields are invalid.
        if (networkMonitor.isDeviceOnline()) {
            if (isValid()) {
                sendUpdate();
            } else {
                view.showValidationError();
            }
        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void setFirstName(String firstName) {
        // Values are trimmed on entry, so "  Ann " is stored as "Ann"; a null argument would
        // throw.
        contact.setFirstName(firstName.trim());
    }

    @Override
    public void setLastName(String lastName) {
        contact.setLastName(lastName.trim());
    }

    @Override
    public void setCompany(String company) {
        contact.setCompany(company.trim());
    }

    @Override
    public void setPhone(String phone) {
        contact.setPhoneNumber(phone.trim());
    }

    @Override
    public void setEmail(String email) {
        contact.setEmail(email.trim());
    }

    /**
     * Applies the same rules as the view's doValidateContact, but to the stored draft. The last
     * name must not be blank, and the email must not be blank and must match
     * Patterns.EMAIL_ADDRESS; a last name of "  " is stored as "" and fails.
     */
    private boolean isValid() {
        String email = contact.getEmail();
        return StringUtils.isNotBlank(contact.getLastName()) &&
                StringUtils.isNotBlank(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void sendUpdate() {
        // Blank optional fields are set to null rather than sent as empty strings. This changes
        // the shared draft, but only for fields that were already blank.
        if (StringUtils.isBlank(contact.getFirstName())) {
            contact.setFirstName(null);
        }
        if (StringUtils.isBlank(contact.getCompany())) {
            contact.setCompany(null);
        }
        if (StringUtils.isBlank(contact.getPhoneNumber())) {
            contact.setPhoneNumber(null);
        }

        // Progress is shown before subscribing, and both callbacks hide it again before reporting
        // the outcome.
        view.showCreating(true);

        ContactCreate contactCreate = new ContactCreate();
        contactCreate.setContact(contact);

        // The subscription is handed to BasePresenter through registerDisposable.
        registerDisposable(contactApi.createContact(contactCreate)
                .subscribe(new RestEventBiConsumer<Contact, Throwable>() {
                    @Override
                    public void onSuccess(Contact contact) {
                        view.showCreating(false);
                        view.createComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showCreating(false);
                        Timber.e(throwable, "Could not update contact");
                        view.showError("Could not update contact");
                    }
                }));
    }
}
