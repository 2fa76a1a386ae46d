/*
 * Wires the app's object graph for Dagger. A builder takes an AppModule, initialization turns each
 * of the module's provision methods into a memoizing provider, and the component then hands out
 * objects through accessor methods or fills fields of existing instances through inject methods.
 * DoubleCheck wraps every provider, so one instance per component is built on first request and
 * reused afterwards. Building one object pulls its dependencies through the providers it was
 * created with. The same module yields three HTTP clients and three REST clients (OAuth,
 * authorised REST and binary), and the binary HTTP client also feeds the Fetch download engine.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.api.path.oauth.OauthApi;
import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.path.video.VideoUploadApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.controllers.AuthorisationInterceptor_MembersInjector;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.debug.drawer.EndpointModule;
import com.dorrora.android.debug.drawer.EndpointModule_MembersInjector;
import com.dorrora.android.media.glide.OkHttp3GlideModule;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.download.FileDownloaderNotifications;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadIntentService;
import com.dorrora.android.services.upload.UploadIntentService_MembersInjector;
import com.dorrora.android.services.upload.UploadNotification;
import com.dorrora.android.services.upload.UploadProcessor;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.tonyodev.fetch2.Fetch;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Provider fields are the component's only state, so two components built from two builders each
 * memoize their own instances.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every provider field is assigned exactly once in initialize and never reassigned. The fields
     * cannot be final because assignment happens in that method rather than in the constructor.
     */
    private Provider<Context> providesAppContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<NetworkMonitor> provideNetworkMonitorProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    private Provider<CallAdapter.Factory> provideRxJava2CallAdapterFactoryProvider;

    private Provider<HttpLoggingInterceptor> provideHttpBodyLoggingInterceptorProvider;

    private Provider<StethoInterceptor> provideStethoInterceptorProvider;

    /**
     * The OAuth, authorised REST and binary clients share the HttpClient type and differ only by
     * which field and factory supply them. Swapping two of these fields would hand the wrong
     * client to its dependents without any compile error.
     */
    private Provider<HttpClient> provideOAuthHttpClientProvider;

    private Provider<RestClient> provideOAuthRestClientProvider;

    private Provider<OauthApi> provideOauthServiceProvider;

    private Provider<AuthorisationController> provideAuthorisationControllerProvider;

    private Provider<ObjectMapper> provideObjectMapperProvider;

    private Provider<UserPersistence> provideUserPersistenceProvider;

    private Provider<UserSettings> provideUserSettingsProvider;

    private Provider<DorroraDatabase> provideDorroraDatabaseProvider;

    private Provider<UploadsDAO> provideUploadsDAOProvider;

    private Provider<UploadNotification> provideUploadNotificationProvider;

    private Provider<FileStorage> provideFileStorageProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<MixpanelController> provideMixpanelControllerProvider;

    private Provider<UploadProcessor> provideUploadProcessorProvider;

    private Provider<UploadScheduler> provideUploadSchedulerProvider;

    private Provider<SessionController> provideSessionControllerProvider;

    private Provider<AuthorisationInterceptor> provideAuthorisationInterceptorProvider;

    private Provider<HttpClient> provideRestHttpClientProvider;

    private Provider<RestClient> provideDorroraRestClientProvider;

    private Provider<HttpLoggingInterceptor> provideHttpHeaderLoggingInterceptorProvider;

    private Provider<HttpClient> provideBinaryHttpClientProvider;

    private Provider<RestClient> provideBinaryRestClientProvider;

    private Provider<Fetch> provideFetchProvider;

    private Provider<FileDownloaderNotifications> provideFileDownloaderNotificationsProvider;

    private Provider<FileDownloader> provideFileDownloaderProvider;

    private Provider<VideoUploadApi> provideVideoUploadApiProvider;

    private Provider<UploadMediaApi> provideUploadMediaApiProvider;

    /**
     * Runs initialize before the instance escapes, so every accessor and inject method can rely on
     * all provider fields being non-null.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * An AppModule must be given to the returned builder before build is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each provider is created after every provider it takes, because a factory captures the
        // field value at create time. Moving a line above one of its dependencies would pass null
        // into that factory. Nothing is instantiated here; objects are built on their first get().
        this.providesAppContextProvider = DoubleCheck.provider(AppModule_ProvidesAppContextFactory.create(builder.appModule));
        this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        this.provideNetworkMonitorProvider = DoubleCheck.provider(AppModule_ProvideNetworkMonitorFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        // The converter factory reaches only the OAuth and authorised REST clients; the binary
        // REST client gets the call adapter factory but no converter.
        this.provideConverterFactoryProvider = DoubleCheck.provider(AppModule_ProvideConverterFactoryFactory.create(builder.appModule));
        this.provideRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(AppModule_ProvideRxJava2CallAdapterFactoryFactory.create(builder.appModule));
        this.provideHttpBodyLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpBodyLoggingInterceptorFactory.create(builder.appModule));
        this.provideStethoInterceptorProvider = DoubleCheck.provider(AppModule_ProvideStethoInterceptorFactory.create(builder.appModule));
        // The OAuth client carries the body logging and Stetho interceptors but no authorisation
        // interceptor, so OauthApi calls never depend on SessionController. The Stetho interceptor
        // is the same memoized instance given to the other two HTTP clients.
        this.provideOAuthHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOAuthHttpClientFactory.create(
                        builder.appModule,
                        this.provideHttpBodyLoggingInterceptorProvider,
                        this.provideStethoInterceptorProvider,
                        this.providePreferencesProvider));
        this.provideOAuthRestClientProvider = DoubleCheck.provider(AppModule_ProvideOAuthRestClientFactory.create(
                        builder.appModule,
                        this.provideConverterFactoryProvider,
                        this.provideRxJava2CallAdapterFactoryProvider,
                        this.provideOAuthHttpClientProvider,
                        this.providePreferencesProvider));
        this.provideOauthServiceProvider = DoubleCheck.provider(AppModule_ProvideOauthServiceFactory.create(
                        builder.appModule,
                        this.provideOAuthRestClientProvider));
        // AuthorisationController reaches OauthApi through the OAuth REST client, not through the
        // authorised REST client.
        this.provideAuthorisationControllerProvider = DoubleCheck.provider(AppModule_ProvideAuthorisationControllerFactory.create(
                        builder.appModule,
                        this.provideOauthServiceProvider,
                        this.providePreferencesProvider));
        this.provideObjectMapperProvider = DoubleCheck.provider(AppModule_ProvideObjectMapperFactory.create(builder.appModule));
        // UserPersistence and UserSettings receive the same Preferences and ObjectMapper
        // instances.
        this.provideUserPersistenceProvider = DoubleCheck.provider(AppModule_ProvideUserPersistenceFactory.create(
                        builder.appModule,
                        this.providePreferencesProvider,
                        this.provideObjectMapperProvider));
        this.provideUserSettingsProvider = DoubleCheck.provider(AppModule_ProvideUserSettingsFactory.create(
                        builder.appModule,
                        this.providePreferencesProvider,
                        this.provideObjectMapperProvider));
        this.provideDorroraDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDorroraDatabaseFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        this.provideUploadsDAOProvider = DoubleCheck.provider(AppModule_ProvideUploadsDAOFactory.create(
                        builder.appModule,
                        this.provideDorroraDatabaseProvider));
        this.provideUploadNotificationProvider = DoubleCheck.provider(AppModule_ProvideUploadNotificationFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        this.provideFileStorageProvider = DoubleCheck.provider(AppModule_ProvideFileStorageFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        this.provideEventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(builder.appModule));
        this.provideMixpanelControllerProvider = DoubleCheck.provider(AppModule_ProvideMixpanelControllerFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        // UploadProcessor and UploadScheduler share one UploadsDAO and one FileStorage, so both
        // work on the same objects.
        this.provideUploadProcessorProvider = DoubleCheck.provider(AppModule_ProvideUploadProcessorFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.provideUploadsDAOProvider,
                        this.provideUploadNotificationProvider,
                        this.provideFileStorageProvider,
                        this.provideEventBusProvider, this.provideMixpanelControllerProvider));
        this.provideUploadSchedulerProvider = DoubleCheck.provider(AppModule_ProvideUploadSchedulerFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.provideNetworkMonitorProvider,
                        this.provideUserPersistenceProvider,
                        this.provideUploadsDAOProvider,
                        this.provideUploadProcessorProvider,
                        this.provideFileStorageProvider));
        // The first get() on this provider also builds UploadScheduler, and through it
        // UploadProcessor, the database, NetworkMonitor and the Mixpanel controller, unless they
        // already exist.
        this.provideSessionControllerProvider = DoubleCheck.provider(AppModule_ProvideSessionControllerFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.providePreferencesProvider,
                        this.provideUserPersistenceProvider,
                        this.provideUserSettingsProvider,
                        this.provideUploadSchedulerProvider,
                        this.provideMixpanelControllerProvider));
        // This interceptor gets SessionController through its factory, while instances passed to
        // inject(AuthorisationInterceptor) receive a lazy AuthorisationController instead.
        this.provideAuthorisationInterceptorProvider = DoubleCheck.provider(AppModule_ProvideAuthorisationInterceptorFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.provideSessionControllerProvider));
        // The only interceptor difference from the OAuth client is the authorisation interceptor.
        // Because of it, the first request for this client builds the whole session chain above.
        this.provideRestHttpClientProvider = DoubleCheck.provider(AppModule_ProvideRestHttpClientFactory.create(
                        builder.appModule,
                        this.provideHttpBodyLoggingInterceptorProvider,
                        this.provideStethoInterceptorProvider,
                        this.provideAuthorisationInterceptorProvider,
                        this.providePreferencesProvider));
        this.provideDorroraRestClientProvider = DoubleCheck.provider(AppModule_ProvideDorroraRestClientFactory.create(
                        builder.appModule,
                        this.provideConverterFactoryProvider,
                        this.provideRxJava2CallAdapterFactoryProvider,
                        this.provideRestHttpClientProvider,
                        this.providePreferencesProvider));
        // A second HttpLoggingInterceptor binding, kept apart from the body one; only the binary
        // client uses it.
        this.provideHttpHeaderLoggingInterceptorProvider = DoubleCheck.provider(AppModule_ProvideHttpHeaderLoggingInterceptorFactory.create(builder.appModule));
        // The binary HTTP client backs both the binary REST client and Fetch, so binary uploads
        // and downloads go through one client instance.
        this.provideBinaryHttpClientProvider = DoubleCheck.provider(AppModule_ProvideBinaryHttpClientFactory.create(
                        builder.appModule,
                        this.provideHttpHeaderLoggingInterceptorProvider,
                        this.provideStethoInterceptorProvider,
                        this.providePreferencesProvider));
        this.provideBinaryRestClientProvider = DoubleCheck.provider(AppModule_ProvideBinaryRestClientFactory.create(
                        builder.appModule,
                        this.provideRxJava2CallAdapterFactoryProvider,
                        this.provideBinaryHttpClientProvider,
                        this.providePreferencesProvider));
        this.provideFetchProvider = DoubleCheck.provider(AppModule_ProvideFetchFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.provideBinaryHttpClientProvider));
        this.provideFileDownloaderNotificationsProvider = DoubleCheck.provider(AppModule_ProvideFileDownloaderNotificationsFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider));
        // The chain runs from FileDownloader to Fetch to the binary HTTP client, so the first
        // fileDownloader() call builds all three.
        this.provideFileDownloaderProvider = DoubleCheck.provider(AppModule_ProvideFileDownloaderFactory.create(
                        builder.appModule,
                        this.providesAppContextProvider,
                        this.provideFetchProvider,
                        this.provideFileDownloaderNotificationsProvider));
        // VideoUploadApi goes through the authorised REST client, while UploadMediaApi below goes
        // through the binary one.
        this.provideVideoUploadApiProvider = DoubleCheck.provider(AppModule_ProvideVideoUploadApiFactory.create(
                        builder.appModule,
                        this.provideDorroraRestClientProvider));
        this.provideUploadMediaApiProvider = DoubleCheck.provider(AppModule_ProvideUploadMediaApiFactory.create(
                        builder.appModule,
                        this.provideBinaryRestClientProvider));
    }

    /**
     * The inject methods fill fields of objects created elsewhere; each delegates to a private
     * helper and discards the instance it returns.
     */
    @Override
    public void inject(AuthorisationInterceptor authorisationInterceptor) {
        injectAuthorisationInterceptor(authorisationInterceptor);
    }

    @Override
    public void inject(EndpointModule endpointModule) {
        injectEndpointModule(endpointModule);
    }

    @Override
    public void inject(UploadIntentService uploadIntentService) {
        injectUploadIntentService(uploadIntentService);
    }

    /**
     * Each accessor returns the memoized instance, so repeated calls give the same object; the
     * first call builds it and any dependency not yet built.
     */
    @Override
    public Preferences preferences() {
        return providePreferencesProvider.get();
    }

    @Override
    public NetworkMonitor networkMonitor() {
        return provideNetworkMonitorProvider.get();
    }

    @Override
    public AuthorisationController authorisationController() {
        return provideAuthorisationControllerProvider.get();
    }

    @Override
    public SessionController sessionController() {
        return provideSessionControllerProvider.get();
    }

    @Override
    public UserSettings userSettings() {
        return provideUserSettingsProvider.get();
    }

    /**
     * This method and binaryRestClient() return different RestClient instances of the same type;
     * the method name is the only way a caller picks one.
     */
    @Override
    public RestClient dorroraRestClient() {
        return provideDorroraRestClientProvider.get();
    }

    @Override
    public RestClient binaryRestClient() {
        return provideBinaryRestClientProvider.get();
    }

    @Override
    public HttpClient binaryHttpClient() {
        return provideBinaryHttpClientProvider.get();
    }

    @Override
    public FileStorage fileStorage() {
        return provideFileStorageProvider.get();
    }

    @Override
    public UserPersistence userPersistence() {
        return provideUserPersistenceProvider.get();
    }

    @Override
    public MixpanelController mixpanelController() {
        return provideMixpanelControllerProvider.get();
    }

    @Override
    public EventBus eventBus() {
        return provideEventBusProvider.get();
    }

    @Override
    public DorroraDatabase dorroraDatabase() {
        return provideDorroraDatabaseProvider.get();
    }

    @Override
    public UploadScheduler uploadScheduler() {
        return provideUploadSchedulerProvider.get();
    }

    @Override
    public UploadsDAO uploadsDao() {
        return provideUploadsDAOProvider.get();
    }

    @Override
    public FileDownloader fileDownloader() {
        return provideFileDownloaderProvider.get();
    }

    // The Glide module has no injected members.
    @Override
    public void inject(OkHttp3GlideModule glideModule) {
    }

    private AuthorisationInterceptor injectAuthorisationInterceptor(AuthorisationInterceptor instance) {
        // DoubleCheck.lazy wraps the memoizing provider in a Lazy, so no controller is built
        // during injection. It is built on the first get() of that Lazy, and every get() returns
        // the same instance that authorisationController() returns.
        AuthorisationInterceptor_MembersInjector.injectAuthorisationControllerLazy(
                instance,
                DoubleCheck.lazy(provideAuthorisationControllerProvider));
        return instance;
    }

    private EndpointModule injectEndpointModule(EndpointModule instance) {
        // Unlike the interceptor's field, these are filled eagerly, so injecting an EndpointModule
        // builds SessionController and its whole chain at that moment.
        EndpointModule_MembersInjector.injectSessionController(
                instance,
                provideSessionControllerProvider.get());
        EndpointModule_MembersInjector.injectPreferences(
                instance,
                providePreferencesProvider.get());
        return instance;
    }

    private UploadIntentService injectUploadIntentService(UploadIntentService instance) {
        // All four fields are filled eagerly. The VideoUploadApi and UploadMediaApi lookups build
        // the authorised and binary REST stacks if they do not exist yet. Reordering these calls
        // changes only when objects are built, not which instances are injected.
        UploadIntentService_MembersInjector.injectUploadNotification(instance, provideUploadNotificationProvider.get());
        UploadIntentService_MembersInjector.injectUploadProcessor(instance, provideUploadProcessorProvider.get());
        UploadIntentService_MembersInjector.injectVideoUploadApi(instance, provideVideoUploadApiProvider.get());
        UploadIntentService_MembersInjector.injectUploadMediaApi(instance, provideUploadMediaApiProvider.get());
        return instance;
    }

    /**
     * Holds the one module the component needs. build may be called more than once, and each call
     * returns a new component with its own singletons.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Fails fast with the module's canonical class name when appModule was never called,
            // rather than letting each factory receive a null module.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Passing null makes Preconditions.checkNotNull throw a NullPointerException, so the
            // field can be null only if this setter was never called. A second call replaces the
            // earlier module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
