/*
 * Stands in for the video editor view: each showVideo call is wrapped as a ShowVideo value and
 * handed to a Gate. sendData opens that gate with an action that forwards each path to the real
 * view, and stopData closes the gate.
 */
package com.dorrora.android.ui.screens.editor;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedVideoEditorView extends GatedView<VideoEditorPresenter.View> implements VideoEditorPresenter.View {
  private final Gate<ShowVideo> showVideo = new Gate<>();

  @Override
  public void showVideo(String absolutePath) {
    showVideo.perform(new ShowVideo(absolutePath));
  }

  @Override
  public void sendData(final VideoEditorPresenter.View decorated) {
    showVideo.open(new Gate.Action<ShowVideo>() {
      @Override
      public void call(ShowVideo showVideo) {
        decorated.showVideo(showVideo.videoPath());
      }
    });
  }

  @Override
  public void stopData() {
    showVideo.close();
  }

  /**
   * Immutable holder that carries the path of one showVideo call through the gate.
   */
  private static final class ShowVideo {
    private final String videoPath;

    ShowVideo(String videoPath) {
      this.videoPath = videoPath;
    }

    String videoPath() {
      return videoPath;
    }
  }
}
