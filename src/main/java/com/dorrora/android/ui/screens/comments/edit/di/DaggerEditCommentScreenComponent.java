/*
 * Assembles the objects for the edit-comment screen and injects its presenter into
 * EditCommentScreenActivity. The Builder collects an EditCommentScreenModule and an AppComponent,
 * and then initialize wires providers that feed one another. The gated view and the CommentsApi
 * feed the presenter provider. The network monitor and the REST client are read from the
 * AppComponent on each request. The view, the CommentsApi and the presenter are wrapped in
 * DoubleCheck, so each is built at most once per component instance.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenActivity;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditCommentScreenComponent implements EditCommentScreenComponent {
  private Provider<EditCommentScreenPresenter.View> provideGatedViewProvider;

  private AppComponentNetworkMonitorProvider networkMonitorProvider;

  private AppComponentDorroraRestClientProvider dorroraRestClientProvider;

  private Provider<CommentsApi> provideCommentsApiProvider;

  private Provider<EditCommentScreenPresenter> provideTemplateScreenPresenterProvider;

  private DaggerEditCommentScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideGatedViewProvider = DoubleCheck.provider(EditCommentScreenModule_ProvideGatedViewFactory.create(builder.editCommentScreenModule));
    // This provider is not memoized, so every get asks the AppComponent again, and any reuse of
    // the monitor is up to the AppComponent.
    this.networkMonitorProvider = new AppComponentNetworkMonitorProvider(builder.appComponent);
    this.dorroraRestClientProvider = new AppComponentDorroraRestClientProvider(builder.appComponent);
    this.provideCommentsApiProvider = DoubleCheck.provider(EditCommentScreenModule_ProvideCommentsApiFactory.create(builder.editCommentScreenModule, dorroraRestClientProvider));
    // The first get builds the view, reads the monitor, builds the CommentsApi and then the
    // presenter. Later gets return that same presenter.
    this.provideTemplateScreenPresenterProvider = DoubleCheck.provider(EditCommentScreenModule_ProvideTemplateScreenPresenterFactory.create(builder.editCommentScreenModule, provideGatedViewProvider, networkMonitorProvider, provideCommentsApiProvider));
  }

  @Override
  public void inject(EditCommentScreenActivity editCommentScreenActivity) {
    injectEditCommentScreenActivity(editCommentScreenActivity);
  }

  private EditCommentScreenActivity injectEditCommentScreenActivity(EditCommentScreenActivity instance) {
    // Because the provider is memoized, every activity injected through this component instance
    // receives the same presenter object.
    EditCommentScreenActivity_MembersInjector.injectPresenter(instance, provideTemplateScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditCommentScreenModule editCommentScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The setters already reject null arguments, so these checks catch only a setter that was
     * never called. Either missing value fails with IllegalStateException instead of producing a
     * half-wired component.
     */
    public EditCommentScreenComponent build() {
      if (editCommentScreenModule == null) {
        throw new IllegalStateException(EditCommentScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditCommentScreenComponent(this);
    }

    public Builder editCommentScreenModule(EditCommentScreenModule editCommentScreenModule) {
      this.editCommentScreenModule = Preconditions.checkNotNull(editCommentScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentNetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    AppComponentNetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      // A null from the AppComponent is turned into an immediate NullPointerException with this
      // message, rather than reaching the presenter.
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    AppComponentDorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      // The same null check applies to the REST client used to build the CommentsApi.
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
