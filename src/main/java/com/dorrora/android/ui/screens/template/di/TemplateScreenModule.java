package com.dorrora.android.ui.screens.template.di;

import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.template.TemplateScreenPresenter;
import com.dorrora.android.ui.screens.template.TemplateScreenPresenterImpl;

import dagger.Provides;

/**
 * The dagger Module responsible for instantiating the TemplateScreen objects and its dependencies
 *
 */
@dagger.Module
public class TemplateScreenModule {

    /**
     * Creates a Presenter for the Template Screen View.
     */
    @Provides
    @TemplateScreenScope
    TemplateScreenPresenter provideTemplateScreenPresenter(TemplateScreenPresenter.View templateView,
                                                           NetworkMonitor networkMonitor) {
        // This receives the gated view, not the activity. The activity is handed to the presenter
        // later through attachView.
        return new TemplateScreenPresenterImpl(templateView, networkMonitor);
    }

    /**
     * Creates a {@link GatedView Gated View} for the Template Screen View.
     *
     * <p>The {@link GatedView Gated View} can be used to avoid memory leaks caused
     * by sending updates to an unregistered view</p>
     */
    @Provides
    @TemplateScreenScope
    public TemplateScreenPresenter.View provideGatedView() {
        // Because it is scoped, the presenter and any later request in the same component share
        // one gated view.
        return GatedView.generateGatedView(TemplateScreenPresenter.View.class);
    }
}
