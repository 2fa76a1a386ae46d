/*
 * Wires the content detail screen's dependencies. A Builder takes a ContentDetailScreenModule and
 * an AppComponent, the constructor sets up providers from them, and inject gives a
 * ContentDetailScreenActivity its presenter. The REST client and user persistence come from the
 * AppComponent through two small adapter providers. The gated view, the three API clients and the
 * presenter come from module factories wrapped in DoubleCheck, so each is created at most once per
 * component instance. The presenter factory takes all the other providers, so it is wired last.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenActivity;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContentDetailScreenComponent implements ContentDetailScreenComponent {
  /**
   * Not cached here: each get asks the AppComponent again, but every consumer is a
   * DoubleCheck-wrapped factory, so it is read once per consumer.
   */
  private AppComponentRestClientProvider dorroraRestClientProvider;

  private AppComponentUserPersistenceProvider userPersistenceProvider;

  /**
   * The three API providers below are all built by the module from the same REST client provider.
   */
  private Provider<ContentsApi> provideContentsApiProvider;

  private Provider<TagsApi> provideTagsApiProvider;

  private Provider<VideosApi> provideVideosApiProvider;

  private Provider<ContentDetailScreenPresenter.View> provideGatedViewProvider;

  /**
   * Depends on the gated view, tags API, user persistence, videos API and contents API providers,
   * in that argument order.
   */
  private Provider<ContentDetailScreenPresenter> provideContentDetailScreenPresenterProvider;

  private DaggerContentDetailScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each provider must exist before a factory that takes it is
   * created, which is why the presenter is built after the five providers it consumes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideGatedViewProvider =
        DoubleCheck.provider(
            ContentDetailScreenModule_ProvideGatedViewFactory.create(
                builder.contentDetailScreenModule));

    this.dorroraRestClientProvider = new AppComponentRestClientProvider(builder.appComponent);

    this.provideTagsApiProvider =
        DoubleCheck.provider(
            ContentDetailScreenModule_ProvideTagsApiFactory.create(
                builder.contentDetailScreenModule, dorroraRestClientProvider));

    this.userPersistenceProvider = new AppComponentUserPersistenceProvider(builder.appComponent);

    this.provideVideosApiProvider =
        DoubleCheck.provider(
            ContentDetailScreenModule_ProvideVideosApiFactory.create(
                builder.contentDetailScreenModule, dorroraRestClientProvider));

    this.provideContentsApiProvider =
        DoubleCheck.provider(
            ContentDetailScreenModule_ProvideContentsApiFactory.create(
                builder.contentDetailScreenModule, dorroraRestClientProvider));

    // DoubleCheck memoizes the first result, so repeated inject calls on one component hand out
    // the same presenter instance.
    this.provideContentDetailScreenPresenterProvider =
        DoubleCheck.provider(
            ContentDetailScreenModule_ProvideContentDetailScreenPresenterFactory.create(
                builder.contentDetailScreenModule,
                provideGatedViewProvider,
                provideTagsApiProvider,
                userPersistenceProvider,
                provideVideosApiProvider,
                provideContentsApiProvider));
  }

  @Override
  public void inject(ContentDetailScreenActivity contentDetailScreenActivity) {
    injectContentDetailScreenActivity(contentDetailScreenActivity);
  }

  /**
   * Only the presenter field is set. It is taken from the cached provider, so the first injection
   * triggers creation of the presenter and its dependencies.
   */
  private ContentDetailScreenActivity injectContentDetailScreenActivity(
      ContentDetailScreenActivity instance) {
    ContentDetailScreenActivity_MembersInjector.injectPresenter(
        instance, provideContentDetailScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContentDetailScreenModule contentDetailScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException if either dependency was never supplied, rather than
     * failing later inside a provider.
     */
    public ContentDetailScreenComponent build() {
      if (contentDetailScreenModule == null) {
        throw new IllegalStateException(
            ContentDetailScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContentDetailScreenComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull with a NullPointerException, so build only
     * has to check for the unset case.
     */
    public Builder contentDetailScreenModule(ContentDetailScreenModule contentDetailScreenModule) {
      this.contentDetailScreenModule = Preconditions.checkNotNull(contentDetailScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's userPersistence method to the Provider interface the presenter
   * factory expects.
   */
  private static class AppComponentUserPersistenceProvider implements Provider<UserPersistence> {
    private final AppComponent appComponent;

    AppComponentUserPersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPersistence get() {
      // A null from the AppComponent raises NullPointerException with this message instead of
      // passing null into the presenter.
      return Preconditions.checkNotNull(
          appComponent.userPersistence(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the REST client, shared by the tags, videos and contents API
   * factories.
   */
  private static class AppComponentRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    AppComponentRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
