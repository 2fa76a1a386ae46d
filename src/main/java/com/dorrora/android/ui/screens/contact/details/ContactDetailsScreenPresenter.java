/*
 * Declares what the contact-details presenter can be asked to do. The nested View lists every call
 * the presenter may make back to the screen, from showing fields and progress indicators to
 * opening the editor and leaving. RecipientActivityRow is a plain mutable holder for one row of
 * sending statistics; its counts start at zero and its strings at null until set.
 */
package com.dorrora.android.ui.screens.contact.details;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.RecipientList;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ContactDetailsScreenPresenter extends Presenter<ContactDetailsScreenPresenter.View> {

    void loadContactDetails();

    /**
     * In the implementation this shows a network error when offline and does nothing while a load
     * is still running.
     */
    void refresh();

    /**
     * Does nothing until a contact has loaded; after that the view gets a copy of the contact's
     * editable fields.
     */
    void editContact();

    /**
     * Reloads the contact and records that the previous screen must refresh too.
     */
    void contactUpdated();

    void onBackPressed();

    interface View extends PresenterView {

        void showNetworkError();

        void showError(String errorMsg);

        void showFirstName(String firstName);

        void showLastName(String lastName);

        void showName(String name);

        void showCompany(String company);

        void showEmail(String email);

        void showPhone(String phone);

        /**
         * Called with true when a first load starts and with false when it ends, whether it
         * succeeded or failed; the refreshing variant pairs the same way with refresh.
         */
        void showLoadingContactInto(boolean isLoading);

        void showRefreshingContactInto(boolean isLoading);

        void doEditContact(Contact contact);

        void contactUpdated();

        void addRecipientActivityRow(RecipientActivityRow row);

        void clearRecipientActivityRows();

        void showRecipientActivity(List<RecipientList> recipientlists);

        /**
         * refreshCaller is true once contactUpdated has run during this screen's life.
         */
        void backPressed(boolean refreshCaller);

        class RecipientActivityRow {
            private String type;
            private String subject;
            private String sentOn;
            private int totalOpens;
            private int totalViews;
            private int totalActivities;

            public RecipientActivityRow() {
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getSentOn() {
                return sentOn;
            }

            public void setSentOn(String new_sentOn) {
                sentOn = new_sentOn;
            }

            public int getTotalOpens() {
                return totalOpens;
            }

            public void setTotalOpens(int new_totalOpens) {
                totalOpens = new_totalOpens;
            }

            public int getTotalViews() {
                return totalViews;
            }

            public void setTotalViews(int new_totalViews) {
                totalViews = new_totalViews;
            }

            public int getTotalActivities() {
                return totalActivities;
            }

            public void setTotalActivities(int new_totalActivities) {
                totalActivities = new_totalActivities;
            }
        }
    }
}
