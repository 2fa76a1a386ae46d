/*
 * Holds the edited state of a contact and runs the save. The original contact is copied into
 * newContact, which the setters update with trimmed text. On attach the copy is pushed to the
 * view, so edits are redrawn after the screen is rebuilt. updateContact checks connectivity, then
 * validity, then sends newContact through ContactApi, turning blank optional fields into null
 * first. The result is reported back through showUpdating, updateComplete or showError.
 */
package com.dorrora.android.ui.screens.contact.edit;

import android.util.Patterns;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class EditContactScreenPresenterImpl extends BasePresenter<EditContactScreenPresenter.View>
    implements EditContactScreenPresenter {

  /**
   * This is the view given to the constructor, which must be a GatedView. populateScreen and the
   * callbacks talk to it, not to the view passed to attachView.
   */
  public final EditContactScreenPresenter.View view;
  public final NetworkMonitor networkMonitor;
  public final Contact contact;
  public final ContactApi contactApi;
  private Contact newContact;

  public EditContactScreenPresenterImpl(@NonNull final Contact contact,
      @NonNull EditContactScreenPresenter.View view, @NonNull NetworkMonitor networkMonitor,
      @NonNull ContactApi contactApi) {
    // A view that is not a GatedView throws ClassCastException here.
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.contact = Validate.notNull(contact);
    this.contactApi = Validate.notNull(contactApi);

    // Construct the new contact to hold new data without affecting original biz object
    this.newContact = new Contact();
    this.newContact.setId(contact.getId());
    this.newContact.setUserId(contact.getUserId());
    this.newContact.setFirstName(contact.getFirstName());
    this.newContact.setLastName(contact.getLastName());
    this.newContact.setCompany(contact.getCompany());
    this.newContact.setPhoneNumber(contact.getPhoneNumber());
    this.newContact.setEmail(contact.getEmail());
  }

  @Override public void attachView(EditContactScreenPresenter.View view) {
    super.attachView(view);

    // Runs on each attach, so after a rotation the rebuilt fields show the edited values instead
    // of the original ones.
    populateScreen();
  }

  private void populateScreen() {
    this.view.showFirstName(newContact.getFirstName());
    this.view.showLastName(newContact.getLastName());
    this.view.showCompany(newContact.getCompany());
    this.view.showPhone(newContact.getPhoneNumber());
    this.view.showEmail(newContact.getEmail());
  }

  @Override public void validateContact() {

    view.doValidateContact();
  }

  /**
   * Being offline takes priority: an invalid form while offline shows only the network error.
   */
  @Override public void updateContact() {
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

  @Override public void setFirstName(String firstName) {
    newContact.setFirstName(firstName.trim());
  }

  @Override public void setLastName(String lastName) {
    newContact.setLastName(lastName.trim());
  }

  @Override public void setCompany(String company) {
    newContact.setCompany(company.trim());
  }

  @Override public void setPhone(String phone) {
    newContact.setPhoneNumber(phone.trim());
  }

  @Override public void setEmail(String email) {

    // Trim out the whitespace
    newContact.setEmail(email.trim());
  }

  /**
   * Mirrors the activity's field checks: the last name must be non-blank, and the email must be
   * non-blank and match the platform email pattern. The first name, company and phone are not
   * checked.
   */
  private boolean isValid() {

    String email = newContact.getEmail();

    return (StringUtils.isNotBlank(newContact.getLastName())) && (StringUtils.isNotBlank(email))
        && (Patterns.EMAIL_ADDRESS.matcher(email).matches());
  }

  private void sendUpdate() {
    // The progress dialog opens before the request and is closed in both callbacks.
    view.showUpdating(true);

    // If the first name is blank in the form, send null to the backend
    if (StringUtils.isBlank(newContact.getFirstName())) {
      newContact.setFirstName(null);
    }

    // If the company is blank in the form, send null to the backend
    if (StringUtils.isBlank(newContact.getCompany())) {
      newContact.setCompany(null);
    }

    // If the phone number is blank in the form, send null to the backend
    if (StringUtils.isBlank(newContact.getPhoneNumber())) {
      newContact.setPhoneNumber(null);
    }

    // The subscription goes to registerDisposable. Success closes the dialog and finishes the
    // screen. An error closes the dialog, logs the throwable and shows a fixed message.
    registerDisposable(contactApi.editContact(newContact.getId(), newContact)
        .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {

          @Override public void onSuccess(Response<Void> voidResponse) {
            view.showUpdating(false);

            // Inform the view that we're done
            view.updateComplete();
          }

          @Override public void onError(Throwable t) {
            view.showUpdating(false);
            Timber.e(t, "Could not update contact");
            view.showError("Could not update contact");
          }
        }));
  }
}
