/*
 * Implements ShareViaLinkScreenPresenter.View without touching any real view. Each view call is
 * turned into a small holder object and handed to that method's own Gate through perform. sendData
 * opens every Gate with an action that unpacks the holder and calls the same method on the
 * decorated view. stopData closes all sixteen Gates again. The Gate fields are the only state, one
 * per view method, and each is shared by the method that performs on it, its open call in sendData
 * and its close call in stopData. Whether a call made while a Gate is closed is kept or dropped is
 * left to Gate.
 */
package com.dorrora.android.ui.screens.library.share;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.messages.Contact;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.mvp.GatedView;

/**
 * Nutzt {@link GatedView}
 */
public class GatedShareViaLinkScreenView extends GatedView<ShareViaLinkScreenPresenter.View> implements ShareViaLinkScreenPresenter.View {

    /**
     * Holds the error text of one showError call so it can pass through its Gate as a single
     * value; the other holder classes below follow the same pattern for their own view method.
     */
    private static final class ShowError {

        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowMessage {

        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private static final class ShowVideoTitle {

        private final String title;

        ShowVideoTitle(String title) {
            this.title = title;
        }

        String title() {
            return title;
        }
    }

    /**
     * Kept as a type separate from ShowError, although it has the same shape, so each Gate has its
     * own type parameter and the compiler keeps the name-error Gate from accepting a ShowError.
     */
    private static final class ShowNameError {

        private final String error;

        ShowNameError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowPageLayoutError {

        private final String error;

        ShowPageLayoutError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    /**
     * Stores the flag as a primitive, so the value given to showCreating is fixed once the holder
     * is built.
     */
    private static final class ShowCreating {

        private final boolean creating;

        ShowCreating(boolean creating) {
            this.creating = creating;
        }

        boolean creating() {
            return creating;
        }
    }

    /**
     * Keeps a reference to the Message, not a copy, so later changes to that Message object are
     * also visible through this holder; UpdateLandingPage and UpdateContact keep their arguments
     * the same way.
     */
    private static final class LinkCreated {

        private final Message message;

        LinkCreated(Message message) {
            this.message = message;
        }

        Message message() {
            return message;
        }

    }

    private static final class UpdateLandingPage {

        private final PageLayout pageLayout;

        UpdateLandingPage(PageLayout pageLayout) {
            this.pageLayout = pageLayout;
        }

        PageLayout pageLayout() {
            return pageLayout;
        }
    }

    private static final class UpdateContact {

        private final Contact contact;

        UpdateContact(Contact contact) {
            this.contact = contact;
        }

        Contact contact() {
            return contact;
        }
    }

    /**
     * Like the two switch holders that follow, stores a primitive boolean, so the switch state is
     * fixed when the holder is built.
     */
    private static final class SetEmailNotificationSwitch {

        private final boolean emailNotifications;

        SetEmailNotificationSwitch(boolean emailNotifications) {
            this.emailNotifications = emailNotifications;
        }

        boolean emailNotifications() {
            return emailNotifications;
        }
    }

    private static final class SetEmailToViewSwitch {

        private final boolean emailToView;

        SetEmailToViewSwitch(boolean emailToView) {
            this.emailToView = emailToView;
        }

        boolean emailToView() {
            return emailToView;
        }
    }

    private static final class SetInternalMessageSwitch {

        private final boolean internalMessage;

        SetInternalMessageSwitch(boolean internalMessage) {
            this.internalMessage = internalMessage;
        }

        boolean internalMessage() {
            return internalMessage;
        }
    }

    /**
     * Stores the defaultPageLayout argument of updateDefaultPageLayout under the field name name;
     * sendData reads it back through name().
     */
    private static final class UpdateDefaultPageLayout {

        private final String name;

        UpdateDefaultPageLayout(String name) {
            this.name = name;
        }

        String name() {
            return name;
        }
    }

    private static final class ShowVideoError {

        private final String error;

        ShowVideoError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    /**
     * Bundles the three arguments of setGroupSecuritySettings so one Gate can carry them together;
     * sendData reads them back in the same order.
     */
    private static final class SetGroupSecuritySettings {

        private final boolean isPasswordEnabled, isExpiredEnabled;
        /**
         * Boxed, so a null expiry count passes through unchanged; nothing in this class unboxes
         * it, so a null raises no exception here.
         */
        private final Integer expiredDays;

        SetGroupSecuritySettings(boolean isPasswordEnabled, boolean isExpiredEnabled, Integer expiredDays) {
            this.isPasswordEnabled = isPasswordEnabled;
            this.isExpiredEnabled = isExpiredEnabled;
            this.expiredDays = expiredDays;
        }

        boolean isPasswordEnabled() {
            return isPasswordEnabled;
        }

        boolean isExpiredEnabled() {
            return isExpiredEnabled;
        }

        Integer expiredDays() {
            return expiredDays;
        }

    }

    /**
     * One final Gate per view method, created with the object and never reassigned; adding a view
     * method means adding a Gate here, a perform call, an open call in sendData and a close call
     * in stopData.
     */
    private final Gate<ShowError> showError = new Gate<>();

    private final Gate<ShowMessage> showMessage = new Gate<>();

    /**
     * Typed Void because showNetworkError takes no arguments, so there is no holder to carry.
     */
    private final Gate<Void> showNetworkError = new Gate<>();

    private final Gate<ShowVideoTitle> showVideoTitle = new Gate<>();

    private final Gate<ShowNameError> showNameError = new Gate<>();

    private final Gate<ShowPageLayoutError> showPageLayoutError = new Gate<>();

    private final Gate<ShowCreating> showCreating = new Gate<>();

    private final Gate<LinkCreated> linkCreated = new Gate<>();

    private final Gate<UpdateLandingPage> updateLandingPage = new Gate<>();

    private final Gate<UpdateContact> updateContact = new Gate<>();

    private final Gate<SetEmailNotificationSwitch> setEmailNotificationSwitch = new Gate<>();

    private final Gate<SetEmailToViewSwitch> setEmailToViewSwitch = new Gate<>();

    private final Gate<SetInternalMessageSwitch> setInternalMessageSwitch = new Gate<>();

    private final Gate<UpdateDefaultPageLayout> updateDefaultPageLayout = new Gate<>();

    private final Gate<ShowVideoError> showVideoError = new Gate<>();

    private final Gate<SetGroupSecuritySettings> setGroupSecuritySettings = new Gate<>();

    /**
     * Wraps the argument instead of calling any view; the decorated view is reached only through
     * the action that sendData registers on this Gate.
     */
    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        // Passes null, the only value a Void can hold.
        showNetworkError.perform(null);
    }

    @Override
    public void showVideoTitle(String title) {
        showVideoTitle.perform(new ShowVideoTitle(title));
    }

    @Override
    public void showNameError(String error) {
        showNameError.perform(new ShowNameError(error));
    }

    @Override
    public void showPageLayoutError(String error) {
        showPageLayoutError.perform(new ShowPageLayoutError(error));
    }

    @Override
    public void showCreating(boolean creating) {
        showCreating.perform(new ShowCreating(creating));
    }

    @Override
    public void linkCreated(Message message) {
        linkCreated.perform(new LinkCreated(message));
    }

    @Override
    public void updateLandingPage(PageLayout pageLayout) {
        updateLandingPage.perform(new UpdateLandingPage(pageLayout));
    }

    @Override
    public void updateContact(Contact contact) {
        updateContact.perform(new UpdateContact(contact));
    }

    @Override
    public void setEmailNotificationSwitch(boolean emailNotifications) {
        setEmailNotificationSwitch.perform(new SetEmailNotificationSwitch(emailNotifications));
    }

    @Override
    public void setEmailToViewSwitch(boolean emailToView) {
        setEmailToViewSwitch.perform(new SetEmailToViewSwitch(emailToView));
    }

    @Override
    public void setInternalMessageSwitch(boolean internalMessage) {
        setInternalMessageSwitch.perform(new SetInternalMessageSwitch(internalMessage));
    }

    @Override
    public void updateDefaultPageLayout(String defaultPageLayout) {
        // The interface names this argument defaultPageLayout; the holder stores it as name.
        updateDefaultPageLayout.perform(new UpdateDefaultPageLayout(defaultPageLayout));
    }

    @Override
    public void showVideoError(String error) {
        showVideoError.perform(new ShowVideoError(error));
    }

    @Override
    public void setGroupSecuritySettings(boolean isPasswordEnabled, boolean isExpiredEnabled, Integer expiredDays) {
        // The arguments are packed in the order the decorated view's method expects them: password
        // flag, expiry flag, then days.
        setGroupSecuritySettings.perform(new SetGroupSecuritySettings(isPasswordEnabled, isExpiredEnabled, expiredDays));
    }

    /**
     * Registers on every Gate an action that forwards to decorated; the parameter is final so the
     * anonymous Action classes can capture it.
     */
    @Override
    public void sendData(final ShareViaLinkScreenPresenter.View decorated) {
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError showError) {
                // Inside call the parameter hides the Gate field of the same name, so showError
                // here is the holder, not the Gate; most actions below rely on the same shadowing.
                decorated.showError(showError.error());
            }
        });

        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage showMessage) {
                decorated.showMessage(showMessage.message());
            }
        });

        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                // The Void argument is ignored; only the call itself is forwarded.
                decorated.showNetworkError();
            }
        });

        showVideoTitle.open(new Gate.Action<ShowVideoTitle>() {
            @Override
            public void call(ShowVideoTitle showVideoTitle) {
                decorated.showVideoTitle(showVideoTitle.title());
            }
        });

        showNameError.open(new Gate.Action<ShowNameError>() {
            @Override
            public void call(ShowNameError showNameError) {
                decorated.showNameError(showNameError.error());
            }
        });

        showPageLayoutError.open(new Gate.Action<ShowPageLayoutError>() {
            @Override
            public void call(ShowPageLayoutError showPageLayoutError) {
                decorated.showPageLayoutError(showPageLayoutError.error());
            }
        });

        showCreating.open(new Gate.Action<ShowCreating>() {
            @Override
            public void call(ShowCreating showCreating) {
                decorated.showCreating(showCreating.creating());
            }
        });

        linkCreated.open(new Gate.Action<LinkCreated>() {
            @Override
            public void call(LinkCreated linkCreated) {
                // Passes on the same Message reference that linkCreated received.
                decorated.linkCreated(linkCreated.message());
            }
        });

        updateLandingPage.open(new Gate.Action<UpdateLandingPage>() {
            @Override
            public void call(UpdateLandingPage updateLandingPage) {
                decorated.updateLandingPage(updateLandingPage.pageLayout());
            }
        });

        updateContact.open(new Gate.Action<UpdateContact>() {
            @Override
            public void call(UpdateContact updateContact) {
                decorated.updateContact(updateContact.contact());
            }
        });

        setEmailNotificationSwitch.open(new Gate.Action<SetEmailNotificationSwitch>() {
            @Override
            public void call(SetEmailNotificationSwitch setEmailNotificationSwitch) {
                decorated.setEmailNotificationSwitch(setEmailNotificationSwitch.emailNotifications());
            }
        });

        setEmailToViewSwitch.open(new Gate.Action<SetEmailToViewSwitch>() {
            @Override
            public void call(SetEmailToViewSwitch setEmailToViewSwitch) {
                decorated.setEmailToViewSwitch(setEmailToViewSwitch.emailToView());
            }
        });

        setInternalMessageSwitch.open(new Gate.Action<SetInternalMessageSwitch>() {
            @Override
            public void call(SetInternalMessageSwitch setInternalMessageSwitch) {
                decorated.setInternalMessageSwitch(setInternalMessageSwitch.internalMessage());
            }
        });

        updateDefaultPageLayout.open(new Gate.Action<UpdateDefaultPageLayout>() {
            @Override
            public void call(UpdateDefaultPageLayout updateDefaultPageLayout) {
                decorated.updateDefaultPageLayout(updateDefaultPageLayout.name());
            }
        });

        showVideoError.open(new Gate.Action<ShowVideoError>() {
            @Override
            public void call(ShowVideoError showVideoError) {
                decorated.showVideoError(showVideoError.error());
            }
        });

        setGroupSecuritySettings.open(new Gate.Action<SetGroupSecuritySettings>() {
            @Override
            public void call(SetGroupSecuritySettings groupSecuritySettings) {
                // This parameter is named groupSecuritySettings, so unlike most actions it does
                // not hide its Gate field; expiredDays() may be null and is passed on as it is.
                decorated.setGroupSecuritySettings(groupSecuritySettings.isPasswordEnabled(), groupSecuritySettings.isExpiredEnabled(), groupSecuritySettings.expiredDays());
            }
        });

    }

    /**
     * Closes each of the sixteen Gates opened in sendData, in the same order; both lists must stay
     * in step when a view method is added or removed.
     */
    @Override
    public void stopData() {
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showVideoTitle.close();
        showNameError.close();
        showPageLayoutError.close();
        showCreating.close();
        linkCreated.close();
        updateLandingPage.close();
        updateContact.close();
        setEmailNotificationSwitch.close();
        setEmailToViewSwitch.close();
        setInternalMessageSwitch.close();
        updateDefaultPageLayout.close();
        showVideoError.close();
        setGroupSecuritySettings.close();

    }
}
