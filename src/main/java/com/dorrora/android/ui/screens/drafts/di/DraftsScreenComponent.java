/*
 * Component for the drafts screen, scoped by DraftsScreenScope, taking app services from
 * AppComponent and the presenter and view bindings from DraftsScreenModule; KEY resolves to a
 * fixed name that the fragment uses to store and find it in ComponentManager.
 */
package com.dorrora.android.ui.screens.drafts.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.drafts.DraftsScreenFragments;

import dagger.Component;

@DraftsScreenScope
@Component(dependencies = AppComponent.class, modules = DraftsScreenModule.class)
public interface DraftsScreenComponent extends BaseComponent {
    String KEY = createKey();

    static String createKey() {
        return "DraftsScreenComponent";
    }

    void inject(DraftsScreenFragments draftsScreen);
}
