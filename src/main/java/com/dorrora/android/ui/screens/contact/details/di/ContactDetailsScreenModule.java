/*
 * Supplies the contact details screen's bindings: a presenter built around the contact id given to
 * the constructor, a View obtained from GatedView, and a ContactApi created from the named REST
 * client. All three carry the screen scope, so a component built with this module keeps one of
 * each.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenPresenter;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Module for all the bindings related to contact details screen
 */
@Module
public class ContactDetailsScreenModule {

    /**
     * Set once by the constructor and passed to every presenter this module builds.
     */
    private String contactId;

    public ContactDetailsScreenModule(String contactId) {
        this.contactId = contactId;
    }

    @ContactDetailsScreenScope
    @Provides
    ContactDetailsScreenPresenter provideContactDetailsScreenPresenter(ContactDetailsScreenPresenter.View view, NetworkMonitor networkMonitor, ContactApi contactApi) {
        return new ContactDetailsScreenPresenterImpl(contactId, view, networkMonitor, contactApi);
    }

    @ContactDetailsScreenScope
    @Provides
    ContactDetailsScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(ContactDetailsScreenPresenter.View.class);
    }

    @ContactDetailsScreenScope
    @Provides
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient restClient) {
        // Needs the RestClient bound under the name dorroraRestClient by the component this screen
        // depends on.
        return restClient.create(ContactApi.class);
    }
}
