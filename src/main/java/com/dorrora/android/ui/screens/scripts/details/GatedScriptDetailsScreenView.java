/*
 * Records each presenter-to-view call as a small value object and hands it to a Gate of its own,
 * one gate per View method. Each of the nine View methods wraps its arguments and calls perform on
 * its gate. sendData opens every gate with an action that unwraps the value and makes the
 * same-named call on the decorated view, and stopData closes all nine gates again. The wrapped
 * calls reach the real screen only through the actions that sendData installs.
 */
package com.dorrora.android.ui.screens.scripts.details;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;

public class GatedScriptDetailsScreenView extends GatedView<ScriptDetailsScreenPresenter.View> implements
    ScriptDetailsScreenPresenter.View {

  /**
   * Each gate is typed by the value object it carries, and each field is named after the View
   * method that feeds it, so every method forwards to the gate of the same name.
   */
  private final Gate<ShowError> showError = new Gate<>();

  private final Gate<ShowMessage> showMessage = new Gate<>();

  private final Gate<Void> showNetworkError = new Gate<>();

  private final Gate<SetTitle> setTitle = new Gate<>();

  private final Gate<SetBody> setBody = new Gate<>();

  private final Gate<SetDate> setDate = new Gate<>();

  private final Gate<EditScript> editScript = new Gate<>();

  private final Gate<OnUseScript> onUseScript = new Gate<>();

  private final Gate<StartRecording> startRecording = new Gate<>();

  @Override public void showError(String error) {
    // A gate carries one typed value per call, so the string is boxed into a ShowError. Every
    // method below follows the same pattern.
    showError.perform(new ShowError(error));
  }

  @Override public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override public void showNetworkError() {
    // showNetworkError has no argument, so its gate is typed Void and is given null. The action
    // installed in sendData ignores that value.
    showNetworkError.perform(null);
  }

  @Override public void setTitle(String title) {
    setTitle.perform(new SetTitle(title));
  }

  @Override public void setBody(String body) {
    setBody.perform(new SetBody(body));
  }

  @Override public void setDate(long updatedAt) {
    setDate.perform(new SetDate(updatedAt));
  }

  @Override public void editScript(Script script) {
    editScript.perform(new EditScript(script));
  }

  @Override public void onUseScript(Script script) {
    onUseScript.perform(new OnUseScript(script));
  }

  @Override public void startRecording(Script script) {
    startRecording.perform(new StartRecording(script));
  }

  /**
   * Installs one forwarding action per gate. Each action reads the value back through its accessor
   * and calls the matching method on decorated. decorated is declared final so the anonymous
   * actions can capture it.
   */
  @Override public void sendData(final ScriptDetailsScreenPresenter.View decorated) {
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
      public void call(Void aVoid) {
        decorated.showNetworkError();
      }
    });

    setTitle.open(new Gate.Action<SetTitle>() {
      @Override
      public void call(SetTitle setTitle) {
        decorated.setTitle(setTitle.title());
      }
    });

    setBody.open(new Gate.Action<SetBody>() {
      @Override
      public void call(SetBody setBody) {
        decorated.setBody(setBody.body());
      }
    });

    setDate.open(new Gate.Action<SetDate>() {
      @Override
      public void call(SetDate setDate) {
        decorated.setDate(setDate.updatedAt());
      }
    });

    editScript.open(new Gate.Action<EditScript>() {
          @Override
          public void call(EditScript editScript) {
            decorated.editScript(editScript.script());
          }
        }
    );

    onUseScript.open(new Gate.Action<OnUseScript>() {
          @Override
          public void call(OnUseScript onUseScript) {
            decorated.onUseScript(onUseScript.script());
          }
        }
    );

    startRecording.open(new Gate.Action<StartRecording>() {
      @Override
      public void call(StartRecording startRecording) {
        decorated.startRecording(startRecording.script());
      }
    });
  }

  /**
   * This is the counterpart of sendData. A new View method needs a gate field plus a perform, an
   * open and a close line, or its calls will not be wired like the others.
   */
  @Override public void stopData() {
    showError.close();

    showMessage.close();

    showNetworkError.close();

    setTitle.close();

    setBody.close();

    setDate.close();

    editScript.close();

    onUseScript.close();

    startRecording.close();
  }

  /**
   * Immutable holders, one per View method, each keeping that method's single argument for the
   * gate. They are private and final because only this class builds and reads them.
   */
  private static final class ShowError {

    private final String error;

    ShowError(String error) {
      this.error = error;
    }

    String error() {
      return this.error;
    }
  }

  private static final class ShowMessage {

    private final String message;

    ShowMessage(String message) {
      this.message = message;
    }

    String message() {
      return this.message;
    }
  }

  private static final class SetTitle {

    private final String title;

    SetTitle(String title) {
      this.title = title;
    }

    String title() {
      return this.title;
    }
  }

  private static final class SetBody {

    private final String body;

    SetBody(String body) {
      this.body = body;
    }

    String body() {
      return this.body;
    }
  }

  /**
   * SetDate keeps updatedAt as the raw long that the presenter passed. The activity's setDate does
   * the conversion to milliseconds.
   */
  private static final class SetDate {

    private final long updatedAt;

    SetDate(long updatedAt) {
      this.updatedAt = updatedAt;
    }

    long updatedAt() {
      return this.updatedAt;
    }
  }

  private static final class EditScript {
    private final Script script;

    EditScript(Script script) {
      this.script = script;
    }

    Script script() {
      return this.script;
    }
  }

  private static final class OnUseScript {

    private final Script script;

    OnUseScript(Script script) {
      this.script = script;
    }

    Script script() {
      return this.script;
    }
  }

  private static final class StartRecording {
    private final Script script;

    StartRecording(Script script) {
      this.script = script;
    }

    Script script() {
      return this.script;
    }
  }
}
