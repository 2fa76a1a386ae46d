/*
 * Defines the contract between the tabbed navigation screen and its presenter. The screen reports
 * user actions through the on-prefixed methods and the setters. The presenter answers by calling
 * back into the nested View, so each View method is the screen's side of one exchange. Calling
 * initialise restores the last chosen tab.
 */
package com.dorrora.android.ui.screens.navigation;

import android.view.MenuItem;

import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.io.Serializable;
import java.util.List;

public interface NavigationScreenPresenter extends Presenter<NavigationScreenPresenter.View> {

    void initialise();

    void onTabSelected(NavigationTab tab);


    void onShowMessage(String message);

    void onShowError(String message);

    void onSearchEnabled(MenuItem menuItem);

    void onRegisterSearchCallback(SearchCallback searchCallback);

    void onRegisterNavSpinnerCallback(SpinnerCallback spinnerCallback);

    void onRecordingRequested();

    void onNewRecordingRequested();

    void onSelectVideoRequested();

    void onSelectVideo();

    void setTitle(String title);

    void setTitleOptions(List<String> options, int selectedIndex);

    void importVideo(String filePath);

    /**
     * The Serializable payload is optional; the implementation shares a link only when it is a
     * Message.
     */
    void selectTab(NavigationTab navigationTab, Serializable serializable);

    String getUserId();

    interface View extends PresenterView {

        void doTabSelected(NavigationTab navigationTab);

        void showMessage(String message);

        void showError(String error);

        void enableSearch(MenuItem menuItem);

        void registerSearchCallback(SearchCallback searchCallback);

        void registerNavSpinnerCallback(SpinnerCallback spinnerCallback);


        void showNewRecording();

        /**
         * The flag is true when the draft was found while starting a recording and false when
         * found while choosing a video.
         */
        void showResumeRecording(boolean recording);

        void showSelectVideo();

        void setTitle(String title);

        void setTitleOptions(List<String> options, int selectedIndex);

        void showImporting(boolean importing);

        void showEditingScreen();

        void shareLink(Message message);

    }
}
