/*
 * Builds a create-contact presenter from three providers. get() goes through provideInstance,
 * which reads the view, network monitor and ContactApi providers once each. It passes those values
 * to the module's providesCreateContactScreenPresenter through a null-checking proxy. The static
 * methods let a caller build either from providers or from values that are already built.
 */
package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new presenter. The component's DoubleCheck wrapper keeps it to
 * one per component.
 */
public final class CreateContactScreenModule_ProvidesCreateContactScreenPresenterFactory implements Factory<CreateContactScreenPresenter> {
  private final CreateContactScreenModule module;

  private final Provider<CreateContactScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ContactApi> contactApiProvider;

  /**
   * Stores providers rather than values, so nothing is built until get() runs.
   */
  public CreateContactScreenModule_ProvidesCreateContactScreenPresenterFactory(
      CreateContactScreenModule module, Provider<CreateContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public CreateContactScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static CreateContactScreenPresenter provideInstance(CreateContactScreenModule module,
      Provider<CreateContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    // Java evaluates the arguments left to right, so the view is fetched before the monitor and
    // the API. If one provider throws, the ones after it are never asked.
    return proxyProvidesCreateContactScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), contactApiProvider.get());
  }

  public static CreateContactScreenModule_ProvidesCreateContactScreenPresenterFactory create(
      CreateContactScreenModule module, Provider<CreateContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    return new CreateContactScreenModule_ProvidesCreateContactScreenPresenterFactory(module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static CreateContactScreenPresenter proxyProvidesCreateContactScreenPresenter(
      CreateContactScreenModule instance, CreateContactScreenPresenter.View view,
      NetworkMonitor networkMonitor, ContactApi api) {
    // A null presenter from the module becomes a NullPointerException here rather than an empty
    // field in the activity.
    return Preconditions.checkNotNull(instance.providesCreateContactScreenPresenter(view, networkMonitor, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
