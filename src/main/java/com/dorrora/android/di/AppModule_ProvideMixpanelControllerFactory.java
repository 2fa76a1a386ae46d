/*
 * Supplies a MixpanelController by passing the Context from appContextProvider to the module's
 * provideMixpanelController. get() delegates to provideInstance, which resolves the Context and
 * calls proxyProvideMixpanelController, where a null result from the module is turned into a
 * NullPointerException.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.services.mixpanel.MixpanelController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMixpanelControllerFactory implements Factory<MixpanelController> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideMixpanelControllerFactory(AppModule module,
      Provider<Context> appContextProvider) {
    // Stored as given: a null module is not caught here but on the first get().
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public MixpanelController get() {
    return provideInstance(module, appContextProvider);
  }

  public static MixpanelController provideInstance(AppModule module,
      Provider<Context> appContextProvider) {
    // Both the Context lookup and the module call repeat on every get(), because the factory
    // stores no instance.
    return proxyProvideMixpanelController(module, appContextProvider.get());
  }

  public static AppModule_ProvideMixpanelControllerFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideMixpanelControllerFactory(module, appContextProvider);
  }

  public static MixpanelController proxyProvideMixpanelController(AppModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideMixpanelController(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
