/*
 * Defines the contract between the video detail screen and its presenter. The presenter receives
 * user actions (play, save, share, email, submit for approval) and pushes display updates back
 * through the nested `View` callbacks.
 */
package com.dorrora.android.ui.screens.library.detail;

import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface VideoDetailScreenPresenter extends Presenter<VideoDetailScreenPresenter.View> {

  void initialise();

  void playVideo();

  void onSubmitApprovalButtonClick();

  void shareViaLink();

  void saveVideo();

  void emailVideo();

  /**
   * Returns the video after an approval submission; the implementation below returns null until
   * one has succeeded.
   */
  Video getUpdatedVideo();

  interface View extends PresenterView {

    void hideCreateEmail();

    void showThumbnail(String url);

    void showTitle(String title);

    void showState(String state);

    void showCreatedData(String date);

    /**
     * Receives both the playable URL and the thumbnail, so the player can show the thumbnail
     * before playback starts.
     */
    void doPlayVideo(String mobileUrl,String thumbnail);

    void doShareViaLink(Video video);

    void doEmailVideo(Video video);

    void showNetworkError();

    void showLoadingVideoData(boolean loading);

    void showError(String message);

    void showMessage(String message);
  }
}
