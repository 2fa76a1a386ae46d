/*
 * Wires the navigation screen's activity and its fragments to their presenters, using Dagger's
 * DoubleCheck and Preconditions helpers. A Builder supplies an AppComponent, which is required,
 * and a NavigationScreenModule, which is created if absent. The constructor then runs initialize
 * once to chain providers in dependency order. Application-wide services are read through small
 * adapter classes that call AppComponent on every get(), while most screen objects are wrapped in
 * DoubleCheck so each is built once per component. One NavigationScreenPresenter instance is
 * shared by the activity and by every child presenter that takes it, and some presenters are built
 * fresh on each injection.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.email.EmailTemplateApi;
import com.dorrora.android.api.path.features.FeaturesApi;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment_MembersInjector;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment_MembersInjector;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment_MembersInjector;
import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListFragment;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListFragment_MembersInjector;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryListFragment;
import com.dorrora.android.ui.screens.library.list.LibraryListFragment_MembersInjector;
import com.dorrora.android.ui.screens.library.list.LibraryListPresenter;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment_MembersInjector;
import com.dorrora.android.ui.screens.library.list.LibraryTabPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.profile.ProfileFragment;
import com.dorrora.android.ui.screens.profile.ProfileFragment_MembersInjector;
import com.dorrora.android.ui.screens.profile.ProfilePresenter;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment_MembersInjector;
import com.dorrora.android.ui.screens.scripts.list.ScriptListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerNavigationScreenComponent implements NavigationScreenComponent {
  /**
   * Providers wrapped in DoubleCheck.provider cache the first object they return and hand back
   * that same object on later get() calls for the life of this component; a provider assigned
   * without that wrapper builds anew on each call.
   */
  private Provider<NavigationScreenPresenter.View> provideNavigationScreenGatedViewProvider;

  private Provider<DraftsDAO> provideDraftsDAOProvider;

  /**
   * Memoized, so the activity, navigationScreenPresenter() and every child presenter that receives
   * it all see a single instance.
   */
  private Provider<NavigationScreenPresenter> provideNavigationScreenPresenterProvider;

  private Provider<ProfilePresenter.View> provideProfileGatedViewProvider;

  private Provider<UserApi> provideUserServiceProvider;

  private Provider<FeaturesApi> provideFeaturesApiProvider;

  private Provider<WatermarkApi> provideCompanyLogoServiceProvider;

  private Provider<WatermarkController> provideWatermarkControllerProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private Provider<ScriptsApi> provideScriptsApiProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<VideosApi> provideVideosApiProvider;

  private Provider<ContentsApi> provideContentsApiProvider;

  private Provider<ScriptListPresenter.View> provideScriptListGatedViewProvider;

  private Provider<ScriptListPresenter> provideScriptListPresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() asks the module for a new View object.
   */
  private Provider<ActivityListPresenter.View> provideActivityListGatedViewProvider;

  private Provider<MessageApi> provideMessageApiProvider;

  private Provider<ActivityListPresenter> provideEmailsListPresenterProvider;

  private Provider<ActivityListPresenter> provideLinksListPresenterProvider;

  /**
   * The adapter fields below forward each get() to AppComponent without caching; any reuse comes
   * from the DoubleCheck provider that wraps the factory using them.
   */
  private DorroraDatabaseProvider dorroraDatabaseProvider;

  private FileStorageProvider fileStorageProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private UserSettingsProvider userSettingsProvider;

  private BinaryRestClientProvider binaryRestClientProvider;

  private MixpanelControllerProvider mixpanelControllerProvider;

  private EventBusProvider eventBusProvider;

  /**
   * Kept for the get*Presenter methods and inject helpers, which call AppComponent accessors
   * directly instead of going through the adapters.
   */
  private AppComponent appComponent;

  /**
   * Holds the module the builder supplied or created; the unmemoized get* methods pass it to the
   * factories' static proxy methods.
   */
  private NavigationScreenModule navigationScreenModule;

  private Provider<LibraryTabPresenter.View> provideLibraryTabGatedViewProvider;

  private Provider<LibraryTabPresenter> provideLibraryTabPresenterProvider;

  private SessionControllerProvider sessionControllerProvider;

  /**
   * Private so instances come only from Builder.build(), which has already checked that an
   * AppComponent is set.
   */
  private DaggerNavigationScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ContactListPresenter on every call, with a new gated View from the module,
   * instead of caching it. Injecting two ContactListFragment objects therefore yields two
   * presenters that still share the memoized ContactApi and NavigationScreenPresenter. Each
   * AppComponent lookup throws NullPointerException with the shown message if it returns null.
   */
  private ContactListPresenter getContactListPresenter() {
    return NavigationScreenModule_ProvideContactListPresenterFactory.proxyProvideContactListPresenter(navigationScreenModule, NavigationScreenModule_ProvideContactListGatedViewFactory.proxyProvideContactListGatedView(navigationScreenModule), Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method"), provideContactApiProvider.get(), Preconditions.checkNotNull(appComponent.userSettings(), "Cannot return null from a non-@Nullable component method"), provideNavigationScreenPresenterProvider.get());
  }

  /**
   * Like getContactListPresenter, this builds a fresh presenter and View on each call. The videos
   * and contents APIs and the navigation presenter come from memoized providers, while the network
   * monitor, settings, event bus and the other AppComponent services are read directly at the
   * moment of the call.
   */
  private LibraryListPresenter getLibraryListPresenter() {
    return NavigationScreenModule_ProvideLibraryListPresenterFactory.proxyProvideLibraryListPresenter(navigationScreenModule, NavigationScreenModule_ProvideLibraryListGatedViewFactory.proxyProvideLibraryListGatedView(navigationScreenModule), Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method"), provideNavigationScreenPresenterProvider.get(), Preconditions.checkNotNull(appComponent.userSettings(), "Cannot return null from a non-@Nullable component method"), provideVideosApiProvider.get(), provideContentsApiProvider.get(), Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.mixpanelController(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Not memoized: each call asks the module for a new EmailTemplateApi built on the current
   * dorroraRestClient(), so every email template presenter gets its own API object.
   */
  private EmailTemplateApi getEmailTemplateApi() {
    return NavigationScreenModule_ProvideEmailTemplateApiApiFactory.proxyProvideEmailTemplateApiApi(navigationScreenModule, Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a fresh presenter, View and EmailTemplateApi each time an EmailTemplateListFragment is
   * injected; only the navigation presenter is shared.
   */
  private EmailTemplateListPresenter getEmailTemplateListPresenter() {
    return NavigationScreenModule_ProvideEmailTemplateListPresenterFactory.proxyProvideEmailTemplateListPresenter(navigationScreenModule, NavigationScreenModule_ProvideEmailTemplateListPresenterGatedViewFactory.proxyProvideEmailTemplateListPresenterGatedView(navigationScreenModule), Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method"), getEmailTemplateApi(), provideNavigationScreenPresenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters in this method: each factory's create call captures the provider objects it is
    // given, so every provider must be assigned before any factory that takes it. Moving a line
    // above its dependencies would pass a field that is still null into that factory.
    this.provideNavigationScreenGatedViewProvider = DoubleCheck.provider(NavigationScreenModule_ProvideNavigationScreenGatedViewFactory.create(builder.navigationScreenModule));
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.dorroraDatabaseProvider = new DorroraDatabaseProvider(builder.appComponent);
    // Depends on dorroraDatabaseProvider, which is why that adapter is assigned on the line
    // before.
    this.provideDraftsDAOProvider = DoubleCheck.provider(NavigationScreenModule_ProvideDraftsDAOFactory.create(builder.navigationScreenModule, dorroraDatabaseProvider));
    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    this.mixpanelControllerProvider = new MixpanelControllerProvider(builder.appComponent);
    // Takes six providers, all assigned above. Because it is memoized, they are resolved once,
    // when the first injection or child presenter requests the navigation presenter.
    this.provideNavigationScreenPresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideNavigationScreenPresenterFactory.create(builder.navigationScreenModule, provideNavigationScreenGatedViewProvider, userSettingsProvider, provideDraftsDAOProvider, fileStorageProvider, userPersistenceProvider, mixpanelControllerProvider));
    this.provideProfileGatedViewProvider = DoubleCheck.provider(NavigationScreenModule_ProvideProfileGatedViewFactory.create(builder.navigationScreenModule));
    this.sessionControllerProvider = new SessionControllerProvider(builder.appComponent);
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);
    // The API services built from dorroraRestClientProvider are memoized, so the REST client is
    // read from AppComponent only when each service is first requested.
    this.provideUserServiceProvider = DoubleCheck.provider(NavigationScreenModule_ProvideUserServiceFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    this.provideFeaturesApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideFeaturesApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    // The logo service uses the binary REST client rather than dorroraRestClientProvider, unlike
    // the other API services here.
    this.binaryRestClientProvider = new BinaryRestClientProvider(builder.appComponent);
    this.provideCompanyLogoServiceProvider = DoubleCheck.provider(NavigationScreenModule_ProvideCompanyLogoServiceFactory.create(builder.navigationScreenModule, binaryRestClientProvider));
    // Combines file storage, user persistence and the memoized logo service, so the watermark
    // controller and the WatermarkApi it receives are each built once.
    this.provideWatermarkControllerProvider = DoubleCheck.provider(NavigationScreenModule_ProvideWatermarkControllerFactory.create(builder.navigationScreenModule, fileStorageProvider, userPersistenceProvider, provideCompanyLogoServiceProvider));
    // Depends on the shared navigation presenter and watermark controller, so both must be
    // assigned earlier. Being memoized, the same profile presenter is injected into both
    // NavigationScreenActivity and ProfileFragment.
    this.provideProfilePresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideProfilePresenterFactory.create(builder.navigationScreenModule, provideProfileGatedViewProvider, sessionControllerProvider, networkMonitorProvider, userPersistenceProvider, provideNavigationScreenPresenterProvider, provideUserServiceProvider, provideFeaturesApiProvider, provideWatermarkControllerProvider, fileStorageProvider));
    // Assigned here for the direct-call helpers; those run only after construction, so placing
    // this after the providers above does no harm.
    this.appComponent = builder.appComponent;
    this.navigationScreenModule = builder.navigationScreenModule;
    this.provideContactApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideContactApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    this.provideVideosApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideVideosApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    this.provideContentsApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideContentsApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    this.provideScriptListGatedViewProvider = DoubleCheck.provider(NavigationScreenModule_ProvideScriptListGatedViewFactory.create(builder.navigationScreenModule));
    this.provideScriptsApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideScriptsApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    // Cached, so repeated ScriptListFragment injections receive the same presenter, unlike
    // contacts, library list and email templates, which are built per injection.
    this.provideScriptListPresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideScriptListPresenterFactory.create(builder.navigationScreenModule, provideScriptListGatedViewProvider, networkMonitorProvider, provideNavigationScreenPresenterProvider, userSettingsProvider, provideScriptsApiProvider, userPersistenceProvider));
    // Must stay unwrapped for the emails and links presenters to keep separate View objects;
    // wrapping it in DoubleCheck would make them share one.
    this.provideActivityListGatedViewProvider = NavigationScreenModule_ProvideActivityListGatedViewFactory.create(builder.navigationScreenModule);
    // Memoized MessageApi, assigned before the two activity-list presenters that take it.
    this.provideMessageApiProvider = DoubleCheck.provider(NavigationScreenModule_ProvideMessageApiFactory.create(builder.navigationScreenModule, dorroraRestClientProvider));
    this.eventBusProvider = new EventBusProvider(builder.appComponent);
    // The emails and links presenters are separate memoized instances. Each receives its own
    // ActivityListPresenter.View object from provideActivityListGatedViewProvider; both get the
    // same MessageApi.
    this.provideEmailsListPresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideEmailsListPresenterFactory.create(builder.navigationScreenModule, provideActivityListGatedViewProvider, networkMonitorProvider, provideNavigationScreenPresenterProvider, provideMessageApiProvider, userPersistenceProvider, eventBusProvider));
    this.provideLinksListPresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideLinksListPresenterFactory.create(builder.navigationScreenModule, provideActivityListGatedViewProvider, networkMonitorProvider, provideNavigationScreenPresenterProvider, provideMessageApiProvider, userPersistenceProvider, eventBusProvider));
    // The library tab presenter's only dependency is this View provider, so it reads no
    // AppComponent service.
    this.provideLibraryTabGatedViewProvider = DoubleCheck.provider(NavigationScreenModule_ProvideLibraryTabGatedViewFactory.create(builder.navigationScreenModule));
    this.provideLibraryTabPresenterProvider = DoubleCheck.provider(NavigationScreenModule_ProvideLibraryTabPresenterFactory.create(builder.navigationScreenModule, provideLibraryTabGatedViewProvider));
  }

  @Override
  public void inject(NavigationScreenActivity navigationScreenActivity) {
    injectNavigationScreenActivity(navigationScreenActivity);
  }

  @Override
  public NavigationScreenPresenter navigationScreenPresenter() {
    return provideNavigationScreenPresenterProvider.get();
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(ContactListFragment contactListFragment) {
    // Each call builds a new presenter through getContactListPresenter, so injecting the same
    // fragment twice sets a different presenter instance the second time.
    injectContactListFragment(contactListFragment);
  }

  @Override
  public void inject(LibraryListFragment libraryListFragment) {
    injectLibraryListFragment(libraryListFragment);
  }

  @Override
  public void inject(ScriptListFragment scriptListFragment) {
    injectScriptListFragment(scriptListFragment);
  }

  @Override
  public void inject(EmailsListFragment emailsListFragment) {
    injectEmailsListFragment(emailsListFragment);
  }

  @Override
  public void inject(LinksListFragment linksListFragment) {
    injectLinksListFragment(linksListFragment);
  }

  @Override
  public void inject(LibraryTabFragment libraryTabFragment) {
    injectLibraryTabFragment(libraryTabFragment);
  }

  @Override
  public void inject(EmailTemplateListFragment emailTemplateListFragment) {
    injectEmailTemplateListFragment(emailTemplateListFragment);
  }

  private NavigationScreenActivity injectNavigationScreenActivity(NavigationScreenActivity instance) {
    // Resolving the navigation presenter first means it is already cached when the profile
    // presenter's factory asks for it; either order yields the same two instances.
    NavigationScreenActivity_MembersInjector.injectPresenter(instance, provideNavigationScreenPresenterProvider.get());
    NavigationScreenActivity_MembersInjector.injectProfilePresenter(instance, provideProfilePresenterProvider.get());
    // User persistence is read from AppComponent on each injection; a null result throws
    // NullPointerException rather than injecting null.
    NavigationScreenActivity_MembersInjector.injectUserPersistence(instance, Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    return instance;
  }

  private ContactListFragment injectContactListFragment(ContactListFragment instance) {
    ContactListFragment_MembersInjector.injectPresenter(instance, getContactListPresenter());
    return instance;
  }

  private LibraryListFragment injectLibraryListFragment(LibraryListFragment instance) {
    // A new presenter chain from getLibraryListPresenter on every injection.
    LibraryListFragment_MembersInjector.injectPresenter(instance, getLibraryListPresenter());
    return instance;
  }

  private ScriptListFragment injectScriptListFragment(ScriptListFragment instance) {
    // The memoized script list presenter plus a fresh user persistence lookup, both set on every
    // injection.
    ScriptListFragment_MembersInjector.injectPresenter(instance, provideScriptListPresenterProvider.get());
    ScriptListFragment_MembersInjector.injectUserPersistence(instance, Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmailsListFragment injectEmailsListFragment(EmailsListFragment instance) {
    // Re-injecting an EmailsListFragment gives back the presenter cached on first use, not a new
    // one.
    EmailsListFragment_MembersInjector.injectPresenter(instance, provideEmailsListPresenterProvider.get());
    EmailsListFragment_MembersInjector.injectUserPersistence(instance, Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LinksListFragment injectLinksListFragment(LinksListFragment instance) {
    // The links presenter is a separate DoubleCheck from the emails one even though both factories
    // take the same providers, so this fragment never receives the emails presenter.
    LinksListFragment_MembersInjector.injectPresenter(instance, provideLinksListPresenterProvider.get());
    LinksListFragment_MembersInjector.injectUserPersistence(instance, Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LibraryTabFragment injectLibraryTabFragment(LibraryTabFragment instance) {
    // Memoized, so every LibraryTabFragment injected by this component shares one presenter.
    LibraryTabFragment_MembersInjector.injectPresenter(instance, provideLibraryTabPresenterProvider.get());
    return instance;
  }

  private EmailTemplateListFragment injectEmailTemplateListFragment(EmailTemplateListFragment instance) {
    // Each EmailTemplateListFragment injection builds its own presenter chain through
    // getEmailTemplateListPresenter.
    EmailTemplateListFragment_MembersInjector.injectPresenter(instance, getEmailTemplateListPresenter());
    return instance;
  }

  /**
   * Collects the two inputs; the setters reject null immediately, while a missing AppComponent is
   * detected only in build().
   */
  public static final class Builder {
    private NavigationScreenModule navigationScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Creates a default NavigationScreenModule when none was supplied but throws
     * IllegalStateException naming AppComponent when that is missing. For example,
     * builder().build() with no setter calls fails, while builder().appComponent(app).build()
     * succeeds with a new module.
     */
    public NavigationScreenComponent build() {
      if (navigationScreenModule == null) {
        this.navigationScreenModule = new NavigationScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigationScreenComponent(this);
    }

    public Builder navigationScreenModule(NavigationScreenModule navigationScreenModule) {
      // Rejects null with NullPointerException, so null cannot be passed to request the default
      // module; skipping this call does that.
      this.navigationScreenModule = Preconditions.checkNotNull(navigationScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Required before build(); null is rejected here rather than later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below follows the same shape: it holds the AppComponent and on each get() calls
   * one accessor, throwing NullPointerException with the shown message if that returns null. No
   * result is cached in the adapter itself.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final AppComponent appComponent;

    EventBusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      // Read on every call; the emails and links presenters resolve it through their memoized
      // providers, while getLibraryListPresenter calls appComponent.eventBus() directly.
      return Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to binaryRestClient(), which is distinct from dorroraRestClient() even though both
   * return RestClient. The two adapters must not be swapped.
   */
  private static class BinaryRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    BinaryRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      // Read on every call, so only the memoized logo service limits how often binaryRestClient()
      // is consulted.
      return Preconditions.checkNotNull(appComponent.binaryRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      // Besides the memoized API services, getEmailTemplateApi also reads dorroraRestClient()
      // directly, once per call.
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // The get*Presenter methods also call networkMonitor() directly, so it is fetched from
      // AppComponent again on every such presenter build.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionControllerProvider implements Provider<SessionController> {
    private final AppComponent appComponent;

    SessionControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionController get() {
      // Only the profile presenter's factory takes this adapter.
      return Preconditions.checkNotNull(appComponent.sessionController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MixpanelControllerProvider implements Provider<MixpanelController> {
    private final AppComponent appComponent;

    MixpanelControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MixpanelController get() {
      // Used by the navigation presenter through this adapter and by getLibraryListPresenter
      // directly.
      return Preconditions.checkNotNull(appComponent.mixpanelController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      // Taken by the navigation, watermark, profile, script list and both activity-list factories,
      // while several inject helpers and getLibraryListPresenter call
      // appComponent.userPersistence() directly.
      return Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      // Taken by the navigation presenter, watermark controller and profile presenter factories.
      return Preconditions.checkNotNull(appComponent.fileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read lazily. DorroraDatabase is first requested only when the drafts DAO provider is first
   * resolved, and it is resolved once because that provider is memoized.
   */
  private static class DorroraDatabaseProvider implements Provider<DorroraDatabase> {
    private final AppComponent appComponent;

    DorroraDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DorroraDatabase get() {
      return Preconditions.checkNotNull(appComponent.dorroraDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserSettingsProvider implements Provider<UserSettings> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      // Used by the navigation and script list presenter factories; the contact and library list
      // builders call userSettings() directly.
      return Preconditions.checkNotNull(appComponent.userSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
