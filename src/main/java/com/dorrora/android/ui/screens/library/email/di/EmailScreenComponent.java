/*
 * Dagger component for the email screen in EmailScreenScope, drawing app services from
 * AppComponent and screen bindings from EmailScreenModule, with EmailScreenActivity as its one
 * injection target.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;

import dagger.Component;

@EmailScreenScope
@Component(
        dependencies = AppComponent.class,
        modules = EmailScreenModule.class)
public interface EmailScreenComponent extends BaseComponent {
    /**
     * Set once when the interface is initialized, and equal to the literal returned by
     * createKey().
     */
    String KEY = createKey();

    static String createKey() {
        return "EmailScreenComponent";
    }

    void inject(EmailScreenActivity emailScreenActivity);
}
