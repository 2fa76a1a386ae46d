/*
 * Builds the filter-tags screen's object graph with Dagger and hands the activity its presenter.
 * initialize chains providers from the module and the AppComponent: the RestClient feeds TagsApi,
 * and the view plus TagsApi feed the presenter. Each of the three bindings is wrapped in
 * DoubleCheck, so one component instance creates the view, the API and the presenter once each and
 * reuses them across inject calls. The Builder must receive both the module and the AppComponent
 * before build succeeds.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFilterTagsScreenComponent implements FilterTagsScreenComponent {
  /**
   * One view instance per component, shared with the presenter; DoubleCheck caches the first
   * result.
   */
  private Provider<FilterTagsScreenPresenter.View> provideGatedViewProvider;

  private DorroraRestClientProvider dorroraRestClientProvider;

  /**
   * Yields the TagsApi that the module creates from the RestClient.
   */
  private Provider<TagsApi> provideVideosApiProvider;

  /**
   * Yields the presenter, so repeated inject calls on the same component receive the same
   * presenter.
   */
  private Provider<FilterTagsScreenPresenter> provideFilterTagsScreenModuleProvider;

  /**
   * Private, so instances come only from Builder.build, after both dependencies have been checked.
   */
  private DaggerFilterTagsScreenComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory receives the view and API provider fields, so those must
   * be assigned first, or it would hold null providers and fail on its first get.
   */
  private void initialize(final Builder builder) {

    this.provideGatedViewProvider = DoubleCheck.provider(FilterTagsScreenModule_ProvideGatedViewFactory.create(builder.filterTagsScreenModule));

    // Reads dorroraRestClient() from appComponent on each get(); the DoubleCheck around the TagsApi
    // provider means it is read only once here.
    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);

    this.provideVideosApiProvider = DoubleCheck.provider(FilterTagsScreenModule_ProvideVideosApiFactory.create(builder.filterTagsScreenModule, dorroraRestClientProvider));

    this.provideFilterTagsScreenModuleProvider = DoubleCheck.provider(FilterTagsScreenModule_ProvideFilterTagsScreenModuleFactory.create(builder.filterTagsScreenModule, provideGatedViewProvider, provideVideosApiProvider));
  }

  @Override
  public void inject(FilterTagsScreenActivity activity) {
    injectFilterTagsScreenActivity(activity);
  }

  /**
   * The first get here creates the view and the TagsApi, which reads the RestClient from
   * AppComponent; later calls return the cached presenter.
   */
  private FilterTagsScreenActivity injectFilterTagsScreenActivity(FilterTagsScreenActivity instance) {
    FilterTagsScreenActivity_MembersInjector.injectPresenter(instance, provideFilterTagsScreenModuleProvider.get());
    return instance;
  }

  public static final class Builder {
    private FilterTagsScreenModule filterTagsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing dependency, e.g.
     * builder().appComponent(c).build() fails for FilterTagsScreenModule.
     */
    public FilterTagsScreenComponent build() {
      if (filterTagsScreenModule == null) {
        throw new IllegalStateException(FilterTagsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterTagsScreenComponent(this);
    }

    public Builder filterTagsScreenModule(FilterTagsScreenModule filterTagsScreenModule) {
      // checkNotNull throws on null at once, so build's checks only catch a setter that was never
      // called.
      this.filterTagsScreenModule = Preconditions.checkNotNull(filterTagsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's RestClient to a Provider; a null from dorroraRestClient() throws
   * NullPointerException here.
   */
  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
