/*
 * Supplies what the navigation screen's component injects: a presenter for each screen section,
 * the View object each presenter is built with, and the REST API clients and controllers those
 * presenters need. Presenter providers take their View, API and service objects as parameters, so
 * Dagger builds a chain from RestClient and the app-level services up to each presenter. The
 * single scoped NavigationScreenPresenter is passed into the profile, contact, library, template,
 * activity and script presenters, so all of them reach the hosting screen through one shared
 * object. Bindings without NavigationScreenScope are rebuilt on every request.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.email.EmailTemplateApi;
import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.notifications.NotificationsApi;
import com.dorrora.android.api.path.post.PostsApi;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;
import com.dorrora.android.ui.screens.activity.list.ActivityListPresenterImpl;
import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;
import com.dorrora.android.ui.screens.contact.list.ContactListPresenterImpl;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListPresenter;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListPresenterImpl;
import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryListPresenterImpl;
import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryTabPresenterImpl;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenterImpl;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;
import com.dorrora.android.ui.screens.profile.ProfilePresenterImpl;
import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;
import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * None of the app services taken as parameters below (UserSettings, NetworkMonitor, EventBus,
 * DorroraDatabase, the two named RestClient instances and others) are bound in this module, so the
 * component has to resolve them elsewhere, such as through AppComponent.
 */
@Module
public class NavigationScreenModule {

    /**
     * Scoped, so one NavigationScreenPresenter exists per component; every presenter below that
     * takes one receives this same instance, and the component's accessor returns it too.
     */
    @Provides
    @NavigationScreenScope
    NavigationScreenPresenter provideNavigationScreenPresenter(
            final NavigationScreenPresenter.View view,
            final UserSettings userSettings,
            final DraftsDAO draftsDAO,
            final FileStorage fileStorage,
            final UserPersistence user,
            final MixpanelController mixpanelController
    ) {
        // Passes its six arguments to the constructor in the order they are declared; the
        // DraftsDAO comes from the scoped provider further down.
        return new NavigationScreenPresenterImpl(view, userSettings, draftsDAO, fileStorage, user,
                mixpanelController);
    }

    /**
     * Builds the View the navigation presenter is constructed with from the interface's class
     * token; being scoped, it stays the same object for the life of the component.
     */
    @Provides
    @NavigationScreenScope
    NavigationScreenPresenter.View provideNavigationScreenGatedView() {
        return GatedView.generateGatedView(NavigationScreenPresenter.View.class);
    }

    /**
     * Every API here is built from the "dorroraRestClient" instance except WatermarkApi, which uses
     * "binaryRestClient".
     */
    @Provides
    @NavigationScreenScope
    UserApi provideUserService(final @Named("dorroraRestClient") RestClient restClient) {
        // Each API provider obtains an implementation by passing the interface's class to
        // RestClient.create; scoped ones reuse the first client for later requests within the
        // component.
        return restClient.create(UserApi.class);
    }

    @Provides
    @NavigationScreenScope
    ContactApi provideContactApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContactApi.class);
    }

    @Provides
    @NavigationScreenScope
    ContentsApi provideContentsApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContentsApi.class);
    }

    /**
     * LibraryTabPresenter needs only its View; both are scoped, so every injection within one
     * component gets the same tab presenter.
     */
    @Provides
    @NavigationScreenScope
    LibraryTabPresenter provideLibraryTabPresenter(final LibraryTabPresenter.View view) {
        return new LibraryTabPresenterImpl(view);
    }

    @Provides
    @NavigationScreenScope
    LibraryTabPresenter.View provideLibraryTabGatedView() {
        return GatedView.generateGatedView(LibraryTabPresenter.View.class);
    }

    /**
     * The parameter order differs from the constructor's: userPersistence is taken fourth here but
     * passed seventh, after featuresApi, and navigationScreenPresenter moves from fifth to fourth,
     * so edits to either list must keep the constructor positions matched.
     */
    @Provides
    @NavigationScreenScope
    ProfilePresenter provideProfilePresenter(
            final ProfilePresenter.View view,
            final SessionController sessionController,
            final NetworkMonitor networkMonitor,
            final UserPersistence userPersistence,
            final NavigationScreenPresenter navigationScreenPresenter,
            final UserApi userApi,
            final FeaturesApi featuresApi,
            final WatermarkController watermarkController,
            final FileStorage fileStorage) {
        // FeaturesApi and WatermarkController come from scoped providers further down, so this
        // presenter shares them with any other consumer in the component.
        return new ProfilePresenterImpl(view, sessionController, networkMonitor,
                navigationScreenPresenter, userApi, featuresApi, userPersistence,
                watermarkController, fileStorage);
    }

    @Provides
    @NavigationScreenScope
    ProfilePresenter.View provideProfileGatedView() {
        return GatedView.generateGatedView(ProfilePresenter.View.class);
    }


    /**
     * Unscoped, so every injection of EmailTemplateListPresenter builds a new presenter with a new
     * View, while the NavigationScreenPresenter it receives is the shared one.
     */
    @Provides
    EmailTemplateListPresenter provideEmailTemplateListPresenter(
            EmailTemplateListPresenter.View view,
            NetworkMonitor networkMonitor,
            EmailTemplateApi emailTemplateApi,
            NavigationScreenPresenter navigationScreenPresenter) {
        return new EmailTemplateListPresenterImpl(view, networkMonitor, emailTemplateApi,
                navigationScreenPresenter);
    }

    /**
     * Unscoped like its presenter, so each template presenter gets its own View object.
     */
    @Provides
    EmailTemplateListPresenter.View provideEmailTemplateListPresenterGatedView() {
        return GatedView.generateGatedView(EmailTemplateListPresenter.View.class);
    }

    /**
     * Unlike most API providers here this one is unscoped, so each new EmailTemplateListPresenter
     * gets its own EmailTemplateApi created from the dorroraRestClient.
     */
    @Provides
    EmailTemplateApi provideEmailTemplateApiApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(EmailTemplateApi.class);
    }

    /**
     * Unscoped like its View, so each request yields a fresh ContactListPresenter; the ContactApi
     * it uses is the scoped one shared within the component.
     */
    @Provides
    ContactListPresenter provideContactListPresenter(
            final ContactListPresenter.View view,
            final NetworkMonitor networkMonitor,
            final ContactApi contactApi,
            final UserSettings userSettings,
            final NavigationScreenPresenter navigationScreenPresenter) {
        return new ContactListPresenterImpl(view, networkMonitor, contactApi, userSettings,
                navigationScreenPresenter);
    }

    @Provides
    ContactListPresenter.View provideContactListGatedView() {
        return GatedView.generateGatedView(ContactListPresenter.View.class);
    }

    /**
     * Unscoped; each LibraryListPresenter gets a fresh View but the scoped VideosApi, ContentsApi
     * and NavigationScreenPresenter, so presenters built by repeated requests share the same API
     * clients.
     */
    @Provides
    LibraryListPresenter provideLibraryListPresenter(
            final LibraryListPresenter.View view,
            final NetworkMonitor networkMonitor,
            final NavigationScreenPresenter navigationScreenPresenter,
            final UserSettings userSettings,
            final VideosApi videosApi,
            final ContentsApi contentsApi,
            final EventBus eventBus,
            final MixpanelController mixpanelController,
            final UserPersistence userPersistence) {
        return new LibraryListPresenterImpl(view, networkMonitor,
                navigationScreenPresenter, userSettings, videosApi, contentsApi, eventBus,
                mixpanelController, userPersistence);
    }

    @Provides
    LibraryListPresenter.View provideLibraryListGatedView() {
        return GatedView.generateGatedView(LibraryListPresenter.View.class);
    }

    @Provides
    @NavigationScreenScope
    VideosApi provideVideosApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(VideosApi.class);
    }

    /**
     * Scoped, so the DAO fetched from DorroraDatabase is reused for the life of the component.
     */
    @Provides
    @NavigationScreenScope
    DraftsDAO provideDraftsDAO(DorroraDatabase dorroraDatabase) {
        return dorroraDatabase.getDraftsDAO();
    }

    @Provides
    @Named("links")
    @NavigationScreenScope
    ActivityListPresenter provideLinksListPresenter(ActivityListPresenter.View view,
                                                       NetworkMonitor networkMonitor,
                                                       NavigationScreenPresenter navigationScreenPresenter,
                                                       MessageApi messageApi,
                                                       UserPersistence userPersistence,
                                                       EventBus eventBus) {
        // 1 selects the links activity list
        return new ActivityListPresenterImpl(view, networkMonitor, navigationScreenPresenter,
                messageApi, eventBus, userPersistence, 1);
    }

    /**
     * Takes the same dependencies as the links presenter; only the qualifier and the final
     * constructor argument differ.
     */
    @Provides
    @Named("emails")
    @NavigationScreenScope
    ActivityListPresenter provideEmailsListPresenter(ActivityListPresenter.View view,
                                                        NetworkMonitor networkMonitor,
                                                        NavigationScreenPresenter navigationScreenPresenter,
                                                        MessageApi messageApi,
                                                        UserPersistence userPersistence,
                                                        EventBus eventBus) {
        // 2 selects the emails activity list
        return new ActivityListPresenterImpl(view, networkMonitor, navigationScreenPresenter,
                messageApi, eventBus, userPersistence, 2);
    }

    /**
     * Unscoped, so the links and emails presenters each receive their own View object.
     */
    @Provides
    ActivityListPresenter.View provideActivityListGatedView() {
        return GatedView.generateGatedView(ActivityListPresenter.View.class);
    }

    @Provides
    @NavigationScreenScope
    NotificationsApi provideNotificationsApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(NotificationsApi.class);
    }

    @Provides
    @NavigationScreenScope
    MessageApi provideMessageApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(MessageApi.class);
    }

    /**
     * Scoped WatermarkApi built from the binaryRestClient; its only consumer in this module is
     * WatermarkController.
     */
    @Provides
    @NavigationScreenScope
    WatermarkApi provideCompanyLogoService(final @Named("binaryRestClient") RestClient restClient) {
        return restClient.create(WatermarkApi.class);
    }

    @Provides
    @NavigationScreenScope
    PostsApi providePostsApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(PostsApi.class);
    }

    @Provides
    @NavigationScreenScope
    CommentsApi provideCommentsApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(CommentsApi.class);
    }

    /**
     * Scoped, so ProfilePresenter and any other consumer in the component share one
     * WatermarkController, built from the binary-client WatermarkApi above.
     */
    @Provides
    @NavigationScreenScope
    WatermarkController provideWatermarkController(FileStorage fileStorage,
                                                   UserPersistence user,
                                                   WatermarkApi watermarkApi) {
        return new WatermarkController(fileStorage, user, watermarkApi);
    }

    /**
     * Scoped together with its View, so one ScriptListPresenter serves the whole component.
     */
    @Provides
    @NavigationScreenScope
    ScriptListPresenter provideScriptListPresenter(ScriptListPresenter.View view,
                                                   NetworkMonitor networkMonitor,
                                                   NavigationScreenPresenter navigationScreenPresenter,
                                                   UserSettings userSettings,
                                                   ScriptsApi scriptsApi,
                                                   UserPersistence userPersistence) {
        return new ScriptListPresenterImpl(view, networkMonitor, navigationScreenPresenter,
                userSettings, scriptsApi, userPersistence);
    }

    @Provides
    @NavigationScreenScope
    ScriptListPresenter.View provideScriptListGatedView() {
        return GatedView.generateGatedView(ScriptListPresenter.View.class);
    }

    /**
     * Scoped, and within this module taken only by the scoped ScriptListPresenter, so one
     * ScriptsApi client exists per component.
     */
    @Provides
    @NavigationScreenScope
    ScriptsApi provideScriptsApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ScriptsApi.class);
    }

    /**
     * Scoped FeaturesApi, taken in this module only by the profile presenter.
     */
    @Provides
    @NavigationScreenScope
    FeaturesApi provideFeaturesApi(final @Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(FeaturesApi.class);
    }
}
