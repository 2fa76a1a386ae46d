/*
 * Factory for EditContactScreenPresenter. It holds the module and three providers. On each get it
 * resolves the view, network monitor and ContactApi, then calls the module's
 * providesEditContactScreenPresenter. On its own, every get builds a new presenter; the component
 * wraps it in DoubleCheck so it runs once. create matches the constructor, and the static methods
 * accept either providers or already-resolved values.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditContactScreenModule_ProvidesEditContactScreenPresenterFactory implements Factory<EditContactScreenPresenter> {
  private final EditContactScreenModule module;

  private final Provider<EditContactScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ContactApi> contactApiProvider;

  public EditContactScreenModule_ProvidesEditContactScreenPresenterFactory(
      EditContactScreenModule module, Provider<EditContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public EditContactScreenPresenter get() {
    return provideInstance(module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static EditContactScreenPresenter provideInstance(EditContactScreenModule module,
      Provider<EditContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    // Java evaluates the arguments left to right, so the view is resolved first, then the network
    // monitor, then the API. With the component's providers, the view and API come from their
    // cached instances, while the network monitor is fetched from the app component each time.
    return proxyProvidesEditContactScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), contactApiProvider.get());
  }

  public static EditContactScreenModule_ProvidesEditContactScreenPresenterFactory create(
      EditContactScreenModule module, Provider<EditContactScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<ContactApi> contactApiProvider) {
    return new EditContactScreenModule_ProvidesEditContactScreenPresenterFactory(module, viewProvider, networkMonitorProvider, contactApiProvider);
  }

  public static EditContactScreenPresenter proxyProvidesEditContactScreenPresenter(
      EditContactScreenModule instance, EditContactScreenPresenter.View view,
      NetworkMonitor networkMonitor, ContactApi api) {
    // checkNotNull turns a null presenter into a NullPointerException carrying this message, so a
    // null never reaches the activity's field.
    return Preconditions.checkNotNull(instance.providesEditContactScreenPresenter(view, networkMonitor, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
