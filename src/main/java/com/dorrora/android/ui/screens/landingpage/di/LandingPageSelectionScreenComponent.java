/*
 * Declares the screen-scoped graph that depends on AppComponent and
 * LandingPageSelectionScreenModule and can inject LandingPageSelectionScreenActivity.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenActivity;

import dagger.Component;

@LandingPageSelectionScreenScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        LandingPageSelectionScreenModule.class
    }
)
public interface LandingPageSelectionScreenComponent extends BaseComponent {

    // Simple class name, available as a string key for this component.
    String KEY = LandingPageSelectionScreenComponent.class.getSimpleName();

    void inject(LandingPageSelectionScreenActivity landingPageSelectionScreenActivity);

}
