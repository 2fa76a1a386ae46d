/*
 * Dagger factory for the presenter: get reads the view, the network monitor and the comments API
 * from their providers and hands them to the module, which adds its stored post id. The component
 * wraps this factory in a memoizing provider, so the presenter is built once per component.
 * Because the view and API providers are memoized too, they are created here on first need rather
 * than when the component is built. A null presenter from the module fails with
 * NullPointerException.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsScreenModule_ProvideCommentsScreenPresenterFactory implements Factory<CommentsScreenPresenter> {
  private final CommentsScreenModule module;

  private final Provider<CommentsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  public CommentsScreenModule_ProvideCommentsScreenPresenterFactory(CommentsScreenModule module,
      Provider<CommentsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.commentsApiProvider = commentsApiProvider;
  }

  @Override
  public CommentsScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, commentsApiProvider);
  }

  public static CommentsScreenPresenter provideInstance(CommentsScreenModule module,
      Provider<CommentsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    // Arguments are evaluated left to right: view, then network monitor, then API; in the
    // component's wiring, fetching the API also pulls the rest client from AppComponent.
    return proxyProvideCommentsScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), commentsApiProvider.get());
  }

  public static CommentsScreenModule_ProvideCommentsScreenPresenterFactory create(
      CommentsScreenModule module, Provider<CommentsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    return new CommentsScreenModule_ProvideCommentsScreenPresenterFactory(module, viewProvider, networkMonitorProvider, commentsApiProvider);
  }

  /**
   * Static entry point that takes arguments already resolved, for callers that do not hold
   * providers.
   */
  public static CommentsScreenPresenter proxyProvideCommentsScreenPresenter(
      CommentsScreenModule instance, CommentsScreenPresenter.View view,
      NetworkMonitor networkMonitor, CommentsApi commentsApi) {
    return Preconditions.checkNotNull(instance.provideCommentsScreenPresenter(view, networkMonitor, commentsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
