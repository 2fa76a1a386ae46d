/*
 * Defines the contract between the login presenter and its view. The activity reports lifecycle
 * and web-loading events through the four presenter methods, and the presenter drives the screen
 * through the six View methods, which GatedLoginScreenView also implements.
 */
package com.dorrora.android.ui.screens.login;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface LoginScreenPresenter extends Presenter<LoginScreenPresenter.View> {

    void onInitialise();

    void onWebPageLoadingStarted();

    void onCallbackUrlReceived(String url);

    void onWebPageLoadingFinished();

    interface View extends PresenterView {

        void showLoginPage(String loginUrl);

        void showLoadingDialog(boolean show);

        void showLoginError(String message);

        void onLoginSuccessful();

        void showDownloading(int index, int max, boolean show);

        void showLicenceExpired();
    }
}
