/*
 * Declares the edit-screen component, scoped by EditScreenScope. It takes shared services from
 * AppComponent and screen objects from EditContactScreenModule, and inject fills an
 * EditContactScreenActivity.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity;

import dagger.Component;

@EditScreenScope
@Component(
    dependencies =  AppComponent.class,
    modules = EditContactScreenModule.class
)
public interface EditContactScreenComponent extends BaseComponent {
    /**
     * KEY holds the interface's simple name, "EditContactScreenComponent".
     */
    public static final String KEY = EditContactScreenComponent.class.getSimpleName();
    void inject(EditContactScreenActivity activity);
}
