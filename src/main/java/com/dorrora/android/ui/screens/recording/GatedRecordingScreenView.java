/*
 * Wraps every RecordingScreenPresenter.View call in a Gate of its own, so the presenter can talk
 * to this object instead of a real screen. Each View method hands its arguments to its gate
 * through perform. sendData opens all eight gates with actions that forward to the decorated view,
 * and stopData closes them again. String arguments travel inside small holder objects, and calls
 * without arguments pass null through Void gates.
 */
package com.dorrora.android.ui.screens.recording;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedRecordingScreenView extends GatedView<RecordingScreenPresenter.View> implements RecordingScreenPresenter.View {
  /**
   * There is one gate per View method, each typed by the payload that method needs. The two string
   * methods use holder classes, and the rest use Void.
   */
  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  private final Gate<Void> showNetworkError = new Gate<>();
  private final Gate<Void> showRecordingScreen = new Gate<>();
  private final Gate<Void> showEditingScreen = new Gate<>();
  private final Gate<Void> showThumbnailSelectionScreen = new Gate<>();
  private final Gate<Void> onCancel = new Gate<>();
  private final Gate<Void> recordingFinished = new Gate<>();


  public GatedRecordingScreenView() {
  }

  @Override public void showError(String error) {
    showError.perform(new ShowError(error));
  }

  @Override public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override public void showNetworkError() {
    // A Void gate has no payload, so null is passed and the forwarding action ignores it.
    showNetworkError.perform(null);
  }

  @Override public void showRecordingScreen() {
    showRecordingScreen.perform(null);
  }

  @Override public void showEditingScreen() {
    showEditingScreen.perform(null);
  }

  @Override public void showThumbnailSelectionScreen() {
    showThumbnailSelectionScreen.perform(null);
  }

  @Override public void onCancel() {
    onCancel.perform(null);
  }

  @Override public void recordingFinished() {
    recordingFinished.perform(null);
  }


  /**
   * Opening each gate installs an action that unwraps the payload, if any, and calls the same
   * method on the decorated view, so an error string reaches decorated.showError unchanged.
   */
  @Override public void sendData(RecordingScreenPresenter.View decorated) {
    showError.open(new Gate.Action<ShowError>() {
      @Override public void call(ShowError e) {
        decorated.showError(e.error());
      }
    });

    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override public void call(ShowMessage message) {
        decorated.showMessage(message.message());
      }
    });

    showNetworkError.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.showNetworkError();
      }
    });

    showRecordingScreen.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.showRecordingScreen();
      }
    });

    showEditingScreen.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.showEditingScreen();
      }
    });

    showThumbnailSelectionScreen.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.showThumbnailSelectionScreen();
      }
    });

    onCancel.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.onCancel();
      }
    });

    recordingFinished.open(new Gate.Action<Void>() {
      @Override public void call(Void v) {
        decorated.recordingFinished();
      }
    });
  }

  /**
   * Closes the same eight gates that sendData opens, one for each View method.
   */
  @Override public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
    showRecordingScreen.close();
    showEditingScreen.close();
    showThumbnailSelectionScreen.close();
    onCancel.close();
    recordingFinished.close();
  }

  /**
   * Immutable carrier for the showError argument while it passes through its gate.
   */
  private static final class ShowError {
    private final String error;

    ShowError(String error) {
      this.error = error;
    }

    String error() {
      return error;
    }
  }

  private static final class ShowMessage {
    private final String message;

    ShowMessage(String message) {
      this.message = message;
    }

    String message() {
      return message;
    }
  }

}
