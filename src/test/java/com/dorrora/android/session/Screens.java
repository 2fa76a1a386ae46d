package com.dorrora.android.session;

import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.login.di.LoginScreenComponent;
import com.dorrora.android.ui.screens.main.di.MainActivityComponent;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.splash.di.SplashScreenComponent;

/** Screen components outlive the test that made them (finish() alone does not destroy): drop them. */
final class Screens {

    static void forget() {
        for (String key : new String[]{SplashScreenComponent.KEY, LoginScreenComponent.KEY,
                MainActivityComponent.KEY, NavigationScreenComponent.KEY}) {
            ComponentManager.get().removeComponent(key);
        }
    }
}
