/*
 * Supplies a PhonebookService by calling the module's providePhonebookService and rejecting null.
 * get() routes through provideInstance to proxyProvidePhonebookService, and create(module) builds
 * the factory.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.services.phonebook.PhonebookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportPhonebookContactsScreenModule_ProvidePhonebookServiceFactory implements Factory<PhonebookService> {
  private final ImportPhonebookContactsScreenModule module;

  public ImportPhonebookContactsScreenModule_ProvidePhonebookServiceFactory(
      ImportPhonebookContactsScreenModule module) {
    this.module = module;
  }

  @Override
  public PhonebookService get() {
    // Each call yields whatever the module returns, which is a new PhonebookService per call;
    // sharing one per screen relies on the component's DoubleCheck wrapper.
    return provideInstance(module);
  }

  public static PhonebookService provideInstance(ImportPhonebookContactsScreenModule module) {
    return proxyProvidePhonebookService(module);
  }

  public static ImportPhonebookContactsScreenModule_ProvidePhonebookServiceFactory create(
      ImportPhonebookContactsScreenModule module) {
    return new ImportPhonebookContactsScreenModule_ProvidePhonebookServiceFactory(module);
  }

  public static PhonebookService proxyProvidePhonebookService(
      ImportPhonebookContactsScreenModule instance) {
    // Null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhonebookService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
