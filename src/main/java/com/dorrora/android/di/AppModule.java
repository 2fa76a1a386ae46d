/*
 * Builds the app-wide object graph from the one Context held by the module. Three HttpClients
 * differ in log level and in whether an AuthorisationInterceptor is attached. Each feeds a
 * RestClient whose base URL comes from Preferences, and Retrofit API interfaces are created from
 * those clients. Persistence runs from DorroraDatabase to UploadsDAO, then through UploadProcessor
 * and UploadScheduler into SessionController, which the main client's AuthorisationInterceptor
 * needs, so building that client pulls in the whole chain. Every provider is @ApplicationScope, so
 * each binding is built once per component.
 */
package com.dorrora.android.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.api.path.oauth.OauthApi;
import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.path.video.VideoUploadApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.controllers.HostSelectionInterceptor;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.download.FileDownloaderNotifications;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadNotification;
import com.dorrora.android.services.upload.UploadProcessor;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Module to setup or define dependency
 * injections for services within the app
 * and have them accessible for injection
 * in the global app scope
 */

@dagger.Module
public class AppModule {
    /**
     * Held for the component's lifetime; returned as the graph's Context and also read directly by
     * both logging providers for the debuggable flag.
     */
    private Context appContext;

    /**
     * Whatever context is passed here is the one every Context-taking provider receives, and it
     * stays referenced as long as the module does.
     */
    public AppModule(Context context) {
        appContext = context;
    }

    @ApplicationScope
    @Provides
    Context providesAppContext() {
        return appContext;
    }

    @ApplicationScope
    @Provides
    Preferences providePreferences(Context context) {
        return new Preferences(context);
    }

    /**
     * A plain mapper with Jackson defaults, including failing on unknown properties; UserSettings
     * and UserPersistence receive it, while the Retrofit converter builds a mapper of its own.
     */
    @ApplicationScope
    @Provides
    ObjectMapper provideObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();

        return mapper;
    }

    @ApplicationScope
    @Provides
    Converter.Factory provideConverterFactory() {
        //Ignore unknown properties instead of failing the deserialization
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // Shared by the main and OAuth REST clients; the binary client is built without any
        // converter factory.
        return JacksonConverterFactory.create(mapper);
    }

    /**
     * One adapter factory shared by all three RestClients, so Retrofit interfaces can return
     * RxJava 2 types.
     */
    @ApplicationScope
    @Provides
    CallAdapter.Factory provideRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @ApplicationScope
    @Provides
    @Named("httpBodyLogging")
    HttpLoggingInterceptor provideHttpBodyLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // In debuggable builds, BODY level logs full request and response bodies; other builds log
        // nothing. Only the REST and OAuth clients use it.
        boolean debuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Worked case: if the ApplicationInfo flags have the FLAG_DEBUGGABLE bit set, the masked
        // value is non-zero and BODY is chosen; with the bit clear it masks to 0 and NONE is
        // chosen. Because the result is scoped, the flag is read only once.
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        return interceptor;
    }

    @ApplicationScope
    @Provides
    @Named("httpHeaderLogging")
    HttpLoggingInterceptor provideHttpHeaderLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // In debuggable builds, HEADERS level keeps media payloads out of the log; other builds log
        // nothing. The binary client and Fetch downloads use it.
        boolean debuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Same bit test as the body logger; the level is fixed when this scoped instance is first
        // built.
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);

        return interceptor;
    }

    /**
     * A single instance is passed to all three HttpClients.
     */
    @ApplicationScope
    @Provides
    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    /**
     * The only client given an AuthorisationInterceptor, so requesting it builds SessionController
     * and the upload objects behind it.
     */
    @ApplicationScope
    @Provides
    @Named("restHttp")
    HttpClient provideRestHttpClient(@Named("httpBodyLogging")HttpLoggingInterceptor httpLoggingInterceptor,
                                     StethoInterceptor stethoInterceptor,
                                     AuthorisationInterceptor authorisationInterceptor,
                                     Preferences preferences) {
        // Each client builds its own HostSelectionInterceptor over the shared Preferences rather
        // than sharing one instance.
        HostSelectionInterceptor hostSelectionInterceptor = new HostSelectionInterceptor(preferences);
        return new HttpClient(httpLoggingInterceptor,
                stethoInterceptor,
                authorisationInterceptor,
                false,
                hostSelectionInterceptor);
    }

    /**
     * Passes null where the REST client gets its AuthorisationInterceptor, so OauthApi and
     * AuthorisationController do not depend on SessionController.
     */
    @ApplicationScope
    @Provides
    @Named("oauthHttp")
    HttpClient provideOAuthHttpClient(@Named("httpBodyLogging") HttpLoggingInterceptor httpLoggingInterceptor,
                                      StethoInterceptor stethoInterceptor,
                                      Preferences preferences) {
        HostSelectionInterceptor hostSelectionInterceptor = new HostSelectionInterceptor(preferences);
        return new HttpClient(httpLoggingInterceptor,
                stethoInterceptor,
                null,
                false,
                hostSelectionInterceptor);
    }

    /**
     * Header-level logging and no AuthorisationInterceptor; this one client serves both
     * UploadMediaApi and Fetch downloads.
     */
    @ApplicationScope
    @Provides
    @Named("binaryHttp")
    HttpClient provideBinaryHttpClient(@Named("httpHeaderLogging") HttpLoggingInterceptor httpLoggingInterceptor,
                                       StethoInterceptor stethoInterceptor,
                                       Preferences preferences) {
        HostSelectionInterceptor hostSelectionInterceptor = new HostSelectionInterceptor(preferences);
        return new HttpClient(httpLoggingInterceptor,
                stethoInterceptor,
                null,
                false,
                hostSelectionInterceptor);
    }

    @ApplicationScope
    @Provides
    @Named("dorroraRestClient")
    RestClient provideDorroraRestClient(Converter.Factory converterFactory,
                                       CallAdapter.Factory callAdapterFactory,
                                       @Named("restHttp")HttpClient httpClient,
                                       Preferences preferences) {
        // getEndpoint is called once, when this scoped client is first built; the same holds for
        // the other two RestClients.
        return new RestClient(preferences.getEndpoint(),
                converterFactory,
                callAdapterFactory,
                httpClient.getClient());
    }

    @ApplicationScope
    @Provides
    @Named("oauthRestClient")
    RestClient provideOAuthRestClient(Converter.Factory converterFactory,
                                       CallAdapter.Factory callAdapterFactory,
                                       @Named("oauthHttp") HttpClient httpClient,
                                       Preferences preferences) {
        return new RestClient(preferences.getEndpoint(),
                converterFactory,
                callAdapterFactory,
                httpClient.getClient());
    }

    @ApplicationScope
    @Provides
    @Named("binaryRestClient")
    RestClient provideBinaryRestClient(CallAdapter.Factory callAdapterFactory,
                                         @Named("binaryHttp") HttpClient httpClient,
                                         Preferences preferences) {
        // Null in the converter slot: this client gets no Jackson converter, unlike the other two.
        return new RestClient(preferences.getEndpoint(),
                null,
                callAdapterFactory,
                httpClient.getClient());
    }

    @ApplicationScope
    @Provides
    NetworkMonitor provideNetworkMonitor(Context context) {
        // Consumed by UploadScheduler and also exposed through the component.
        return new NetworkMonitor(context);
    }

    @ApplicationScope
    @Provides
    AuthorisationController provideAuthorisationController(OauthApi oauthApi, Preferences preferences) {
        // Reaches the server through OauthApi, which comes from the OAuth client that has no
        // authorisation interceptor.
        return new AuthorisationController(oauthApi, preferences);
    }

    @ApplicationScope
    @Provides
    AuthorisationInterceptor provideAuthorisationInterceptor(Context context, SessionController sessionController) {
        // Depends on SessionController, whose providers in turn reach UploadScheduler,
        // UploadProcessor, UploadsDAO and DorroraDatabase.
        return new AuthorisationInterceptor(context, sessionController);
    }

    @ApplicationScope
    @Provides
    OauthApi provideOauthService(@Named("oauthRestClient") RestClient restClient) {
        // The Retrofit implementation is bound to oauthRestClient and therefore to the oauthHttp
        // client.
        return restClient.create(OauthApi.class);
    }

    @ApplicationScope
    @Provides
    SessionController provideSessionController(Context context,
                                               Preferences preferences,
                                               UserPersistence userPersistence,
                                               UserSettings userSettings,
                                               UploadScheduler uploadScheduler,
                                               MixpanelController mixpanelController) {
        //Authentication middleware singleton instance
        return new SessionController(context,
                preferences,
                userPersistence,
                userSettings,
                uploadScheduler,
                mixpanelController);
    }

    @ApplicationScope
    @Provides
    UserSettings provideUserSettings(Preferences preferences, ObjectMapper objectMapper) {
        UserSettings userSettings = new UserSettings(preferences, objectMapper);
        // loadSettings runs before the object is handed out, so every consumer sees settings
        // already loaded; because of scoping it runs once per component.
        userSettings.loadSettings();

        return userSettings;
    }

    @ApplicationScope
    @Provides
    FileStorage provideFileStorage(Context context) {
        // One FileStorage is shared by UploadProcessor, UploadScheduler and callers of the
        // component.
        return new FileStorage(context);
    }

    @ApplicationScope
    @Provides
    UserPersistence provideUserPersistence(Preferences preferences, ObjectMapper objectMapper) {
        // Receives the same ObjectMapper and Preferences as UserSettings.
        return new UserPersistence(preferences, objectMapper);
    }

    @ApplicationScope
    @Provides
    MixpanelController provideMixpanelController(Context context) {
        //Event tracking middleware instance
        return new MixpanelController(context);
    }

    @ApplicationScope
    @Provides
    EventBus provideEventBus() {
        // Returns EventBus's process-wide default, so code that calls EventBus.getDefault()
        // directly shares a bus with injected consumers.
        return EventBus.getDefault();
    }

    @ApplicationScope
    @Provides
    DorroraDatabase provideDorroraDatabase(Context context) {
        //ORM singleton instance
        return DorroraDatabase.getInstance(context);
    }

    @ApplicationScope
    @Provides
    UploadNotification provideUploadNotification(Context context) {
        // Within this module, only UploadProcessor consumes it.
        return new UploadNotification(context);
    }

    @ApplicationScope
    @Provides
    UploadProcessor provideUploadProcessor(Context context,
                                           UploadsDAO uploadsDAO,
                                           UploadNotification uploadNotification,
                                           FileStorage fileStorage,
                                           EventBus eventBus,
                                           MixpanelController mixpanelController) {
        // Gets the same UploadsDAO, FileStorage, EventBus and MixpanelController instances as the
        // rest of the graph, and is itself handed to UploadScheduler.
        return new UploadProcessor(context,
                uploadsDAO,
                uploadNotification,
                fileStorage,
                eventBus,
                mixpanelController);
    }

    @ApplicationScope
    @Provides
    UploadsDAO provideUploadsDAO(DorroraDatabase database) {
        // The DAO comes from the scoped database, and UploadProcessor and UploadScheduler receive
        // this same instance.
        return database.getUploadsDAO();
    }

    @ApplicationScope
    @Provides
    UploadScheduler provideUploadScheduler(Context context,
                                           NetworkMonitor networkMonitor,
                                           UserPersistence userPersistence,
                                           UploadsDAO uploadsDAO,
                                           UploadProcessor uploadProcessor,
                                           FileStorage fileStorage) {
        //Scheduler to manage uploads
        return new UploadScheduler(context,
                networkMonitor,
                userPersistence,
                uploadsDAO,
                uploadProcessor,
                fileStorage);
    }

    @ApplicationScope
    @Provides
    UploadMediaApi provideUploadMediaApi(@Named("binaryRestClient") RestClient restClient) {
        // Created from the binary client: header-only logging, no authorisation interceptor and no
        // Jackson converter.
        return restClient.create(UploadMediaApi.class);
    }

    @ApplicationScope
    @Provides
    VideoUploadApi provideVideoUploadApi(@Named("dorroraRestClient") RestClient restClient) {
        // Created from the main client, so its calls go through the authorisation interceptor and
        // body-level logging.
        return restClient.create(VideoUploadApi.class);
    }

    @ApplicationScope
    @Provides
    Fetch provideFetch(Context context, @Named("binaryHttp") HttpClient httpClient) {
        // Fetch's own logging is off; network logging comes from the binaryHttp OkHttp client
        // passed to OkHttpDownloader, along with Stetho and host selection. Retry on network gain
        // and auto-start are both enabled.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .enableLogging(false)
                .enableRetryOnNetworkGain(true)
                .enableAutoStart(true)
                .setHttpDownloader(new OkHttpDownloader(httpClient.getClient()))
                .build();

        // Fetch.Impl.getInstance builds the Fetch from this configuration; scoping keeps the first
        // result for later requests.
        Fetch fetch = Fetch.Impl.getInstance(fetchConfiguration);
        return fetch;
    }

    @ApplicationScope
    @Provides
    FileDownloaderNotifications provideFileDownloaderNotifications(Context context) {
        return new FileDownloaderNotifications(context);
    }

    @ApplicationScope
    @Provides
    FileDownloader  provideFileDownloader(Context context,
                                          Fetch fetch,
                                          FileDownloaderNotifications fileDownloaderNotifications) {
        // FileDownloader gets the shared Fetch and its notification helper.
        return new FileDownloader(context, fetch, fileDownloaderNotifications);
    }
}
