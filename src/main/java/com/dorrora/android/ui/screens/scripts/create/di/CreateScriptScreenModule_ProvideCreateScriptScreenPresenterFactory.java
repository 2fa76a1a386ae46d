/*
 * Builds the create-script presenter on demand from the module and four providers. get() hands the
 * stored module and providers to provideInstance, which pulls one value from each provider and
 * passes them to proxyProvideCreateScriptScreenPresenter. That method calls the module's provides
 * method and rejects a null result. The static methods let a caller build a presenter without
 * holding a factory instance.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateScriptScreenModule_ProvideCreateScriptScreenPresenterFactory implements Factory<CreateScriptScreenPresenter> {
  /**
   * The module holds the script that goes into each presenter it builds.
   */
  private final CreateScriptScreenModule module;

  private final Provider<CreateScriptScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  public CreateScriptScreenModule_ProvideCreateScriptScreenPresenterFactory(
      CreateScriptScreenModule module,
      Provider<CreateScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.scriptsApiProvider = scriptsApiProvider;
  }

  @Override
  public CreateScriptScreenPresenter get() {
    // Every call asks each provider again; any caching comes from how the providers were wrapped,
    // such as the DoubleCheck wrappers in the component.
    return provideInstance(module, viewProvider, networkMonitorProvider, userPersistenceProvider, scriptsApiProvider);
  }

  public static CreateScriptScreenPresenter provideInstance(
      CreateScriptScreenModule module,
      Provider<CreateScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    // Providers are resolved in argument order: view, network monitor, user persistence, then
    // scripts API.
    return proxyProvideCreateScriptScreenPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        userPersistenceProvider.get(),
        scriptsApiProvider.get());
  }

  /**
   * Only stores its arguments; no provider is asked for anything until get() runs.
   */
  public static CreateScriptScreenModule_ProvideCreateScriptScreenPresenterFactory create(
      CreateScriptScreenModule module,
      Provider<CreateScriptScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<ScriptsApi> scriptsApiProvider) {
    return new CreateScriptScreenModule_ProvideCreateScriptScreenPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        userPersistenceProvider,
        scriptsApiProvider);
  }

  public static CreateScriptScreenPresenter proxyProvideCreateScriptScreenPresenter(
      CreateScriptScreenModule instance,
      CreateScriptScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      UserPersistence userPersistence,
      ScriptsApi api) {
    // A null presenter from the module ends here in a NullPointerException with this message, so
    // it never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideCreateScriptScreenPresenter(view, networkMonitor, userPersistence, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
