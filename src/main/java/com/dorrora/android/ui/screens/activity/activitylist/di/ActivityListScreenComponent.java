/*
 * Declares the injection component for the activity list screen; it draws on AppComponent and
 * ActivityListScreenModule, is bound to ActivityListScreenScope, and fills an
 * ActivityListScreenActivity's fields.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenActivity;

import dagger.Component;

/**
 * ActivityListScreenActivity Screen Component
 */
@ActivityListScreenScope
@Component(dependencies = AppComponent.class,
        modules = {
                ActivityListScreenModule.class
        })
public interface ActivityListScreenComponent extends BaseComponent {

    // Fields in an interface are implicitly public static final, and createKey always returns the
    // same fixed string, so this key never varies.
    final String KEY = createKey();

    static String createKey() {
        return "ActivityListScreenComponent";
    }

    void inject(ActivityListScreenActivity activity);
}
