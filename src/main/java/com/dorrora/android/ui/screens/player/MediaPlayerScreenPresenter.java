/*
 * Contract for the media player screen: its View can show an error, a message or a network error.
 */
package com.dorrora.android.ui.screens.player;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface MediaPlayerScreenPresenter extends Presenter<MediaPlayerScreenPresenter.View> {

    interface View extends PresenterView {

        void showError(String errorMessage);

        void showMessage(String message);

        void showNetworkError();

    }
}
