/*
 * Supplies the four objects the import screen needs and states how they depend on each other. The
 * presenter is built from the gated view, the network monitor, a new PhonebookService and a
 * ContactApi created from the named REST client. Every method carries the screen scope, so each
 * value is made once per component.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.phonebook.PhonebookService;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenPresenter;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ImportPhonebookContactsScreenModule {

  @ImportPhonebookContactsScreenScope
  @Provides
  ImportPhonebookContactsScreenPresenter provideImportPhonebookContactsScreenPresenter(
    ImportPhonebookContactsScreenPresenter.View view,
    NetworkMonitor networkMonitor,
    PhonebookService phonebookService,
    ContactApi contactApi
  ) {
    // The presenter receives the gated view from provideGatedView, not the activity itself.
    return new ImportPhonebookContactsScreenPresenterImpl(view, networkMonitor, phonebookService, contactApi);
  }

  @ImportPhonebookContactsScreenScope
  @Provides
  ImportPhonebookContactsScreenPresenter.View provideGatedView() {
    return GatedView.generateGatedView(ImportPhonebookContactsScreenPresenter.View.class);
  }

  @ImportPhonebookContactsScreenScope
  @Provides
  PhonebookService providePhonebookService() {
    return new PhonebookService();
  }

  @ImportPhonebookContactsScreenScope
  @Provides
  ContactApi provideContactApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
    // The @Named qualifier selects the REST client that AppComponent exposes as dorroraRestClient.
    return dorroraRestClient.create(ContactApi.class);
  }
}
