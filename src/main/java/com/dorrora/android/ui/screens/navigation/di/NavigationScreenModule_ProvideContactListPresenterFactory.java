/*
 * Builds contact list presenters for Dagger by holding one Provider per argument of the module's
 * provideContactListPresenter method. Each get() passes those providers to provideInstance, which
 * resolves every one of them at that moment and hands the values to the proxy, which calls the
 * module and rejects a null result. Because the binding is unscoped and nothing is cached, each
 * get() returns a new presenter with a newly requested View, while providers behind scoped
 * bindings such as ContactApi and NavigationScreenPresenter keep handing back shared instances.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.contact.list.ContactListPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideContactListPresenterFactory implements Factory<ContactListPresenter> {
  private final NavigationScreenModule module;

  /**
   * Resolved afresh on every get(); with the module's unscoped View provider behind it, no two
   * presenters share a View.
   */
  private final Provider<ContactListPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ContactApi> contactApiProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<NavigationScreenPresenter> navigationScreenPresenterProvider;

  public NavigationScreenModule_ProvideContactListPresenterFactory(
      NavigationScreenModule module, Provider<ContactListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contactApiProvider = contactApiProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.navigationScreenPresenterProvider = navigationScreenPresenterProvider;
  }

  @Override
  public ContactListPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, contactApiProvider, userSettingsProvider, navigationScreenPresenterProvider);
  }

  public static ContactListPresenter provideInstance(NavigationScreenModule module,
      Provider<ContactListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    // Java evaluates these get() calls left to right, so the View is obtained first and the
    // NavigationScreenPresenter last; an exception in one stops the later ones from being
    // requested.
    return proxyProvideContactListPresenter(module, viewProvider.get(), networkMonitorProvider.get(), contactApiProvider.get(), userSettingsProvider.get(), navigationScreenPresenterProvider.get());
  }

  public static NavigationScreenModule_ProvideContactListPresenterFactory create(
      NavigationScreenModule module, Provider<ContactListPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NavigationScreenPresenter> navigationScreenPresenterProvider) {
    return new NavigationScreenModule_ProvideContactListPresenterFactory(module, viewProvider, networkMonitorProvider, contactApiProvider, userSettingsProvider, navigationScreenPresenterProvider);
  }

  /**
   * Takes already resolved values, so it can also be called directly when the caller holds the
   * objects rather than providers.
   */
  public static ContactListPresenter proxyProvideContactListPresenter(
      NavigationScreenModule instance, ContactListPresenter.View view, NetworkMonitor networkMonitor,
      ContactApi contactApi, UserSettings userSettings,
      NavigationScreenPresenter navigationScreenPresenter) {
    return Preconditions.checkNotNull(instance.provideContactListPresenter(view, networkMonitor, contactApi, userSettings, navigationScreenPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
