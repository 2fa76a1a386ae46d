/*
 * Describes the create-script screen's dependency graph, which draws on AppComponent's bindings
 * and adds those of CreateScriptScreenModule under one scope.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;

import dagger.Component;

@CreateScriptScreenScope
@Component(dependencies = AppComponent.class,
           modules = CreateScriptScreenModule.class)
public interface CreateScriptScreenComponent extends BaseComponent {

    static String createKey(){ return CreateScriptScreenComponent.class.getSimpleName();}

    /**
     * Computed once, when the interface is initialized, from the interface's simple class name.
     */
    final static String KEY = createKey();

    void inject(CreateScriptScreenActivity activity);
}
