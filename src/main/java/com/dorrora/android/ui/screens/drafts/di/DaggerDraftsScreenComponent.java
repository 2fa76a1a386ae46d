/*
 * Builds the drafts screen's object graph. Its builder takes a required AppComponent and an
 * optional DraftsScreenModule, initialize wires the providers, and inject sets the fragment's
 * presenter. The gated view and the presenter are wrapped in DoubleCheck, so each component
 * creates them at most once and returns that instance afterwards. The four app services are
 * fetched from AppComponent on every get through small adapter providers. Because the fragment
 * stores the component in ComponentManager, every fragment injected from it shares one presenter.
 */
package com.dorrora.android.ui.screens.drafts.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.drafts.DraftsScreenFragments;
import com.dorrora.android.ui.screens.drafts.DraftsScreenFragments_MembersInjector;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDraftsScreenComponent implements DraftsScreenComponent {
  /**
   * Held through DoubleCheck, so one gated view per component, and it is the same instance handed
   * to the presenter.
   */
  private Provider<DraftsScreenPresenter.View> provideGatedViewProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private UploadsDaoProvider uploadsDaoProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private FileStorageProvider fileStorageProvider;

  private Provider<DraftsScreenPresenter> provideUploadDetailsScreenPresenterProvider;

  private DaggerDraftsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created before the presenter provider because that factory takes this provider as an
    // argument.
    this.provideGatedViewProvider = DoubleCheck.provider(DraftsScreenModule_ProvideGatedViewFactory.create(builder.draftsScreenModule));
    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
    this.uploadsDaoProvider = new UploadsDaoProvider(builder.appComponent);
    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);
    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);
    // First get builds the presenter, resolving each of the five providers once; later gets return
    // that same presenter.
    this.provideUploadDetailsScreenPresenterProvider = DoubleCheck.provider(DraftsScreenModule_ProvideUploadDetailsScreenPresenterFactory.create(builder.draftsScreenModule, provideGatedViewProvider, networkMonitorProvider, uploadsDaoProvider, userPersistenceProvider, fileStorageProvider));
  }

  @Override
  public void inject(DraftsScreenFragments draftsScreenFragments) {
    injectDraftsScreenFragments(draftsScreenFragments);
  }

  private DraftsScreenFragments injectDraftsScreenFragments(
      DraftsScreenFragments instance) {
    // Uses the static injector rather than a MembersInjector instance; every inject call receives
    // the same scoped presenter.
    DraftsScreenFragments_MembersInjector.injectPresenter(instance, provideUploadDetailsScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DraftsScreenModule draftsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DraftsScreenComponent build() {
      // The module falls back to a default, but the AppComponent is required: for example,
      // builder().build() without appComponent throws IllegalStateException naming AppComponent.
      if (draftsScreenModule == null) {
        this.draftsScreenModule = new DraftsScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDraftsScreenComponent(this);
    }

    public Builder draftsScreenModule(DraftsScreenModule draftsScreenModule) {
      // A null argument throws NullPointerException here, so the default in build applies only
      // when this setter is never called.
      this.draftsScreenModule = Preconditions.checkNotNull(draftsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method to a Provider without caching; each get calls
   * appComponent.networkMonitor() and throws NullPointerException with the message if it returns
   * null.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the uploads DAO: fetched from AppComponent on every get and null-checked.
   */
  private static class UploadsDaoProvider implements Provider<UploadsDAO> {
    private final AppComponent appComponent;

    UploadsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadsDAO get() {
      return Preconditions.checkNotNull(appComponent.uploadsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for UserPersistence, which the presenter dereferences right away in its
   * constructor.
   */
  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      return Preconditions.checkNotNull(appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for FileStorage, used by the presenter to resolve thumbnail files.
   */
  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      return Preconditions.checkNotNull(appComponent.fileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
