/*
 * Declares the email screen's bindings: a View from GatedView.generateGatedView, four REST API
 * interfaces made by calling create on the RestClient named "dorroraRestClient", and the
 * presenter. The presenter combines all of these with app-wide services and the Video passed to
 * the constructor. Every binding is marked EmailScreenScope, so the component keeps one of each
 * per component instance.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.email.EmailScreenPresenter;
import com.dorrora.android.ui.screens.library.email.EmailScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class EmailScreenModule {


    /**
     * Used only as the presenter's second constructor argument; it is not null-checked, so a null
     * Video reaches EmailScreenPresenterImpl unchanged.
     */
    private Video video;

    public EmailScreenModule(Video video) {
        this.video = video;
    }

    /**
     * The impl takes video between view and pageLayoutsApi, so the argument order here differs
     * from this method's parameter list; keep both in step when adding dependencies.
     */
    @Provides
    @EmailScreenScope
    EmailScreenPresenter provideEmailScreenPresenter(EmailScreenPresenter.View view,
                                                     PageLayoutsApi pageLayoutsApi,
                                                     ContactApi contactApi,
                                                     MessageApi messageApi,
                                                     UserPersistence userPersistence,
                                                     NetworkMonitor networkMonitor,
                                                     EventBus eventBus,
                                                     UserApi userApi) {
        return new EmailScreenPresenterImpl(view, video, pageLayoutsApi, contactApi, messageApi, userPersistence, networkMonitor, eventBus, userApi);
    }


    /**
     * Returns UserApi even though the method name says service; it is bound under UserApi and
     * consumed by the presenter.
     */
    @Provides
    @EmailScreenScope
    UserApi provideUserService(@Named ("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(UserApi.class);
    }

    /**
     * The presenter gets whatever generateGatedView returns for the View interface rather than the
     * activity itself, and because the binding is scoped, that one object lasts as long as the
     * component.
     */
    @Provides
    @EmailScreenScope
    public EmailScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(EmailScreenPresenter.View.class);
    }


    /**
     * All four API interfaces come from the RestClient named "dorroraRestClient". In this component
     * that is AppComponent.dorroraRestClient(). Each interface is created once per component.
     */
    @Provides
    @EmailScreenScope
    PageLayoutsApi providePageLayoutsApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(PageLayoutsApi.class);
    }

    @Provides
    @EmailScreenScope
    ContactApi provideContactApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(ContactApi.class);
    }


    @Provides
    @EmailScreenScope
    MessageApi provideMessageApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(MessageApi.class);
    }
}
