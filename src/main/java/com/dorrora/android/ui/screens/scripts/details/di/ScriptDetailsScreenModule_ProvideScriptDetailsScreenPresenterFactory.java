/*
 * Exposes the module's presenter method through the Provider interface. It holds the module plus
 * providers for the view and the network monitor, and resolves them only when get() is called.
 * get() goes to provideInstance, which pulls one value from each provider and passes them to
 * proxyProvideScriptDetailsScreenPresenter. That method calls the module and turns a null result
 * into a NullPointerException. The factory builds a new presenter on every get(). Sharing one
 * presenter depends on the DoubleCheck wrapper in the component, which also keeps the view and
 * monitor providers from being asked more than once.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScriptDetailsScreenModule_ProvideScriptDetailsScreenPresenterFactory implements Factory<ScriptDetailsScreenPresenter> {
  private final ScriptDetailsScreenModule module;

  private final Provider<ScriptDetailsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public ScriptDetailsScreenModule_ProvideScriptDetailsScreenPresenterFactory(
      ScriptDetailsScreenModule module,
      Provider<ScriptDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public ScriptDetailsScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider);
  }

  public static ScriptDetailsScreenPresenter provideInstance(
      ScriptDetailsScreenModule module,
      Provider<ScriptDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    // The view provider is resolved before the monitor provider. Both are asked again on each
    // call, so the view and monitor a presenter receives are whatever the providers return at that
    // moment.
    return proxyProvideScriptDetailsScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get());
  }

  public static ScriptDetailsScreenModule_ProvideScriptDetailsScreenPresenterFactory create(
      ScriptDetailsScreenModule module,
      Provider<ScriptDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new ScriptDetailsScreenModule_ProvideScriptDetailsScreenPresenterFactory(module, viewProvider, networkMonitorProvider);
  }

  public static ScriptDetailsScreenPresenter proxyProvideScriptDetailsScreenPresenter(
      ScriptDetailsScreenModule instance, ScriptDetailsScreenPresenter.View view,
      NetworkMonitor networkMonitor) {
    // A null presenter from the module stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideScriptDetailsScreenPresenter(view, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
