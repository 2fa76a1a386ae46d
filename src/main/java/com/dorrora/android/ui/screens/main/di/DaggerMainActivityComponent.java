/*
 * Implements MainActivityComponent by wiring providers by hand. Builder collects a required
 * AppComponent and an optional MainActivityModule, and the constructor hands it to initialize,
 * which builds the provider graph once. inject then fills a MainActivity's preferences and
 * presenter. Objects that come from AppComponent are fetched fresh on each get() through small
 * adapter classes that reject null. The gated view, the drafts DAO and the presenter are wrapped
 * in DoubleCheck, so each is created at most once per component instance. The presenter and its
 * scoped inputs are only built on the first inject.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.main.MainActivityPresenter;
import com.dorrora.android.ui.screens.main.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Kept after initialize because injectMainActivity reads preferences straight from it instead of
   * through a provider.
   */
  private AppComponent appComponent;

  /**
   * Memoized by DoubleCheck, so the presenter and any later consumer of this provider share one
   * View object per component.
   */
  private Provider<MainActivityPresenter.View> provideNavigationScreenGatedViewProvider;

  /**
   * These adapter providers keep no state beyond AppComponent, so whether repeated gets return the
   * same object is decided by AppComponent, not here.
   */
  private UserSettingsProvider userSettingsProvider;

  private DorroraDatabaseProvider dorroraDatabaseProvider;

  private Provider<DraftsDAO> provideDraftsDAOProvider;

  private FileStorageProvider fileStorageProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private MixpanelControllerProvider mixpanelControllerProvider;

  private SessionControllerProvider sessionControllerProvider;

  /**
   * Created on its first get(); every later get() on this component returns that same presenter.
   */
  private Provider<MainActivityPresenter> provideMainActivityPresenterProvider;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a factory that takes it is created.
   * Otherwise the factory would capture a null field and fail with NullPointerException on its
   * first get(), as with dorroraDatabaseProvider before the drafts DAO factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideNavigationScreenGatedViewProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideNavigationScreenGatedViewFactory.create(
                builder.mainActivityModule));
    this.userSettingsProvider = new UserSettingsProvider(builder.appComponent);
    this.dorroraDatabaseProvider = new DorroraDatabaseProvider(builder.appComponent);
    // The database is read only when the DAO is first requested, and the DAO is then reused for
    // the component's lifetime.
    this.provideDraftsDAOProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideDraftsDAOFactory.create(
                builder.mainActivityModule, dorroraDatabaseProvider));
    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    this.mixpanelControllerProvider = new MixpanelControllerProvider(builder.appComponent);
    this.sessionControllerProvider = new SessionControllerProvider(builder.appComponent);
    // Arguments follow the parameter order of MainActivityModule.provideMainActivityPresenter.
    // Seven providers feed it, and none of them is called until the presenter's first get().
    this.provideMainActivityPresenterProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideMainActivityPresenterFactory.create(
                builder.mainActivityModule,
                provideNavigationScreenGatedViewProvider,
                userSettingsProvider,
                provideDraftsDAOProvider,
                fileStorageProvider,
                userPersistenceProvider,
                mixpanelControllerProvider,
                sessionControllerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Preferences are injected before the presenter. Injecting two activities through one component
   * gives both the same presenter, because the presenter provider is memoized.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // A null from appComponent.preferences() raises NullPointerException with this message instead
    // of leaving the field null.
    MainActivity_MembersInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectPresenter(
        instance, provideMainActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Single-use setup holder; build reads its fields once in initialize and keeps no reference to
   * the Builder afterwards.
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module falls back to a new MainActivityModule, but AppComponent has no default.
     * builder().build() without appComponent(...) throws IllegalStateException naming
     * AppComponent's canonical class name.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, rather than silently falling back to the
     * default module in build.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The same pattern repeats in each adapter below: forward to one AppComponent method on every
   * get() and turn a null result into NullPointerException.
   */
  private static class UserSettingsProvider implements Provider<UserSettings> {
    private final AppComponent appComponent;

    UserSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      return Preconditions.checkNotNull(
          appComponent.userSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DorroraDatabaseProvider implements Provider<DorroraDatabase> {
    private final AppComponent appComponent;

    DorroraDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DorroraDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraDatabase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      return Preconditions.checkNotNull(
          appComponent.fileStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      return Preconditions.checkNotNull(
          appComponent.userPersistence(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MixpanelControllerProvider implements Provider<MixpanelController> {
    private final AppComponent appComponent;

    MixpanelControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MixpanelController get() {
      return Preconditions.checkNotNull(
          appComponent.mixpanelController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionControllerProvider implements Provider<SessionController> {
    private final AppComponent appComponent;

    SessionControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNull(
          appComponent.sessionController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
