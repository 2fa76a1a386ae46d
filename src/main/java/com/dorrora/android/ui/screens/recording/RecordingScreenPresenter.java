/*
 * Contract between the recording flow's screen and its presenter: the View shows steps and
 * messages, and the presenter receives user and recorder events.
 */
package com.dorrora.android.ui.screens.recording;

import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface RecordingScreenPresenter extends Presenter<RecordingScreenPresenter.View> {

  /**
   * The View has one method per screen step or message, and GatedRecordingScreenView mirrors each
   * one.
   */
  interface View extends PresenterView {
    void showError(String error);

    void showMessage(String message);

    void showNetworkError();

    void showRecordingScreen();

    void showEditingScreen();

    void showThumbnailSelectionScreen();

    void onCancel();

    void recordingFinished();
  }

  void initialise();

  void cancel();

  void redoRecording();

  /**
   * Called when recording ends, with clip metadata and file paths for analytics.
   */
  void recordingComplete(int duration, int frames, Filter filter, String videoPath, String audioPath);

  void editingComplete();

  void thumbnailSelectionComplete();
}
