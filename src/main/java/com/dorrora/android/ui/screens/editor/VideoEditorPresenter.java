/*
 * Contract between the video editor screen and its presenter: the presenter loads and shows a
 * draft video, then redoes, completes or cancels editing.
 */
package com.dorrora.android.ui.screens.editor;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface VideoEditorPresenter extends Presenter<VideoEditorPresenter.View> {

  void initialise();

  void redo();

  void done(long startTime, long endTime, long durationTime);

  void cancel();

  interface View extends PresenterView {

    void showVideo(String absolutePath);
  }
}
