/*
 * Stands in for the media player view. Each view call is wrapped in a small value object and
 * handed to its own Gate's perform. sendData opens each gate with an action that forwards the
 * payload to the decorated view, and stopData closes all three gates. Each kind of call (error,
 * message, network error) has a separate gate.
 */
package com.dorrora.android.ui.screens.player;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedMediaPlayerScreenView extends GatedView<MediaPlayerScreenPresenter.View>
        implements MediaPlayerScreenPresenter.View {

  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  /**
   * Void gate, because a network error has no payload.
   */
  private final Gate<Void> showNetworkError = new Gate<>();

  @Override
  public void showError(String message) {
    showError.perform(new ShowError(message));
  }

  @Override
  public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override
  public void showNetworkError() {
    // There is no payload to carry, so null is passed as the Void value.
    showNetworkError.perform(null);
  }

  /**
   * Each action unpacks its holder and calls the matching method on decorated, which becomes the
   * real target of the gated calls.
   */
  @Override
  public void sendData(final MediaPlayerScreenPresenter.View decorated) {
    showError.open(new Gate.Action<ShowError>() {
      @Override
      public void call(ShowError showError) {
        decorated.showError(showError.error());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override
      public void call(ShowMessage showMessage) {
        decorated.showMessage(showMessage.message());
      }
    });
    showNetworkError.open(new Gate.Action<Void>() {
      @Override
      public void call(Void o) {
        decorated.showNetworkError();
      }
    });
  }

  /**
   * Closes all three gates, the counterpart of sendData.
   */
  @Override
  public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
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

  private static final class ShowError {
    private final String error;

    ShowError(String error) {
      this.error = error;
    }

    String error() {
      return error;
    }
  }
}
