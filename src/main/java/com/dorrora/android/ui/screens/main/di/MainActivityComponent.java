/*
 * Dagger component for the main screen that takes app-wide objects from AppComponent, adds
 * MainActivityModule's MainActivityScope bindings, and injects MainActivity.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.main.MainActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class
        , modules = MainActivityModule.class
)
@MainActivityScope
public interface MainActivityComponent extends BaseComponent {

    String KEY = "MainActivityComponent";

    void inject(MainActivity activity);
}
