/*
 * Declares how the contact list screen gets its presenter, its view contract and its contact API,
 * each held once per screen scope.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenPresenter;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ContactListScreenModule {

    /**
     * The presenter is built with the scoped view from provideGatedView below, so presenter and
     * view share one instance per component.
     */
    @ContactListScreenScope
    @Provides
    ContactListScreenPresenter provideContactListScreenPresenter(
            ContactListScreenPresenter.View view,
            NetworkMonitor networkMonitor,
            UserSettings userSettings,
            ContactApi contactApi) {
        return new ContactListScreenPresenterImpl(view, networkMonitor, userSettings, contactApi);
    }

    @ContactListScreenScope
    @Provides
    ContactListScreenPresenter.View provideGatedView() {
        // The view is produced by GatedView from the contract interface rather than from a
        // concrete screen class.
        return GatedView.generateGatedView(ContactListScreenPresenter.View.class);
    }

    @ContactListScreenScope
    @Provides
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(ContactApi.class);
    }

}
