/*
 * Supplies a NotificationsApi by passing a RestClient, taken from the stored provider, to
 * MainActivityModule.provideNotificationsApi. The path runs from get to provideInstance, which
 * resolves the client, and then to proxyProvideNotificationsApi, which makes the module call and
 * checks for null. The static create and proxy methods let a component construct the factory or
 * reach the module without an instance.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.api.path.notifications.NotificationsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideNotificationsApiFactory
    implements Factory<NotificationsApi> {
  private final MainActivityModule module;

  private final Provider<RestClient> restClientProvider;

  public MainActivityModule_ProvideNotificationsApiFactory(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public NotificationsApi get() {
    // Because nothing is stored between calls, each get resolves a RestClient and calls the module
    // again.
    return provideInstance(module, restClientProvider);
  }

  public static NotificationsApi provideInstance(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideNotificationsApi(module, restClientProvider.get());
  }

  public static MainActivityModule_ProvideNotificationsApiFactory create(
      MainActivityModule module, Provider<RestClient> restClientProvider) {
    return new MainActivityModule_ProvideNotificationsApiFactory(module, restClientProvider);
  }

  public static NotificationsApi proxyProvideNotificationsApi(
      MainActivityModule instance, RestClient restClient) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNotificationsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
