package com.dorrora.android.ui.screens.contact.edit;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

/**
 * Contract between the edit screen and its presenter. Setters receive raw field text, and
 * updateContact sends the result.
 */
public interface EditContactScreenPresenter extends Presenter<EditContactScreenPresenter.View> {

  interface View extends PresenterView {

    void showNetworkError();

    void showError(String message);

    void showFirstName(String firstName);

    void showLastName(String lastName);

    void showCompany(String company);

    void showPhone(String phone);

    void showEmail(String email);

    /**
     * Validation runs against the field contents in the view. It shows errors but returns no
     * result.
     */
    void doValidateContact();

    void showValidationError();

    /**
     * Called with true before the request and false after success or failure.
     */
    void showUpdating(boolean active);

    void updateComplete();
  }

  /**
   * Validate the data in the contact
   */
  void validateContact();

  /**
   * Update the contact on the server.
   */
  void updateContact();

  /**
   * Set the first name of the contact
   *
   * @param firstName The first name
   */
  void setFirstName(String firstName);

  /**
   * Set the last name of the contact
   *
   * @param lastName The last name
   */
  void setLastName(String lastName);

  /**
   * Set the company of the contact
   *
   * @param company The company
   */
  void setCompany(String company);

  /**
   * Set the phone number of the contact
   *
   * @param phone The phone number
   */
  void setPhone(String phone);

  /**
   * Set the email of the contact
   *
   * @param email The email
   */
  void setEmail(String email);
}
