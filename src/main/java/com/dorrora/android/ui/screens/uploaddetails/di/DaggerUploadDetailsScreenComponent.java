/*
 * Builds the object graph for the upload-details screen. The Builder collects an optional module
 * and a required AppComponent. initialize turns these into providers, and inject gives the
 * activity its presenter. The gated view and presenter providers are wrapped in DoubleCheck, so
 * each component instance creates at most one of each and reuses them on every later inject. The
 * network monitor, uploads DAO, user persistence and file storage are fetched from the
 * AppComponent on each get, and a null result is rejected.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenActivity;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUploadDetailsScreenComponent implements UploadDetailsScreenComponent {
  /**
   * The four AppComponent adapters below hold only the AppComponent reference and cache nothing
   * themselves.
   */
  private FileStorageProvider fileStorageProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  /**
   * DoubleCheck memoizes the first view, so the presenter built from this component always
   * receives that single view instance.
   */
  private Provider<UploadDetailsScreenPresenter.View> provideGatedViewProvider;

  private Provider<UploadDetailsScreenPresenter> provideUploadDetailsScreenPresenterProvider;

  private UploadsDAOProvider uploadsDAOProvider;

  private UserPersistenceProvider userPersistenceProvider;

  private DaggerUploadDetailsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideGatedViewProvider =
        DoubleCheck.provider(
            UploadDetailsScreenModule_ProvideGatedViewFactory.create(
                builder.uploadDetailsScreenModule));

    this.networkMonitorProvider =
        new NetworkMonitorProvider(builder.appComponent);

    this.uploadsDAOProvider =
        new UploadsDAOProvider(builder.appComponent);

    this.userPersistenceProvider = new UserPersistenceProvider(builder.appComponent);

    this.fileStorageProvider = new FileStorageProvider(builder.appComponent);

    // This must run last because create captures the current provider field values; any dependency
    // provider assigned after it would be passed in as null.
    this.provideUploadDetailsScreenPresenterProvider =
        DoubleCheck.provider(
            UploadDetailsScreenModule_ProvideUploadDetailsScreenPresenterFactory.create(
                builder.uploadDetailsScreenModule,
                provideGatedViewProvider,
                networkMonitorProvider,
                uploadsDAOProvider,
                userPersistenceProvider,
                fileStorageProvider));
  }

  @Override
  public void inject(UploadDetailsScreenActivity activity) {
    injectUploadDetailsScreenActivity(activity);
  }

  private UploadDetailsScreenActivity injectUploadDetailsScreenActivity(
      UploadDetailsScreenActivity instance) {
    // The first call to get builds the view and the presenter, and a second inject on the same
    // component receives the same presenter object.
    UploadDetailsScreenActivity_MembersInjector.injectPresenter(
        instance, provideUploadDetailsScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UploadDetailsScreenModule uploadDetailsScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public UploadDetailsScreenComponent build() {
      // The module has a no-arg constructor, so it can default when not supplied, while the
      // AppComponent has no default and is mandatory.
      if (uploadDetailsScreenModule == null) {
        this.uploadDetailsScreenModule = new UploadDetailsScreenModule();
      }
      if (appComponent == null) {
        // The message uses the canonical name, giving "com.dorrora.android.di.AppComponent must be
        // set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadDetailsScreenComponent(this);
    }

    public Builder uploadDetailsScreenModule(UploadDetailsScreenModule uploadDetailsScreenModule) {
      // checkNotNull throws NullPointerException on null, so passing null fails here rather than
      // later in build.
      this.uploadDetailsScreenModule =
          Preconditions.checkNotNull(uploadDetailsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class FileStorageProvider implements Provider<FileStorage> {
    private final AppComponent appComponent;

    FileStorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FileStorage get() {
      // Asks the AppComponent on every call, so the instance returned is whatever the app graph
      // supplies; a null throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.fileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    UserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      // Same pattern as FileStorageProvider: the AppComponent is queried per call and a null
      // result is rejected.
      return Preconditions.checkNotNull(
          appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UploadsDAOProvider implements Provider<UploadsDAO> {
    private final AppComponent appComponent;

    UploadsDAOProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UploadsDAO get() {
      // Reads uploadsDao from the AppComponent on each get and rejects null.
      return Preconditions.checkNotNull(
          appComponent.uploadsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // Reads networkMonitor from the AppComponent on each get and rejects null.
      return Preconditions.checkNotNull(
              appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
