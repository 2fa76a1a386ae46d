/*
 * Yields a RecipientListApi by taking a RestClient from its provider and asking the module to
 * create the API from it. get delegates to provideInstance, which resolves the client, then to the
 * proxy method that enforces a non-null result; create builds the factory for a component.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.api.path.recipientlist.RecipientListApi;
import com.dorrora.android.api.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityListScreenModule_ProvideRecipientListApiFactory implements Factory<RecipientListApi> {
  private final ActivityListScreenModule module;

  /**
   * In this screen's component it is backed by AppComponent's dorroraRestClient method.
   */
  private final Provider<RestClient> restClientProvider;

  public ActivityListScreenModule_ProvideRecipientListApiFactory(ActivityListScreenModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override public RecipientListApi get() {
    return provideInstance(module, restClientProvider);
  }

  public static RecipientListApi provideInstance(ActivityListScreenModule module, Provider<RestClient> restClientProvider) {
    // The client is fetched anew on every call, so any caching depends on what supplies it.
    return proxyProvideRecipientListApi(module, restClientProvider.get());
  }

  public static ActivityListScreenModule_ProvideRecipientListApiFactory create(ActivityListScreenModule module, Provider<RestClient> restClientProvider) {
    return new ActivityListScreenModule_ProvideRecipientListApiFactory(module, restClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with this message.
   */
  public static RecipientListApi proxyProvideRecipientListApi(ActivityListScreenModule module, RestClient restClient) {
    return Preconditions.checkNotNull(
        module.provideRecipientListApi(restClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
