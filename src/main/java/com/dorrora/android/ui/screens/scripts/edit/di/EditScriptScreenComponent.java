/*
 * Declares the scoped Dagger component for the edit-script screen, built on AppComponent and
 * EditScriptScreenModule, whose one method injects EditScriptScreenActivity.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;

import dagger.Component;

@EditScriptScreenScope
@Component(dependencies = AppComponent.class, modules = EditScriptScreenModule.class)
public interface EditScriptScreenComponent extends BaseComponent {
    /**
     * Always the fixed string "EditScriptScreenComponent".
     */
    String KEY = begin$KEY();

    static String begin$KEY() {
        return "EditScriptScreenComponent";
    }

    void inject(EditScriptScreenActivity editScriptScreenActivity);
}
