/*
 * Declares the dependency bindings for the main screen: the main presenter, gated views for
 * several presenter View interfaces, REST API interfaces made from named RestClient instances, the
 * drafts DAO and a WatermarkController. Every binding except provideLibraryListGatedView carries
 * MainActivityScope, so within one component each yields a single shared instance. Inputs such as
 * UserSettings, FileStorage, UserPersistence, DorroraDatabase and the named RestClients are not
 * provided here and must come from a dependency such as AppComponent. Bindings can feed each
 * other, as the tab presenter takes the tab view and the watermark controller takes the watermark
 * API.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.content.ContentsApi;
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
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;
import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryTabPresenterImpl;
import com.dorrora.android.ui.screens.main.MainActivityPresenter;
import com.dorrora.android.ui.screens.main.MainActivityPresenterImpl;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;
import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MainActivityModule {

    /**
     * The view parameter resolves to the scoped gated view below, so the presenter holds the same
     * View object that any other injection point gets from this component.
     */
    @MainActivityScope
    @Provides
    MainActivityPresenter provideMainActivityPresenter(MainActivityPresenter.View view, UserSettings userSettings
            , DraftsDAO draftsDAO, FileStorage fileStorage, UserPersistence userPersistence
            , MixpanelController mixpanelController, SessionController sessionController) {
        return new MainActivityPresenterImpl(view, userSettings, draftsDAO, fileStorage
                , userPersistence, mixpanelController, sessionController);
    }

    /**
     * The returned object comes from GatedView.generateGatedView for the View interface; scoping
     * means it is built once per component.
     */
    @MainActivityScope
    @Provides
    MainActivityPresenter.View provideNavigationScreenGatedView() {
        return GatedView.generateGatedView(MainActivityPresenter.View.class);
    }

    /**
     * Each API binding passes its interface class to RestClient.create. Scoping means repeated
     * requests in one component reuse the first result instead of calling create again.
     */
    @MainActivityScope
    @Provides
    UserApi provideUserService(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(UserApi.class);
    }

    @MainActivityScope
    @Provides
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContactApi.class);
    }

    @MainActivityScope
    @Provides
    ContentsApi provideContentsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContentsApi.class);
    }

    /**
     * The View argument is satisfied by provideLibraryTabGatedView, so presenter and view are
     * paired one-to-one per component.
     */
    @MainActivityScope
    @Provides
    LibraryTabPresenter provideLibraryTabPresenter(LibraryTabPresenter.View view) {
        return new LibraryTabPresenterImpl(view);
    }

    @MainActivityScope
    @Provides
    LibraryTabPresenter.View provideLibraryTabGatedView() {
        return GatedView.generateGatedView(LibraryTabPresenter.View.class);
    }

    @MainActivityScope
    @Provides
    ProfilePresenter.View provideProfileGatedView() {
        return GatedView.generateGatedView(ProfilePresenter.View.class);
    }

    @MainActivityScope
    @Provides
    ContactListPresenter.View provideContactListGatedView() {
        return GatedView.generateGatedView(ContactListPresenter.View.class);
    }

    /**
     * Unlike the sibling views, this binding is unscoped. Two injection points asking for
     * LibraryListPresenter.View get two separate objects, one per call to generateGatedView.
     */
    @Provides
    LibraryListPresenter.View provideLibraryListGatedView() {
        return GatedView.generateGatedView(LibraryListPresenter.View.class);
    }

    @MainActivityScope
    @Provides
    VideosApi provideVideosApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(VideosApi.class);
    }

    /**
     * getDraftsDAO is called once per component because of the scope, and all consumers share that
     * DAO.
     */
    @MainActivityScope
    @Provides
    DraftsDAO provideDraftsDAO(DorroraDatabase database) {
        return database.getDraftsDAO();
    }

    @MainActivityScope
    @Provides
    ActivityListPresenter.View provideActivityListGatedView() {
        return GatedView.generateGatedView(ActivityListPresenter.View.class);
    }

    @MainActivityScope
    @Provides
    NotificationsApi provideNotificationsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(NotificationsApi.class);
    }

    @MainActivityScope
    @Provides
    MessageApi provideMessageApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(MessageApi.class);
    }

    /**
     * Only binding here that uses "binaryRestClient" instead of "dorroraRestClient". Changing the
     * name would route watermark calls through the other client.
     */
    @MainActivityScope
    @Provides
    WatermarkApi provideCompanyLogoService(@Named("binaryRestClient") RestClient restClient) {
        return restClient.create(WatermarkApi.class);
    }

    @MainActivityScope
    @Provides
    PostsApi providePostsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(PostsApi.class);
    }

    @MainActivityScope
    @Provides
    CommentsApi provideCommentsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(CommentsApi.class);
    }

    /**
     * Receives WatermarkApi from provideCompanyLogoService, so the controller's calls use the
     * binaryRestClient binding; it also shares the component's FileStorage and UserPersistence.
     */
    @MainActivityScope
    @Provides
    WatermarkController provideWatermarkController(FileStorage fileStorage, UserPersistence userPersistence, WatermarkApi watermarkApi) {
        return new WatermarkController(fileStorage, userPersistence, watermarkApi);
    }

    @MainActivityScope
    @Provides
    ScriptListPresenter.View provideScriptListGatedView() {
        return GatedView.generateGatedView(ScriptListPresenter.View.class);
    }

    @MainActivityScope
    @Provides
    ScriptsApi provideScriptsApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ScriptsApi.class);
    }

    @MainActivityScope
    @Provides
    FeaturesApi provideFeaturesApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(FeaturesApi.class);
    }
}
