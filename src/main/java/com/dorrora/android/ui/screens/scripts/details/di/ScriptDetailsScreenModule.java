/*
 * Supplies the script details screen's presenter and the view it talks to. The module keeps the
 * Script given to its constructor, and each presenter it builds receives that same Script
 * instance, together with the injected view and network monitor. The view is a proxy that
 * GatedView produces for the View interface, not the activity itself.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenPresenter;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ScriptDetailsScreenModule {
    private final Script script;

    public ScriptDetailsScreenModule(Script script) {
        this.script = script;
    }

    @Provides
    @ScriptDetailsScreenScope
    ScriptDetailsScreenPresenter provideScriptDetailsScreenPresenter(ScriptDetailsScreenPresenter.View view,
            NetworkMonitor networkMonitor) {
        // The Script held by the module is passed in as-is, so the presenter and the module share
        // one object.
        return new ScriptDetailsScreenPresenterImpl(view,networkMonitor, this.script);
    }

    @Provides
    @ScriptDetailsScreenScope
    public ScriptDetailsScreenPresenter.View provideGatedView(){
        // A new proxy is made on every call; the scope annotation is what limits it to one per
        // component.
        return GatedView.generateGatedView(ScriptDetailsScreenPresenter.View.class);
    }
}
