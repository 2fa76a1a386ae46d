/*
 * Dagger factory for the presenter binding. get takes one value each from the view, network
 * monitor and ScriptsApi providers, calls the module's provideEditScriptScreenPresenter, and
 * rejects a null result. The factory holds no instance, so every get builds a new presenter; reuse
 * comes only from the DoubleCheck wrapper in the component. create builds the factory,
 * provideInstance resolves the providers, and proxyProvideEditScriptScreenPresenter makes the
 * module call, each as a public static step.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditScriptScreenModule_ProvideEditScriptScreenPresenterFactory
    implements Factory<EditScriptScreenPresenter> {
  private final EditScriptScreenModule module;

  private final Provider<EditScriptScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  public EditScriptScreenModule_ProvideEditScriptScreenPresenterFactory(
      EditScriptScreenModule module,
      Provider<EditScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.scriptsApiProvider = scriptsApiProvider;
  }

  @Override
  public EditScriptScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, scriptsApiProvider);
  }

  public static EditScriptScreenPresenter provideInstance(
      EditScriptScreenModule module,
      Provider<EditScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    // Resolves the providers in argument order: view, then network monitor, then ScriptsApi. With
    // the component's wiring, the ScriptsApi get may in turn fetch the REST client from
    // AppComponent.
    return proxyProvideEditScriptScreenPresenter(
        module, viewProvider.get(), networkMonitorProvider.get(), scriptsApiProvider.get());
  }

  public static EditScriptScreenModule_ProvideEditScriptScreenPresenterFactory create(
      EditScriptScreenModule module,
      Provider<EditScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    return new EditScriptScreenModule_ProvideEditScriptScreenPresenterFactory(
        module, viewProvider, networkMonitorProvider, scriptsApiProvider);
  }

  public static EditScriptScreenPresenter proxyProvideEditScriptScreenPresenter(
      EditScriptScreenModule module,
      EditScriptScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      ScriptsApi scriptsApi) {
    // A module method that returns null fails here with NullPointerException and this message,
    // instead of handing null to the activity.
    return Preconditions.checkNotNull(
        module.provideEditScriptScreenPresenter(view, networkMonitor, scriptsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
