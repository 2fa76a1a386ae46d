/*
 * Builds a ContactDetailsScreenPresenter from the module plus three providers for the view, the
 * network monitor and the ContactApi. get goes through provideInstance, which asks each provider
 * for a value and passes the results to proxyProvideContactDetailsScreenPresenter. That step calls
 * the module's provide method and refuses a null presenter. Nothing is cached here: every get
 * makes a new presenter and asks every provider again.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailsScreenModule_ProvideContactDetailsScreenPresenterFactory
    implements Factory<ContactDetailsScreenPresenter> {
  private final ContactDetailsScreenModule module;

  private final Provider<ContactDetailsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ContactApi> contactApiProvider;

  public ContactDetailsScreenModule_ProvideContactDetailsScreenPresenterFactory(
      ContactDetailsScreenModule module,
      Provider<ContactDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContactApi> contactApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ContactDetailsScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static ContactDetailsScreenPresenter provideInstance(
      ContactDetailsScreenModule module,
      Provider<ContactDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContactApi> contactApiProvider) {
    // Providers are asked in the order view, monitor, API; if one of them throws, the later ones
    // are never asked.
    return proxyProvideContactDetailsScreenPresenter(
        module, viewProvider.get(), networkMonitorProvider.get(), contactApiProvider.get());
  }

  /**
   * Only stores the references; no provider is consulted until get runs.
   */
  public static ContactDetailsScreenModule_ProvideContactDetailsScreenPresenterFactory create(
      ContactDetailsScreenModule module,
      Provider<ContactDetailsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ContactApi> contactApiProvider) {
    return new ContactDetailsScreenModule_ProvideContactDetailsScreenPresenterFactory(
        module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static ContactDetailsScreenPresenter proxyProvideContactDetailsScreenPresenter(
      ContactDetailsScreenModule instance,
      ContactDetailsScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      ContactApi contactApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideContactDetailsScreenPresenter(view, networkMonitor, contactApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
