/*
 * Supplies the create-script screen's presenter, its View and the scripts API, each held once per
 * component scope. The script given to the constructor is kept and handed into the presenter, so
 * the caller fixes it before the component is built. The presenter is assembled from the View, the
 * network monitor, user persistence and the API made here.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenPresenter;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CreateScriptScreenModule {

    /**
     * Set only by the constructor; nothing in this module checks or changes it.
     */
    private Script script;

    public CreateScriptScreenModule(Script script) {
        this.script = script;
    }

    @Provides
    @CreateScriptScreenScope
    CreateScriptScreenPresenter provideCreateScriptScreenPresenter(CreateScriptScreenPresenter.View view, NetworkMonitor networkMonitor, UserPersistence userPersistence, ScriptsApi api) {
        return new CreateScriptScreenPresenterImpl(view, networkMonitor, api, userPersistence, script);
    }

    @Provides
    @CreateScriptScreenScope
    public CreateScriptScreenPresenter.View provideGatedView() {
        // The View comes from GatedView, built from the interface class alone, not from the
        // activity.
        return GatedView.generateGatedView(CreateScriptScreenPresenter.View.class);
    }

    @Provides
    @CreateScriptScreenScope
    ScriptsApi provideScriptsApi(@Named("dorroraRestClient") RestClient restClient) {
        // The API is created by the RestClient bound under this name.
        return restClient.create(ScriptsApi.class);
    }


}
