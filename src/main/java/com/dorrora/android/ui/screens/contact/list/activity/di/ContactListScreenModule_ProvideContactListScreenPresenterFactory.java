/*
 * Builds the contact list presenter by pulling the view, network monitor, user settings and
 * contact API from their providers and passing them, in that order, to the module's provider
 * method. A new instance comes from the module on each get; the component wraps this factory when
 * it wants one shared presenter. A null from the module is turned into an exception.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactListScreenModule_ProvideContactListScreenPresenterFactory implements Factory<ContactListScreenPresenter> {
  private final ContactListScreenModule module;

  /**
   * Providers rather than values, so each dependency is resolved only when get runs, not when the
   * factory is created.
   */
  private final Provider<ContactListScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<ContactApi> contactApiProvider;

  public ContactListScreenModule_ProvideContactListScreenPresenterFactory(ContactListScreenModule module, Provider<ContactListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<UserSettings> userSettingsProvider, Provider<ContactApi> contactApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactListScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, userSettingsProvider, contactApiProvider);
  }

  public static ContactListScreenPresenter provideInstance(ContactListScreenModule module, Provider<ContactListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<UserSettings> userSettingsProvider, Provider<ContactApi> contactApiProvider) {
    // Every provider's get runs here first. A failure in any of them, such as a null from the app
    // component, therefore surfaces before the module is called.
    return proxyProvideContactListScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), userSettingsProvider.get(), contactApiProvider.get());
  }

  public static ContactListScreenModule_ProvideContactListScreenPresenterFactory create(ContactListScreenModule module, Provider<ContactListScreenPresenter.View> viewProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<UserSettings> userSettingsProvider, Provider<ContactApi> contactApiProvider) {
    // Static factory used by the component's initialize.
    return new ContactListScreenModule_ProvideContactListScreenPresenterFactory(module, viewProvider, networkMonitorProvider, userSettingsProvider, contactApiProvider);
  }

  public static ContactListScreenPresenter proxyProvideContactListScreenPresenter(ContactListScreenModule instance, ContactListScreenPresenter.View view, NetworkMonitor networkMonitor, UserSettings userSettings, ContactApi contactApi) {
    // The argument order must match the module method's parameters: view, network monitor, user
    // settings, contact API.
    return Preconditions.checkNotNull(instance.provideContactListScreenPresenter(view, networkMonitor, userSettings, contactApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
