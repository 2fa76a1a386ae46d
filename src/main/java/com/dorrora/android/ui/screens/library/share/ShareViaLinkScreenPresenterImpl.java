/*
 * Holds the state of the share-link form (page layout, video, optional contact, password,
 * expiration, three notification flags) and turns it into a create-link request. initialise should
 * run first. It applies cached group security settings and, when online, fetches the default page
 * layout and fresh user info together. It then restores the notification switches and shows the
 * starting video. The view's callbacks update the state, and the email-to-view and
 * internal-message flags never stay on together. createLink validates the form and, when online
 * and valid, doCreateLink sends the request and reports success through the view and a sticky
 * event.
 */
package com.dorrora.android.ui.screens.library.share;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrora.android.api.path.messages.Contact;
import com.dorrora.android.api.path.messages.LinkInput;
import com.dorrora.android.api.path.messages.LinkInputContainer;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.messages.MessageContainer;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.api.path.pagelayouts.PageLayoutContainer;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.GroupSecuritySettings;
import com.dorrora.android.api.path.user.NotificationSettings;
import com.dorrora.android.api.path.user.User;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.user.UserInfo;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.events.RefreshActivitiesEvent;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ShareViaLinkScreenPresenterImpl extends BasePresenter<ShareViaLinkScreenPresenter.View> implements ShareViaLinkScreenPresenter {

    private final ShareViaLinkScreenPresenter.View view;

    private final NetworkMonitor networkMonitor;

    /**
     * Starts as the constructor value; selectedVideo only ever replaces it with a non-null video.
     */
    @Nullable
    private Video video;

    private final MessageApi messageApi;

    private final PageLayoutsApi pageLayoutsApi;

    private final UserApi userApi;

    private final UserPersistence userPersistence;

    private final EventBus eventBus;

    /**
     * Stays null until the default page loads or the user picks a page; createLink reports an
     * error while it is null.
     */
    private PageLayout pageLayout;

    /**
     * Raw text from the view; doCreateLink sends a blank password as null.
     */
    private String password;

    private String expirationDate;

    private boolean emailNotifications;

    private boolean emailToView;

    private boolean internalMessage;

    /**
     * Optional; null means no contact id is sent with the link.
     */
    private Contact contact;

    /**
     * Cached group security settings from persistence; a fresh server copy replaces it only when a
     * flag differs.
     */
    private GroupSecuritySettings settings;

    public ShareViaLinkScreenPresenterImpl(@NonNull final View view,
                                           @NonNull final NetworkMonitor networkMonitor,
                                           @Nullable final Video video,
                                           @NonNull final MessageApi messageApi,
                                           final PageLayoutsApi pageLayoutsApi,
                                           @NonNull final UserPersistence userPersistence,
                                           @NonNull final EventBus eventBus,
                                           @NonNull final UserApi userApi) {
        // The view is passed on cast to GatedView, so it must implement that type as well, or
        // construction throws ClassCastException.
        super((GatedView) view);

        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.video = video;
        this.messageApi = Validate.notNull(messageApi);
        this.pageLayoutsApi = pageLayoutsApi;
        this.userPersistence = Validate.notNull(userPersistence);
        this.eventBus = Validate.notNull(eventBus);
        this.userApi = Validate.notNull(userApi);
    }

    @Override
    public void initialise() {
        final User user = userPersistence.getUserInfo().getUser();
        // Any exception in this chain is swallowed, for example a user without a group or without
        // settings. settings then stays null and the view is not told.
        try {
            this.settings = userPersistence.getUserInfo().getUser().getGroup().getGroupSecuritySettings();
            view.setGroupSecuritySettings(settings.isPasswordEnabled(), settings.isExpirationEnabled(), settings.getExpirationPeriod());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When offline nothing is fetched, so no default page layout is set here.
        if (networkMonitor.isDeviceOnline()) {
            // zip emits only once both requests succeed, each running on the io scheduler. On any
            // error, the replacement Observable shows an error and never signals its observer, so
            // the subscriber does not run.
            registerDisposable(
                    Observable.zip(pageLayoutsApi.getPageLayout(user.getDefaultPageId()).toObservable().subscribeOn(Schedulers.io()),
                            userApi.getUserInfo().toObservable().subscribeOn(Schedulers.io()),
                            Pair::new).onErrorResumeNext(new Observable<Pair<PageLayoutContainer, UserInfo>>() {
                        @Override
                        protected void subscribeActual(Observer<? super Pair<PageLayoutContainer, UserInfo>> observer) {
                            view.showError("Could not get default page");
                        }
                    }).subscribe(pair -> {
                        pageLayout = pair.first.getPageLayout();
                        view.updateDefaultPageLayout(pageLayout.getName());

                        final GroupSecuritySettings newSettings = pair.second.getUser().getGroup().getGroupSecuritySettings();
                        boolean update = false;

                        // A missing server copy keeps the cache and a missing cache adopts the
                        // server copy. Otherwise only the two flags are compared, so a changed
                        // period alone does not update the view. Example: cached password on and
                        // expiration off, server password on and expiration on, gives update true.
                        if (newSettings == null) {
                            update = false;
                        } else if (settings == null) {
                            update = true;
                        } else {
                            update = newSettings.isPasswordEnabled() != settings.isPasswordEnabled()
                                    || newSettings.isExpirationEnabled() != settings.isExpirationEnabled();
                        }
                        if (update) {
                            settings = pair.second.getUser().getGroup().getGroupSecuritySettings();
                            view.setGroupSecuritySettings(settings.isPasswordEnabled(), settings.isExpirationEnabled(), settings.getExpirationPeriod());
                        }
                        // The fresh user info is saved whether or not the settings changed.
                        userPersistence.saveUserInfo(pair.second);
                    })
            );
        }

        // Restore default values for notification settings
        final NotificationSettings notificationSettings = user.getNotificationSettings();
        // Without stored settings, both flags keep their current values, which are false on a
        // first call.
        if (notificationSettings != null) {
            emailNotifications = notificationSettings.isEmail();
            emailToView = notificationSettings.isLeadForm();
        }
        view.setEmailNotificationSwitch(emailNotifications);
        view.setEmailToViewSwitch(emailToView);
        // internalMessage is not restored from the user and keeps its current value. The video
        // passed to the constructor is then shown only if it is non-null.
        view.setInternalMessageSwitch(internalMessage);
        
        // Update the currently selected video
        selectedVideo(video);
    }

    @Override
    public void setPassword(final String password) {
        this.password = password;
    }

    @Override
    public void setExpirationDate(final String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void createLink(final String name) {

        boolean valid = true;

        // name must be non-null, since trim is called on it before the blank check.
        if (StringUtils.isBlank(name.trim())) {
            view.showNameError("Please enter a Link Name");
            valid = false;
        } else {
            // null clears any earlier name error; the page and video checks below follow the same
            // pattern.
            view.showNameError(null);
        }

        if (pageLayout == null) {
            view.showPageLayoutError("Please select a Page");
            valid = false;
        } else {
            view.showPageLayoutError(null);
        }

        if (video == null) {
            view.showVideoError("Please select a Video");
            valid = false;
        } else {
            view.showVideoError(null);
        }

        // All three checks run before this point, so every field error is shown at once. When
        // offline, the network error is shown even if fields are invalid.
        if (networkMonitor.isDeviceOnline()) {
            if (valid) {
                doCreateLink(name);
            }

        } else {
            view.showNetworkError();
        }
    }

    @Override
    public void selectedPageLayout(final PageLayout pageLayout) {
        this.pageLayout = pageLayout;
        view.updateLandingPage(pageLayout);
    }

    @Override
    public void selectedContact(final Contact contact) {
        this.contact = contact;
        view.updateContact(contact);
    }

    @Override
    public void onRemoveContact() {
        contact = null;
        view.updateContact(null);
    }

    @Override
    public void onEmailNotificationToggled(final boolean on) {
        this.emailNotifications = on;
    }

    @Override
    public void onEmailToViewToggled(final boolean on) {
        this.emailToView = on;
        // Keeps the two flags exclusive. Example: with internalMessage true, turning email-to-view
        // on sets internalMessage false and unchecks that switch in the view.
        if (internalMessage && this.emailToView) {
            this.internalMessage = false;
            view.setInternalMessageSwitch(this.internalMessage);
        }
    }

    @Override
    public void onInternalMessageToggled(final boolean on) {
        this.internalMessage = on;
        // The mirror rule: turning the internal message on turns email-to-view off.
        if (this.emailToView && internalMessage) {
            this.emailToView = false;
            view.setEmailToViewSwitch(this.emailToView);
        }
    }

    @Override
    public void selectedVideo(final Video video) {
        // A null video is ignored, so any earlier selection and its shown title stay.
        if (video == null) {
            return;
        }
        this.video = video;

        view.showVideoTitle(video.getTitle());
    }

    private void doCreateLink(final String name) {

        // Email and lead-form flags come from the switches; push is always set to true.
        final NotificationSettings notificationSettings = new NotificationSettings();
        notificationSettings.setEmail(emailNotifications);
        notificationSettings.setLeadForm(emailToView);

        // Defaulting push notifications
        notificationSettings.setPush(true);

        // A password of only spaces is sent as null, any other password is sent untrimmed. The
        // expiration becomes null only when exactly empty, so " " is sent as is.
        final LinkInput linkInput = LinkInput
                .builder()
                .pageLayoutId(pageLayout.getId())
                .videoId(Integer.valueOf(video.getId()))
                .password((password != null && password.trim().isEmpty()) ? null : password)
                .expiration((expirationDate != null && expirationDate.isEmpty()) ? null : expirationDate)
                .isPrivate(internalMessage)
                .notificationSettings(notificationSettings)
                .linkLabel(name)
                .providedContactIds(contact != null ? Integer.valueOf(contact.getId()) : null)
                .build();

        final LinkInputContainer linkInputContainer = new LinkInputContainer();
        linkInputContainer.setLink(linkInput);

        // Both callbacks below turn the progress off again.
        view.showCreating(true);
        registerDisposable(messageApi
                .createLinkMessage(linkInputContainer)
                .subscribe(new RestEventBiConsumer<MessageContainer, Throwable>() {
                    @Override
                    public void onSuccess(final MessageContainer messageContainer) {
                        view.showCreating(false);
                        view.linkCreated(messageContainer.getMessage());
                        // Posted sticky, so subscribers that register after this point still
                        // receive the latest refresh event.
                        eventBus.postSticky(new RefreshActivitiesEvent());
                    }

                    @Override
                    public void onError(final Throwable t) {
                        view.showCreating(false);
                        Timber.e(t, "Could not create link");
                        view.showError("Could not create link");
                    }
                })
        );
    }
}
