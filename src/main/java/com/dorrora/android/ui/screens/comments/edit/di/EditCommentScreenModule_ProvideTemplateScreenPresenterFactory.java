/*
 * Builds the screen presenter. Each get pulls one value from each of its three providers and hands
 * them to the module's provideTemplateScreenPresenter, which adds the stored Comment. The factory
 * keeps providers rather than values and caches no result. Whether the view, monitor or API object
 * are shared therefore depends on the providers passed to create. In this screen's component the
 * view and API providers are memoized, while the monitor is read from AppComponent on each call.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditCommentScreenModule_ProvideTemplateScreenPresenterFactory implements Factory<EditCommentScreenPresenter> {
  private final EditCommentScreenModule module;

  private final Provider<EditCommentScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  /**
   * Storing providers instead of their values means nothing is created until get is called, so
   * building the factory has no side effects.
   */
  public EditCommentScreenModule_ProvideTemplateScreenPresenterFactory(
      EditCommentScreenModule module, Provider<EditCommentScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.commentsApiProvider = commentsApiProvider;
  }

  @Override
  public EditCommentScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, commentsApiProvider);
  }

  public static EditCommentScreenPresenter provideInstance(EditCommentScreenModule module,
      Provider<EditCommentScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    // Java evaluates the arguments left to right, so the view is obtained first, then the network
    // monitor, then the CommentsApi. A failure in an earlier provider stops the later ones from
    // running.
    return proxyProvideTemplateScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), commentsApiProvider.get());
  }

  public static EditCommentScreenModule_ProvideTemplateScreenPresenterFactory create(
      EditCommentScreenModule module,
      Provider<EditCommentScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<CommentsApi> commentsApiProvider) {
    return new EditCommentScreenModule_ProvideTemplateScreenPresenterFactory(module, viewProvider, networkMonitorProvider, commentsApiProvider);
  }

  public static EditCommentScreenPresenter proxyProvideTemplateScreenPresenter(
      EditCommentScreenModule instance, EditCommentScreenPresenter.View view,
      NetworkMonitor networkMonitor, CommentsApi commentsApi) {
    // A null presenter from the module fails fast here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideTemplateScreenPresenter(view, networkMonitor, commentsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
