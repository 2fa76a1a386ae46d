/*
 * Contract between the details screen and its presenter. The outer methods are actions the screen
 * asks for, and View lists the callbacks the presenter uses to update the screen or start other
 * screens.
 */
package com.dorrora.android.ui.screens.activity.details;

import com.dorrora.android.api.path.messages.MessageOfRecipients;
import com.dorrora.android.api.path.messages.Recipient;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ActivityDetailsScreenPresenter extends Presenter<ActivityDetailsScreenPresenter.View> {

    void initialise();

    void refresh();

    void showActivityList(String messageId);

    void playVideo();

    void openPage();

    /**
     * Methods starting with do hand off to another screen or the player; show methods change what
     * this screen displays.
     */
    interface View extends PresenterView {

        void showNetworkError();

        void showError(String error);

        void showMessage(String message);

        void showThumbnail(String url);

        void showTitle(String title);

        void showLoading(boolean visible);

        void showMessageRecipients(List<Recipient> recipients);

        void showMessageOfRecipients(MessageOfRecipients messageRecipients);

        void doShowActivityList(String messageId);

        void doPlayVideo(String url, String thumbnailUrl);

        void showLink(boolean visible);

        void showLinkUrl(String url);

        void showLoadingVideoData(boolean loading);

        void hidePlayButton();

        void openPage(String url);
    }
}
