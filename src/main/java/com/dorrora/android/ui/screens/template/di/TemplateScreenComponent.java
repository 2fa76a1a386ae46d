package com.dorrora.android.ui.screens.template.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.template.TemplateScreenActivity;

import dagger.Component;

/**
 * This is the Dagger Component for the TemplateScreen
 *
 */
@TemplateScreenScope
@Component(dependencies = AppComponent.class, modules = TemplateScreenModule.class)
public interface TemplateScreenComponent extends BaseComponent {
    /**
     * This key uniquely identifies the Component
     * It is used for retrieval by the Component Manager
     */
    String KEY = componentKey();

    /**
     * Call this method to retrieve the Component Key, needs to be used by the caller
     * of this class
     */
    static String componentKey() {
        // The activity stores, fetches and removes this component in ComponentManager under this
        // string, so it must differ from every other component's key.
        return "TemplateScreenComponent";
    }

    /**
     * This requests dagger to generate an injector to initialize
     * the TemplateScreenActivity class
     */
    void inject(TemplateScreenActivity activity);
}
