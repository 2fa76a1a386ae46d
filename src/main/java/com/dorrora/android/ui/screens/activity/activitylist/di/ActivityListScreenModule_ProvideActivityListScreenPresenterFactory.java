/*
 * Builds the activity list presenter on request by pulling the view, network monitor and
 * recipient-list API from their providers and passing them to the module's presenter method. get
 * delegates to provideInstance, which resolves each provider, and then to the proxy method, which
 * rejects a null result. create is the static entry point that wires the factory into a component.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.api.path.recipientlist.RecipientListApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityListScreenModule_ProvideActivityListScreenPresenterFactory implements Factory<ActivityListScreenPresenter> {
  /**
   * Module instance holding the recipient id the presenter receives.
   */
  private final ActivityListScreenModule module;

  private final Provider<ActivityListScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<RecipientListApi> recipientListApiProvider;

  public ActivityListScreenModule_ProvideActivityListScreenPresenterFactory(ActivityListScreenModule module, Provider<ActivityListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<RecipientListApi> recipientListApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.recipientListApiProvider = recipientListApiProvider;
  }

  /**
   * The factory keeps no instance, so every call yields a new presenter unless a wrapper such as
   * DoubleCheck caches it.
   */
  @Override public ActivityListScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, recipientListApiProvider);
  }

  public static ActivityListScreenPresenter provideInstance(ActivityListScreenModule module, Provider<ActivityListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<RecipientListApi> recipientListApiProvider) {
    // Each provider's get is called exactly once per presenter built, in argument order: view,
    // network monitor, API.
    return proxyProvideActivityListScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), recipientListApiProvider.get());
  }

  public static ActivityListScreenModule_ProvideActivityListScreenPresenterFactory create(ActivityListScreenModule module, Provider<ActivityListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<RecipientListApi> recipientListApiProvider) {
    return new ActivityListScreenModule_ProvideActivityListScreenPresenterFactory(module, viewProvider, networkMonitorProvider, recipientListApiProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so a null
   * presenter never reaches injection.
   */
  public static ActivityListScreenPresenter proxyProvideActivityListScreenPresenter(ActivityListScreenModule module, ActivityListScreenPresenter.View view, NetworkMonitor networkMonitor, RecipientListApi recipientListApi) {
    return Preconditions.checkNotNull(
        module.provideActivityListScreenPresenter(view, networkMonitor, recipientListApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
