/*
 * Contract between the share-via-link screen and its presenter. The screen reports field edits,
 * selections and toggles through the presenter's methods. The presenter answers through View
 * callbacks that show validation errors, the selected items, switch states, progress, and the link
 * that was created.
 */
package com.dorrora.android.ui.screens.library.share;

import com.dorrora.android.api.path.messages.Contact;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface ShareViaLinkScreenPresenter extends Presenter<ShareViaLinkScreenPresenter.View> {

    /**
     * Expected before the other calls, so that defaults and security settings are in place.
     */
    void initialise();

    void setPassword(String password);

    void setExpirationDate(String expirationDate);

    void createLink(final String linkLabel);

    void selectedPageLayout(final PageLayout pageLayout);

    void selectedContact(final Contact contact);

    void onRemoveContact();

    void onEmailNotificationToggled(final boolean on);

    void onEmailToViewToggled(final boolean on);

    void onInternalMessageToggled(final boolean on);

    void selectedVideo(final Video video);

    interface View extends PresenterView {

        /**
         * Shows or hides progress while a link request is in flight.
         */
        void showCreating(final boolean on);

        void showNetworkError();

        void showError(final String error);

        void showMessage(final String message);

        void updateLandingPage(final PageLayout pageLayout);

        void showVideoError(final String error);

        void showVideoTitle(final String title);

        void showPageLayoutError(final String error);

        /**
         * These error callbacks receive null to clear an earlier message.
         */
        void showNameError(final String error);

        void updateDefaultPageLayout(final String defaultPageLayout);

        /**
         * Receives the message returned once the link has been created.
         */
        void linkCreated(final Message message);

        void setEmailNotificationSwitch(final boolean on);

        void setEmailToViewSwitch(final boolean on);

        void setInternalMessageSwitch(final boolean on);

        void updateContact(final Contact contact);

        /**
         * The implementation passes the group's expiration flag and expiration period as the last
         * two arguments.
         */
        void setGroupSecuritySettings(final boolean isPasswordRequired, final boolean isSessionTimeoutEnabled,
                                      Integer sessionTimeoutInMinutes);
    }
}
