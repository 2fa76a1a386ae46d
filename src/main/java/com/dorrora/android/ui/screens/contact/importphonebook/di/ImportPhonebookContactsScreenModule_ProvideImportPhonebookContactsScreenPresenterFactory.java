/*
 * Builds the screen presenter from four providers. get() hands them to the static provideInstance,
 * which draws one value from each and passes those values to
 * proxyProvideImportPhonebookContactsScreenPresenter; that method calls the module and checks that
 * the result is not null. The factory keeps no state beyond the module and the provider references
 * given to create or the constructor, and it does not cache what it makes.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.phonebook.PhonebookService;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImportPhonebookContactsScreenModule_ProvideImportPhonebookContactsScreenPresenterFactory implements Factory<ImportPhonebookContactsScreenPresenter> {
  private final ImportPhonebookContactsScreenModule module;

  /**
   * The four providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<ImportPhonebookContactsScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<PhonebookService> phonebookServiceProvider;

  private final Provider<ContactApi> contactApiProvider;

  public ImportPhonebookContactsScreenModule_ProvideImportPhonebookContactsScreenPresenterFactory(
      ImportPhonebookContactsScreenModule module,
      Provider<ImportPhonebookContactsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PhonebookService> phonebookServiceProvider,
      Provider<ContactApi> contactApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.phonebookServiceProvider = phonebookServiceProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public ImportPhonebookContactsScreenPresenter get() {
    // Calling get() twice builds two presenters and draws from every provider again; the component
    // avoids this by wrapping the factory in DoubleCheck.
    return provideInstance(module, viewProvider, networkMonitorProvider, phonebookServiceProvider, contactApiProvider);
  }

  public static ImportPhonebookContactsScreenPresenter provideInstance(
      ImportPhonebookContactsScreenModule module,
      Provider<ImportPhonebookContactsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PhonebookService> phonebookServiceProvider,
      Provider<ContactApi> contactApiProvider) {
    // Java evaluates these arguments left to right, so the view is obtained first and the
    // ContactApi last. An exception from any provider stops the presenter from being built.
    return proxyProvideImportPhonebookContactsScreenPresenter(module, viewProvider.get(), networkMonitorProvider.get(), phonebookServiceProvider.get(), contactApiProvider.get());
  }

  public static ImportPhonebookContactsScreenModule_ProvideImportPhonebookContactsScreenPresenterFactory create(
      ImportPhonebookContactsScreenModule module,
      Provider<ImportPhonebookContactsScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PhonebookService> phonebookServiceProvider,
      Provider<ContactApi> contactApiProvider) {
    // create only stores the references, so a null provider passed here fails later, on get().
    return new ImportPhonebookContactsScreenModule_ProvideImportPhonebookContactsScreenPresenterFactory(module, viewProvider, networkMonitorProvider, phonebookServiceProvider, contactApiProvider);
  }

  public static ImportPhonebookContactsScreenPresenter proxyProvideImportPhonebookContactsScreenPresenter(
      ImportPhonebookContactsScreenModule instance, ImportPhonebookContactsScreenPresenter.View view,
      NetworkMonitor networkMonitor, PhonebookService phonebookService,
      ContactApi contactApi) {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImportPhonebookContactsScreenPresenter(view, networkMonitor, phonebookService, contactApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
