/*
 * Makes a NotificationsApi by handing a RestClient to NavigationScreenModule's
 * provideNotificationsApi, in the same shape as the MessageApi and PostsApi factories in this
 * package. On each get(), provideInstance asks the RestClient provider for a client.
 * proxyProvideNotificationsApi then calls the module and throws a NullPointerException, with the
 * message below, on a null result.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.notifications.NotificationsApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideNotificationsApiFactory
    implements Factory<NotificationsApi> {
  private final NavigationScreenModule module;

  private final Provider<RestClient> restClientProvider;

  public NavigationScreenModule_ProvideNotificationsApiFactory(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public NotificationsApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static NotificationsApi provideInstance(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return proxyProvideNotificationsApi(module, restClientProvider.get());
  }

  /**
   * Stores the module and provider without resolving the provider, so no RestClient is requested
   * until get().
   */
  public static NavigationScreenModule_ProvideNotificationsApiFactory create(
      NavigationScreenModule module, Provider<RestClient> restClientProvider) {
    return new NavigationScreenModule_ProvideNotificationsApiFactory(module, restClientProvider);
  }

  public static NotificationsApi proxyProvideNotificationsApi(
      NavigationScreenModule instance, RestClient restClient) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsApi(restClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
