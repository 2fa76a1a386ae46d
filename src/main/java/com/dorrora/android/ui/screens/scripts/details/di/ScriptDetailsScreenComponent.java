/*
 * Declares the script details screen's component, scoped to ScriptDetailsScreenScope, built from
 * AppComponent and the screen module, and able to inject the details activity.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenActivity;

import dagger.Component;

@ScriptDetailsScreenScope
@Component(
    dependencies = AppComponent.class ,
    modules = ScriptDetailsScreenModule.class
)
public interface ScriptDetailsScreenComponent extends BaseComponent {
    /**
     * Set once, when the interface is initialised; createKey always returns the same literal.
     */
    String KEY = createKey();

    void inject(ScriptDetailsScreenActivity activity);


    static String createKey(){
        return "ScriptDetailsScreenComponent";
    }
}
