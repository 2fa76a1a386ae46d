/*
 * Contract between the create-contact screen and its presenter. The setters take raw field text,
 * and validateContact and createContact are user actions. The nested View lists what the presenter
 * may ask of the screen: messages, field validation, progress and completion.
 */
package com.dorrora.android.ui.screens.contact.create;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface CreateContactScreenPresenter extends Presenter<CreateContactScreenPresenter.View> {

    void validateContact();
    void createContact();

    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setCompany(String company);
    void setPhone(String phone);
    void setEmail(String email);

    interface View extends PresenterView {

        void showError(String error);
        void showMessage(String message);
        void showNetworkError();

        /**
         * Asks the screen to mark invalid fields, unlike showValidationError, which reports a
         * rejected create.
         */
        void doValidateContact();
        void showValidationError();

        void showCreating(boolean creating);
        void createComplete();

    }
}
