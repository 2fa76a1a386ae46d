/*
 * Declares the login screen component, which depends on AppComponent, uses LoginScreenModule and
 * injects LoginScreenActivity; KEY holds the fixed string returned by createKey.
 */
package com.dorrora.android.ui.screens.login.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;

import dagger.Component;

@LoginScreenScope
@Component(dependencies = AppComponent.class, modules = LoginScreenModule.class)
public interface LoginScreenComponent extends BaseComponent {
    String KEY = createKey();

    static String createKey() {
        return "LoginScreenComponent";
    }

    void inject(LoginScreenActivity activity);
}
