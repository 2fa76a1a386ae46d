/*
 * Produces the EmailTemplateListPresenter from four inputs: the presenter's View, a
 * NetworkMonitor, the EmailTemplateApi and the NavigationScreenPresenter. It passes them to
 * NavigationScreenModule.provideEmailTemplateListPresenter. The providers are stored at
 * construction and read only inside provideInstance, so building the factory resolves none of the
 * dependencies; they are resolved on each get() call. The static create, provideInstance and proxy
 * methods let other code use the same wiring, either with providers or with ready values.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.email.EmailTemplateApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideEmailTemplateListPresenterFactory
    implements Factory<EmailTemplateListPresenter> {
  private final NavigationScreenModule module;

  private final Provider<EmailTemplateListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<EmailTemplateApi> apiProvider;

  /**
   * The proxy method receives this value under the parameter name navigationController, but it is
   * the same NavigationScreenPresenter resolved here.
   */
  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  public NavigationScreenModule_ProvideEmailTemplateListPresenterFactory(
      NavigationScreenModule module,
      Provider<EmailTemplateListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EmailTemplateApi> apiProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.apiProvider = apiProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
  }

  @Override
  public EmailTemplateListPresenter get() {
    return provideInstance(
        module, viewProvider, networkMonitorProvider, apiProvider, navigationScreenPresenterProvider);
  }

  public static EmailTemplateListPresenter provideInstance(
      NavigationScreenModule module,
      Provider<EmailTemplateListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EmailTemplateApi> apiProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    // Java evaluates these arguments left to right, so the view is resolved first and the
    // navigation presenter last. If an earlier provider throws, the later ones are never called
    // and no presenter is built.
    return proxyProvideEmailTemplateListPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        apiProvider.get(),
        navigationScreenPresenterProvider.get());
  }

  public static NavigationScreenModule_ProvideEmailTemplateListPresenterFactory create(
      NavigationScreenModule module,
      Provider<EmailTemplateListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EmailTemplateApi> apiProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    // create only stores the five arguments, and none of the providers is called until get().
    return new NavigationScreenModule_ProvideEmailTemplateListPresenterFactory(
        module, viewProvider, networkMonitorProvider, apiProvider, navigationScreenPresenterProvider);
  }

  public static EmailTemplateListPresenter proxyProvideEmailTemplateListPresenter(
      NavigationScreenModule instance,
      EmailTemplateListPresenter.View view,
      NetworkMonitor networkMonitor,
      EmailTemplateApi api,
      NavigationScreenPresenter navigationController) {
    // If the module returns null, this stops with a NullPointerException carrying the message
    // below instead of handing a null presenter to the caller.
    return Preconditions.checkNotNull(
        instance.provideEmailTemplateListPresenter(
            view, networkMonitor, api, navigationController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
