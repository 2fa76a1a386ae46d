/*
 * Puts a Gate between the presenter and the comment editor view, one per View method. Each View
 * call is packed into a small value object, or null for methods without arguments, and passed to
 * its gate's perform. sendData opens every gate with an action that unpacks the value and calls
 * the same method on the given view, and stopData closes them. Gate alone decides what happens to
 * calls made while a gate is closed.
 */
package com.dorrora.android.ui.screens.comments.edit;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedEditCommentScreenView extends
    GatedView<EditCommentScreenPresenter.View> implements EditCommentScreenPresenter.View {

  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  /**
   * Void gates carry no payload; their perform calls pass null.
   */
  private final Gate<java.lang.Void> showNetworkError = new Gate<>();
  private final Gate<UpdateText> updateText = new Gate<>();
  private final Gate<ShowUpdating> showUpdating = new Gate<>();
  private final Gate<java.lang.Void> doneUpdating = new Gate<>();

  @Override
  public void showError(String error) {
    showError.perform(new ShowError(error));
  }

  @Override
  public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override
  public void showNetworkError() {
    showNetworkError.perform(null);
  }

  @Override
  public void updateText(String text) {
    updateText.perform(new UpdateText(text));
  }

  @Override
  public void showUpdating(boolean on) {
    showUpdating.perform(new ShowUpdating(on));
  }

  @Override
  public void doneUpdating() {
    doneUpdating.perform(null);
  }

  @Override
  public void sendData(EditCommentScreenPresenter.View decorated) {
    // Each action captures decorated, so every sendData call points the gates at the view passed
    // in that time, for example a recreated activity.
    showError.open(new Gate.Action<ShowError>() {
      @Override
      public void call(ShowError e) {
        decorated.showError(e.error());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override
      public void call(ShowMessage p) {
        decorated.showMessage(p.message());
      }
    });
    showNetworkError.open(new Gate.Action<java.lang.Void>() {
      @Override
      public void call(java.lang.Void p) {
        decorated.showNetworkError();
      }
    });
    updateText.open(new Gate.Action<UpdateText>() {
      @Override
      public void call(UpdateText p) {
        decorated.updateText(p.body());
      }
    });
    showUpdating.open(new Gate.Action<ShowUpdating>() {
      @Override
      public void call(ShowUpdating p) {
        decorated.showUpdating(p.isUpdating());
      }
    });
    doneUpdating.open(new Gate.Action<java.lang.Void>() {
      @Override
      public void call(java.lang.Void p) {
        decorated.doneUpdating();
      }
    });
  }

  @Override
  public void stopData() {
    // All six gates opened in sendData are closed here.
    showError.close();
    showMessage.close();
    showNetworkError.close();
    updateText.close();
    showUpdating.close();
    doneUpdating.close();
  }

  /**
   * Immutable holders that carry one call's argument from perform to the matching gate action.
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

  private static final class UpdateText {
    private final String body;

    UpdateText(String body) {
      this.body = body;
    }

    String body() {
      return body;
    }
  }

  /**
   * Keeps showUpdating's flag as a primitive; the action reads it back through isUpdating.
   */
  private static final class ShowUpdating {
    private final boolean isUpdating;

    ShowUpdating(boolean isUpdating) {
      this.isUpdating = isUpdating;
    }

    boolean isUpdating() {
      return isUpdating;
    }
  }
}
