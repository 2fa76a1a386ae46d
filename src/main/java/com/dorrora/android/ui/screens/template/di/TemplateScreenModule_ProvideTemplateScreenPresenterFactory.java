/*
 * Adapts the module's provideTemplateScreenPresenter to a Dagger Factory: get pulls a view and a
 * network monitor from the two providers and passes them to the module. Nothing is cached here, so
 * each get builds a new presenter; the component wraps this factory in DoubleCheck to keep just
 * one.
 */
package com.dorrora.android.ui.screens.template.di;

import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.template.TemplateScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateScreenModule_ProvideTemplateScreenPresenterFactory implements Factory<TemplateScreenPresenter> {
  private final TemplateScreenModule module;

  private final Provider<TemplateScreenPresenter.View> templateViewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public TemplateScreenModule_ProvideTemplateScreenPresenterFactory(TemplateScreenModule module,
      Provider<TemplateScreenPresenter.View> templateViewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.templateViewProvider = templateViewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public TemplateScreenPresenter get() {
    return provideInstance(module, templateViewProvider, networkMonitorProvider);
  }

  public static TemplateScreenPresenter provideInstance(TemplateScreenModule module,
      Provider<TemplateScreenPresenter.View> templateViewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // The view provider is asked before the monitor provider, and both are asked on every call.
    return proxyProvideTemplateScreenPresenter(module, templateViewProvider.get(), networkMonitorProvider.get());
  }

  /**
   * The constructor and create keep the providers themselves, not their values, so nothing is
   * resolved until get.
   */
  public static TemplateScreenModule_ProvideTemplateScreenPresenterFactory create(TemplateScreenModule module,
      Provider<TemplateScreenPresenter.View> templateViewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new TemplateScreenModule_ProvideTemplateScreenPresenterFactory(module, templateViewProvider, networkMonitorProvider);
  }

  public static TemplateScreenPresenter proxyProvideTemplateScreenPresenter(TemplateScreenModule instance,
      TemplateScreenPresenter.View templateView, NetworkMonitor networkMonitor) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTemplateScreenPresenter(templateView, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
