/*
 * Fills the authorisationControllerLazy field of an AuthorisationInterceptor from a Provider of
 * AuthorisationController; the static inject method can assign the field directly because both
 * classes share a package.
 */
package com.dorrora.android.controllers;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthorisationInterceptor_MembersInjector implements MembersInjector<AuthorisationInterceptor> {
  private final Provider<AuthorisationController> authorisationControllerLazyProvider;

  public AuthorisationInterceptor_MembersInjector(
      Provider<AuthorisationController> authorisationControllerLazyProvider) {
    this.authorisationControllerLazyProvider = authorisationControllerLazyProvider;
  }

  public static MembersInjector<AuthorisationInterceptor> create(
      Provider<AuthorisationController> authorisationControllerLazyProvider) {
    return new AuthorisationInterceptor_MembersInjector(authorisationControllerLazyProvider);
  }

  @Override
  public void injectMembers(AuthorisationInterceptor instance) {
    // A new DoubleCheck lazy is made for each instance, so the provider is called only on that
    // instance's first get() and the same controller is returned afterwards.
    injectAuthorisationControllerLazy(instance, DoubleCheck.lazy(authorisationControllerLazyProvider));
  }

  public static void injectAuthorisationControllerLazy(
      AuthorisationInterceptor instance, Lazy<AuthorisationController> authorisationControllerLazy) {
    instance.authorisationControllerLazy = authorisationControllerLazy;
  }
}
