/*
 * Declares how the create-contact screen's objects are built. It provides a gated view made from
 * the View interface and a ContactApi made by the named REST client. It also builds the presenter
 * from those two plus the network monitor. All three are in CreateContactScreenScope, so each is
 * made once per component.
 */
package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenPresenter;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CreateContactScreenModule {

    public CreateContactScreenModule() {
    }

    @CreateContactScreenScope
    @Provides
    CreateContactScreenPresenter providesCreateContactScreenPresenter(CreateContactScreenPresenter.View view,
                                                                      NetworkMonitor networkMonitor,
                                                                      ContactApi api) {
        // Scoped, so one presenter, and with it one contact being filled in, per component.
        return new CreateContactScreenPresenterImpl(view, networkMonitor, api);
    }

    @CreateContactScreenScope
    @Provides
    CreateContactScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(CreateContactScreenPresenter.View.class);
    }

    @CreateContactScreenScope
    @Provides
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient restClient) {
        return restClient.create(ContactApi.class);
    }
}
