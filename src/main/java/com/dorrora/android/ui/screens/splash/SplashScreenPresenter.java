/*
 * Contract between the splash presenter and its view: initialise prepares session state, and the
 * View methods cover the logo animation, the version text and navigation.
 */
package com.dorrora.android.ui.screens.splash;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface SplashScreenPresenter extends Presenter<SplashScreenPresenter.View> {

    void initialise();

    interface View extends PresenterView {

        void showFlippedImage(boolean flipped);

        void showLoginScreen();

        void showLibraryScreen();

        void showVersionNumber(String versionNumber);

        void showNetworkConnectionMessage();

    }
}
