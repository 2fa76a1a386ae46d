/*
 * Declares the injector for the activity details screen, built from AppComponent plus
 * ActivityDetailsScreenModule and able to inject the screen's activity.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity;

import dagger.Component;

@ActivityDetailsScreenScope
@Component(dependencies = AppComponent.class, modules = {ActivityDetailsScreenModule.class})
public interface ActivityDetailsScreenComponent extends BaseComponent {
    // Holds the simple class name, ActivityDetailsScreenComponent, fixed when the interface is
    // initialized.
    String KEY = ActivityDetailsScreenComponent.class.getSimpleName();

    void inject(ActivityDetailsScreenActivity activityDetailsScreenActivity);
}
