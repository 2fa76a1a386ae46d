/*
 * Dagger module that carries the Script being edited and supplies three screen-scoped bindings.
 * They are a gated View, a ScriptsApi created from the named REST client, and a presenter built
 * from those two plus the network monitor and the stored script. EditScriptScreenScope on each
 * binding gives one instance per component.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenPresenter;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class EditScriptScreenModule {
    /**
     * Fixed at construction and passed unchanged to every presenter this module builds.
     */
    private final Script script;

    public EditScriptScreenModule(Script script) {
        this.script = script;
    }

    @EditScriptScreenScope
    @Provides
    public EditScriptScreenPresenter.View provideGatedView() {
        // The presenter receives this same scoped instance as its view.
        return GatedView.generateGatedView(EditScriptScreenPresenter.View.class);
    }

    @EditScriptScreenScope
    @Provides
    ScriptsApi provideScriptsApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(ScriptsApi.class);
    }

    @EditScriptScreenScope
    @Provides
    EditScriptScreenPresenter provideEditScriptScreenPresenter(EditScriptScreenPresenter.View view,
                                                               NetworkMonitor networkMonitor,
                                                               ScriptsApi scriptsApi) {
        return new EditScriptScreenPresenterImpl(view, networkMonitor, script, scriptsApi);
    }
}
