package com.dorrora.android.ui.screens.contact.details.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;

import dagger.Component;

/**
 * Component for displaying contact details screen related objects (presenters, activities, fragments etc)
 */
@ContactDetailsScreenScope
@Component(dependencies = {AppComponent.class},
        modules = {ContactDetailsScreenModule.class})
public interface ContactDetailsScreenComponent extends BaseComponent {

    // A literal rather than a name taken from the class, so renaming the interface leaves this key
    // unchanged. KEY is evaluated once, when the interface is initialized.
    String KEY = scopeKey();

    static String scopeKey()  {
        return "ContactDetailsScreenComponent";
    }

    // inject into ContactDetailsScreenActivity
    void inject(ContactDetailsScreenActivity contactDetailsScreenActivity);

}
