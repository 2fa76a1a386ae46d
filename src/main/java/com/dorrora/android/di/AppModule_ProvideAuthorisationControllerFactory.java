/*
 * Dagger factory for the AuthorisationController binding. get() resolves the OauthApi and
 * Preferences providers and passes them to AppModule.provideAuthorisationController. Nothing is
 * cached in this class, so each get() calls the module method again.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.path.oauth.OauthApi;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.data.persistence.prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthorisationControllerFactory implements Factory<AuthorisationController> {
  private final AppModule module;

  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideAuthorisationControllerFactory(
      AppModule module,
      Provider<OauthApi> oauthApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.oauthApiProvider = oauthApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorisationController get() {
    return provideInstance(module, oauthApiProvider, preferencesProvider);
  }

  public static AuthorisationController provideInstance(
      AppModule module,
      Provider<OauthApi> oauthApiProvider,
      Provider<Preferences> preferencesProvider) {
    // Both dependencies are pulled from their providers at every call, in argument order, before
    // the module method runs.
    return proxyProvideAuthorisationController(module, oauthApiProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creator for the component; it only stores the three references.
   */
  public static AppModule_ProvideAuthorisationControllerFactory create(
      AppModule module,
      Provider<OauthApi> oauthApiProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideAuthorisationControllerFactory(module, oauthApiProvider, preferencesProvider);
  }

  public static AuthorisationController proxyProvideAuthorisationController(
      AppModule instance,
      OauthApi oauthApi,
      Preferences preferences) {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // carrying this message instead of returning it.
    return Preconditions.checkNotNull(instance.provideAuthorisationController(oauthApi, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
