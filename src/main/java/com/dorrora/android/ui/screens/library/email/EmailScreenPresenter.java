/*
 * Defines how the email composing presenter and its view talk to each other. The View side lists
 * the UI updates the presenter can ask for; the outer methods are the user actions and selections
 * that the screen passes to the presenter.
 */
package com.dorrora.android.ui.screens.library.email;

import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface EmailScreenPresenter extends Presenter<EmailScreenPresenter.View> {
    /**
     * Each of these methods changes what is shown or starts navigation; none of them returns data
     * to the presenter.
     */
    interface View extends PresenterView {
        void updateDefaultPageLayout(String name);
        void openVideoSelectScreen();
        void showPageScreen();
        void showEmailTemplatePageScreen();
        void showFrom(String email);
        void showDefaultSubject(String subject);
        void showDefaultBody(String body);
        void setEmailNotificationSwitch(boolean enabled);
        void setEmailToViewSwitch(boolean enabled);
        void setInternalMessageSwitch(boolean enabled);
        /**
         * passwordValue is a boxed Integer, so it can be null.
         */
        void setGroupSecuritySettings(boolean passwordEnabled, boolean dateEnabled, Integer passwordValue);
        void showContacts(List<EmailChip> contacts);
        void showVideoTitle(String title);
        void hideKeyboard();
        void showNoThumbnailError();
        void showNoWatchVideoLinkError();
        void showNetworkError();
        void showError(String message);
        void showMessage(String message);
        void createdEmail();
        void modifyBody(String body);
    }

    /**
     * Part of the contract between the screen and the presenter, with no arguments; the shown code
     * does not fix when the screen calls it.
     */
    void initialise();
    void setExpirationDate(String utc);
    void setPassword(String password);
    void setEmailTemplate(EmailTemplate emailTemplate);
    void onInternalMessageToggled(boolean enabled);
    void onEmailToViewToggled(boolean enabled);
    void onEmailNotificationToggled(boolean enabled);
    void selectedPageLayout(PageLayout pageLayout);
    void selectedVideo(Video video);
    void onSubjectTextChanged(String subject);
    void onBodyChanged(String body);
    void onSelectLandingPage();
    void onSelectVideo();
    void addWatchLink();
    void addThumbnail();
    void onSelectEmailTemplatePage();
    void sendQuery(CharSequence query);
    void removeRecipient(String recipient);
    /**
     * addRecipient and removeRecipient take the recipient as a plain String, while the View
     * receives the contacts as EmailChip objects.
     */
    void addRecipient(String recipient);
    void sendEmail();
}
