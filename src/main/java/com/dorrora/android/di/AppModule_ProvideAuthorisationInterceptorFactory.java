/*
 * Dagger factory that builds the AuthorisationInterceptor by handing the app Context and the
 * SessionController to AppModule.provideAuthorisationInterceptor. Each get() resolves both
 * providers and calls the module method anew, with no caching in this class.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.controllers.SessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthorisationInterceptorFactory implements Factory<AuthorisationInterceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public AppModule_ProvideAuthorisationInterceptorFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public AuthorisationInterceptor get() {
    return provideInstance(module, contextProvider, sessionControllerProvider);
  }

  public static AuthorisationInterceptor provideInstance(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SessionController> sessionControllerProvider) {
    // Resolving sessionControllerProvider here is what pulls SessionController, and everything it
    // depends on, into the construction of the interceptor.
    return proxyProvideAuthorisationInterceptor(module, contextProvider.get(), sessionControllerProvider.get());
  }

  public static AppModule_ProvideAuthorisationInterceptorFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new AppModule_ProvideAuthorisationInterceptorFactory(module, contextProvider, sessionControllerProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already holds the Context and the
   * SessionController.
   */
  public static AuthorisationInterceptor proxyProvideAuthorisationInterceptor(
      AppModule instance,
      Context context,
      SessionController sessionController) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideAuthorisationInterceptor(context, sessionController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
