package com.dorrora.android;

import android.app.Application;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.AppModule;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.di.DaggerAppComponent;
import com.dorrora.android.ui.Utils;
import com.github.tamir7.contacts.Contacts;

import timber.log.Timber;

/**
 * Builds the app-wide component before any screen asks ComponentManager for it, and sets up the
 * libraries the code relies on: Timber logging, the phonebook reader and the approval states that
 * Utils fills when created.
 */
public class DorroraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        ComponentManager.get().putComponent(AppComponent.KEY, appComponent);

        Contacts.initialize(this);
        new Utils();
    }
}
