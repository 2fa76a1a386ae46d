/*
 * Builds an ActivityListPresenter by calling NavigationScreenModule's provideLinksListPresenter
 * with a view, network monitor, navigation screen presenter, message API, user persistence and
 * EventBus. The constructor or create stores the module and six providers. Each get() passes them
 * to provideInstance, which resolves every provider, and proxyProvideLinksListPresenter then calls
 * the module and rejects a null result. The class keeps no result, so every get() resolves all six
 * providers and calls the module again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.activity.list.ActivityListPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavigationScreenModule_ProvideLinksListPresenterFactory implements Factory<ActivityListPresenter> {
  /**
   * Owns provideLinksListPresenter and is stored without a null check, so a null module only fails
   * at get(), as a NullPointerException.
   */
  private final NavigationScreenModule module;

  private final Provider<ActivityListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * Its type matches what the NavigationScreenPresenter factory in this package produces.
   */
  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<EventBus> eventBusProvider;

  public NavigationScreenModule_ProvideLinksListPresenterFactory(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
    this.messageApiProvider = messageApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Forwards the stored fields, so the instance path and the static path build the presenter the
   * same way.
   */
  @Override
  public ActivityListPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        messageApiProvider,
        userPersistenceProvider,
        eventBusProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in order from view to
   * EventBus. If the third (navigation screen presenter) throws, the three after it and the module
   * method are never reached.
   */
  public static ActivityListPresenter provideInstance(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    return proxyProvideLinksListPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        navigationScreenPresenterProvider.get(),
        messageApiProvider.get(),
        userPersistenceProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Same as the constructor: no provider is resolved until get() is called.
   */
  public static NavigationScreenModule_ProvideLinksListPresenterFactory create(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    return new NavigationScreenModule_ProvideLinksListPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationScreenPresenterProvider,
        messageApiProvider,
        userPersistenceProvider,
        eventBusProvider);
  }

  /**
   * Takes already-resolved objects. If provideLinksListPresenter returns null, checkNotNull throws
   * a NullPointerException with the message below instead of passing null on.
   */
  public static ActivityListPresenter proxyProvideLinksListPresenter(
      NavigationScreenModule instance,
      ActivityListPresenter.View view,
      NetworkMonitor networkMonitor,
      NavigationScreenPresenter navigationScreenPresenter,
      MessageApi messageApi,
      UserPersistence userPersistence,
      EventBus eventBus) {
    return Preconditions.checkNotNull(
        instance.provideLinksListPresenter(
            view,
            networkMonitor,
            navigationScreenPresenter,
            messageApi,
            userPersistence,
            eventBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
