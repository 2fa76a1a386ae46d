/*
 * Creates an ActivityListPresenter from six dependencies: the presenter's View, a NetworkMonitor,
 * the NavigationScreenPresenter, a MessageApi, UserPersistence and the greenrobot EventBus. It
 * passes them to NavigationScreenModule.provideEmailsListPresenter. The binding is named after
 * emails, but the type it yields is ActivityListPresenter, so injection sites ask for that type.
 * The constructor only stores the providers. get() routes through the static provideInstance,
 * which calls each provider once and delegates to the proxy, which makes the module call and
 * checks for null.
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

public final class NavigationScreenModule_ProvideEmailsListPresenterFactory
    implements Factory<ActivityListPresenter> {
  private final NavigationScreenModule module;

  private final Provider<ActivityListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<NavigationScreenPresenter> navigationControllerProvider;

  /**
   * Supplies the MessageApi that the module method receives as its api2 parameter.
   */
  private final Provider<MessageApi> api2Provider;

  private final Provider<UserPersistence> userPersistenceProvider;

  /**
   * The bus is resolved like every other input, once per get(), and passed straight through; this
   * factory neither registers on it nor posts to it.
   */
  private final Provider<EventBus> eventBusProvider;

  public NavigationScreenModule_ProvideEmailsListPresenterFactory(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationControllerProvider,
      Provider<MessageApi> api2Provider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.api2Provider = api2Provider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ActivityListPresenter get() {
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationControllerProvider,
        api2Provider,
        userPersistenceProvider,
        eventBusProvider);
  }

  public static ActivityListPresenter provideInstance(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationControllerProvider,
      Provider<MessageApi> api2Provider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are called left to right in parameter order, the view first and the event bus
    // last. If one of them throws, the rest stay unresolved and no presenter is built.
    return proxyProvideEmailsListPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        navigationControllerProvider.get(),
        api2Provider.get(),
        userPersistenceProvider.get(),
        eventBusProvider.get());
  }

  public static NavigationScreenModule_ProvideEmailsListPresenterFactory create(
      NavigationScreenModule module,
      Provider<ActivityListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<NavigationScreenPresenter> navigationControllerProvider,
      Provider<MessageApi> api2Provider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider) {
    // Every provider here has a distinct type, so a misordered argument list fails to compile
    // rather than wiring a dependency into the wrong slot.
    return new NavigationScreenModule_ProvideEmailsListPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        navigationControllerProvider,
        api2Provider,
        userPersistenceProvider,
        eventBusProvider);
  }

  public static ActivityListPresenter proxyProvideEmailsListPresenter(
      NavigationScreenModule instance,
      ActivityListPresenter.View view,
      NetworkMonitor networkMonitor,
      NavigationScreenPresenter navigationController,
      MessageApi api2,
      UserPersistence userPersistence,
      EventBus eventBus) {
    // If the module method returns null, this turns it into a NullPointerException with the
    // message below, so the caller never receives a null presenter.
    return Preconditions.checkNotNull(
        instance.provideEmailsListPresenter(
            view, networkMonitor, navigationController, api2, userPersistence, eventBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
