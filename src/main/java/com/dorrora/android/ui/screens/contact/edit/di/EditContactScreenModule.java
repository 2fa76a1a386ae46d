/*
 * Supplies the edit screen's presenter, its view and the ContactApi, each marked EditScreenScope
 * so it lives once per component. The module carries the Contact being edited, given at
 * construction, and passes it to the presenter. The view, network monitor and API reach the
 * presenter as arguments from other bindings.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenPresenter;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class EditContactScreenModule {

    /**
     * The contact given to the constructor, passed unchanged to every presenter this module
     * builds.
     */
    private Contact contact;

    public EditContactScreenModule(Contact contact) {
        this.contact = contact;
    }

    @EditScreenScope
    @Provides
    EditContactScreenPresenter providesEditContactScreenPresenter(EditContactScreenPresenter.View view,
                                                                      NetworkMonitor networkMonitor,
                                                                      ContactApi api) {
        return new EditContactScreenPresenterImpl(contact, view, networkMonitor, api);
    }

    @EditScreenScope
    @Provides
    EditContactScreenPresenter.View provideGatedView() {
        // The presenter is not handed the activity itself. It gets a View object built by
        // GatedView.generateGatedView for the View interface.
        return GatedView.generateGatedView(EditContactScreenPresenter.View.class);
    }

    @EditScreenScope
    @Provides
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContactApi.class);
    }
}
