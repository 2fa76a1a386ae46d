/*
 * Defines what the recording preview screen asks of its presenter: load the video, finish with
 * trim bounds, cancel, or redo. It also defines the single callback the presenter sends back to
 * the view.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface RecorderPreviewPresenter extends Presenter<RecorderPreviewPresenter.View> {

      void requestVideoPath();

   /**
    * Bounds and duration are in milliseconds, as measured by the fragment's player.
    */
   void previewDone(long startMs, long endMs, long durationMs);

   void cancel();

   void redoRecording();

   interface View extends PresenterView {

      /**
       * Receives an absolute file path that the view can play.
       */
      void onRequestVideoPath(String videoFilePath);
   }
}
