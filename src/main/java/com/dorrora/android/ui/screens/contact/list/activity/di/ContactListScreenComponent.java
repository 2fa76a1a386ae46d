/*
 * Dagger component for the contact list screen, built on the app component and this package's
 * module, that injects the screen's activity.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;

import dagger.Component;

@ContactListScreenScope
@Component(dependencies = AppComponent.class, modules = {ContactListScreenModule.class})
public interface ContactListScreenComponent extends BaseComponent {

    String KEY = "ContactListScreenComponent";

    void inject(ContactListScreenActivity contactListScreenActivity);

}
