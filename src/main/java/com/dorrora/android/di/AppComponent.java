/*
 * Declares the application-scoped Dagger component built from AppModule. Its provision methods
 * hand out the app-wide instance of each service, and its inject methods fill the @Inject members
 * of objects the graph does not construct itself, such as the upload service and the Glide module.
 * The three @Named methods pick one of several same-typed bindings by matching the qualifier
 * strings in AppModule.
 */
package com.dorrora.android.di;

import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.AuthorisationController;
import com.dorrora.android.controllers.AuthorisationInterceptor;
import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.debug.drawer.EndpointModule;
import com.dorrora.android.media.glide.OkHttp3GlideModule;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadIntentService;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

import dagger.Component;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * App dependency injection component
 * to handle dependency injection
 * within the app.
 */

@ApplicationScope
@Component(
    modules = {
        AppModule.class
    }
)
public interface AppComponent extends BaseComponent {
    // Interface fields are implicitly static and final, so KEY is computed once, when the
    // interface is initialised, and holds "AppComponent".
    public static final String KEY = createKey();

    static String createKey() {
        return "AppComponent";
    }

    UserSettings userSettings();
    UserPersistence userPersistence();
    Preferences preferences();
    DorroraDatabase dorroraDatabase();

    // The qualifier must match a @Named provider in AppModule exactly; the oauthRestClient binding
    // is not exposed here, so it is reachable only inside the graph.
    @Named("dorroraRestClient")
    RestClient dorroraRestClient();

    @Named("binaryHttp")
    HttpClient binaryHttpClient();

    @Named("binaryRestClient")
    RestClient binaryRestClient();

    SessionController sessionController();
    MixpanelController mixpanelController();
    UploadScheduler uploadScheduler();
    UploadsDAO uploadsDao();
    NetworkMonitor networkMonitor();
    AuthorisationController authorisationController();
    EventBus eventBus();
    FileDownloader fileDownloader();
    FileStorage fileStorage();

    //Injectors
    void inject(EndpointModule module);
    // Members injection: the caller passes an instance it already built, and this graph sets its
    // @Inject fields or methods; nothing is returned.
    void inject(UploadIntentService service);
    void inject(OkHttp3GlideModule renderer);
    void inject(AuthorisationInterceptor authorisationInterceptor);
}
