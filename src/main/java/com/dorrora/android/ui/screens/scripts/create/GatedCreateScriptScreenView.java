/*
 * Decorates the script editor's View: each View method packs its arguments into a small immutable
 * holder and hands it to its own Gate through perform. sendData opens every gate with an action
 * that unpacks the holder and calls the same method on the real view, and stopData closes all
 * fifteen gates. The presenter is built with this kind of object, since its constructor casts the
 * view it gets to GatedView. Adding a View method therefore means adding a gate, a holder, a
 * forwarding override, an open call and a close call here.
 */
package com.dorrora.android.ui.screens.scripts.create;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.scripts.ScriptState;

public class GatedCreateScriptScreenView extends GatedView<CreateScriptScreenPresenter.View>
    implements CreateScriptScreenPresenter.View {

  /**
   * One Gate per View method, each typed by the holder class that carries that method's arguments.
   */
  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  /**
   * Gates for argument-less methods are typed Void and always given null.
   */
  private final Gate<Void> showNetworkError = new Gate<>();
  private final Gate<SetCreatingScript> setCreatingScript = new Gate<>();
  private final Gate<Void> showValidationMessage = new Gate<>();
  private final Gate<Void> createdScript = new Gate<>();
  private final Gate<SetTitle> setTitle = new Gate<>();
  private final Gate<SetBody> setBody = new Gate<>();
  /**
   * Backs the deprecated showSubmitMenuButton, so the full View contract is still forwarded.
   */
  private final Gate<Void> showSubmitMenuButton = new Gate<>();
  private final Gate<SetSubmittingScript> setSubmittingScript = new Gate<>();
  private final Gate<SetupUiState> setupUiState = new Gate<>();
  private final Gate<SetupOptionsMenu> setupOptionsMenu = new Gate<>();
  private final Gate<OnUseScript> onUseScript = new Gate<>();
  private final Gate<StartRecording> startRecording = new Gate<>();
  private final Gate<OnBackPressed> onBackPressed = new Gate<>();

  @Override
  public void showError(String error) {
    // The forwarding overrides only build a holder and call perform; the real view is reached
    // solely through the actions installed in sendData.
    showError.perform(new ShowError(error));
  }

  @Override
  public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override
  public void showNetworkError() {
    // null is the only value a Gate of Void can carry.
    showNetworkError.perform(null);
  }

  @Override
  public void setCreatingScript(boolean value) {
    setCreatingScript.perform(new SetCreatingScript(value));
  }

  @Override
  public void showValidationMessage() {
    showValidationMessage.perform(null);
  }

  @Override
  public void createdScript() {
    createdScript.perform(null);
  }

  @Override
  public void setTitle(String title) {
    // Title and body set by the presenter's constructor and by undo travel through this gate and
    // the next one.
    setTitle.perform(new SetTitle(title));
  }

  @Override
  public void setBody(String body) {
    setBody.perform(new SetBody(body));
  }

  @Override
  public void showSubmitMenuButton() {
    showSubmitMenuButton.perform(null);
  }

  @Override
  public void setSubmittingScript(boolean value) {
    setSubmittingScript.perform(new SetSubmittingScript(value));
  }

  @Override
  public void setupUiState(ScriptState state, String lastUpdated) {
    // Both arguments travel together in one holder, so the real view receives them in a single
    // call.
    setupUiState.perform(new SetupUiState(state, lastUpdated));
  }

  @Override
  public void setupOptionsMenu(ScriptState state) {
    setupOptionsMenu.perform(new SetupOptionsMenu(state));
  }

  @Override
  public void onUseScript(Script script) {
    onUseScript.perform(new OnUseScript(script));
  }

  @Override
  public void startRecording(Script data) {
    startRecording.perform(new StartRecording(data));
  }

  @Override
  public void onBackPressed(boolean isBackAndRefresh) {
    onBackPressed.perform(new OnBackPressed(isBackAndRefresh));
  }

  /**
   * Installs, on each gate, an action that unpacks the holder and calls the same-named method on
   * decorated; a gate left out here would have no way to reach the real view.
   */
  @Override
  public void sendData(CreateScriptScreenPresenter.View decorated) {
    showError.open(
        new Gate.Action<ShowError>() {
          @Override
          public void call(ShowError showError) {
            decorated.showError(showError.error());
          }
        });

    showMessage.open(
        new Gate.Action<ShowMessage>() {
          @Override
          public void call(ShowMessage showMessage) {
            decorated.showMessage(showMessage.message());
          }
        });

    // The Void parameter is ignored; the action just calls the argument-less method.
    showNetworkError.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void _null) {

            decorated.showNetworkError();
          }
        });

    setCreatingScript.open(
        new Gate.Action<SetCreatingScript>() {
          @Override
          public void call(SetCreatingScript setCreatingScript) {
            decorated.setCreatingScript(setCreatingScript.value());
          }
        });

    showValidationMessage.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void _null) {
            decorated.showValidationMessage();
          }
        });

    createdScript.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void _null) {
            decorated.createdScript();
          }
        });

    setTitle.open(
        new Gate.Action<SetTitle>() {
          @Override
          public void call(SetTitle setTitle) {
            decorated.setTitle(setTitle.title());
          }
        });

    setBody.open(
        new Gate.Action<SetBody>() {
          @Override
          public void call(SetBody setBody) {
            decorated.setBody(setBody.body());
          }
        });

    showSubmitMenuButton.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void _null) {
            decorated.showSubmitMenuButton();
          }
        });

    setSubmittingScript.open(
        new Gate.Action<SetSubmittingScript>() {
          @Override
          public void call(SetSubmittingScript setSubmittingScript) {
            decorated.setSubmittingScript(setSubmittingScript.value());
          }
        });

    setupUiState.open(
        new Gate.Action<SetupUiState>() {
          @Override
          public void call(SetupUiState setupUiState) {
            // Holder fields are unpacked in the order of the method's parameters: state, then
            // lastUpdated.
            decorated.setupUiState(setupUiState.state(), setupUiState.lastUpdated());
          }
        });

    setupOptionsMenu.open(
        new Gate.Action<SetupOptionsMenu>() {
          @Override
          public void call(SetupOptionsMenu setupOptionsMenu) {
            decorated.setupOptionsMenu(setupOptionsMenu.state());
          }
        });

    onUseScript.open(
        new Gate.Action<OnUseScript>() {
          @Override
          public void call(OnUseScript onUseScript) {
            decorated.onUseScript(onUseScript.script());
          }
        });

    startRecording.open(
        new Gate.Action<StartRecording>() {
          @Override
          public void call(StartRecording startRecording) {
            decorated.startRecording(startRecording.script());
          }
        });

    onBackPressed.open(
        new Gate.Action<OnBackPressed>() {
          @Override
          public void call(OnBackPressed onBackPressed) {
            // The flag comes from the presenter's backPressed or, after a delete, as true from
            // close.
            decorated.onBackPressed(onBackPressed.isBackAndRefresh());
          }
        });
  }

  /**
   * Closes every gate opened in sendData, in the same order.
   */
  @Override
  public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
    setCreatingScript.close();
    showValidationMessage.close();
    createdScript.close();
    setTitle.close();
    setBody.close();
    showSubmitMenuButton.close();
    setSubmittingScript.close();
    setupUiState.close();
    setupOptionsMenu.close();
    onUseScript.close();
    startRecording.close();
    onBackPressed.close();
  }

  /**
   * Holder classes, one per View method with arguments: immutable, with package-private accessors,
   * used only to move arguments through a gate.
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

  /**
   * Wraps the same single boolean as SetSubmittingScript, but as its own type, so the two gates
   * cannot be fed each other's holders.
   */
  private static final class SetCreatingScript {

    private final boolean value;

    SetCreatingScript(boolean value) {
      this.value = value;
    }

    boolean value() {
      return value;
    }
  }

  private static final class SetTitle {

    private final String title;

    SetTitle(String title) {
      this.title = title;
    }

    String title() {
      return title;
    }
  }

  private static final class SetBody {

    private final String body;

    SetBody(String body) {
      this.body = body;
    }

    String body() {
      return body;
    }
  }

  private static final class SetSubmittingScript {

    private final boolean value;

    SetSubmittingScript(boolean value) {
      this.value = value;
    }

    boolean value() {
      return value;
    }
  }

  /**
   * The only holder with two fields, matching the two-argument setupUiState.
   */
  private static final class SetupUiState {

    private final ScriptState state;
    private final String lastUpdated;

    SetupUiState(
        ScriptState state, String lastUpdated) {
      this.state = state;
      this.lastUpdated = lastUpdated;
    }

    ScriptState state() {
      return state;
    }

    String lastUpdated() {
      return lastUpdated;
    }
  }

  private static final class SetupOptionsMenu {

    private final ScriptState state;

    SetupOptionsMenu(ScriptState state) {
      this.state = state;
    }

    ScriptState state() {
      return state;
    }
  }

  /**
   * Keeps the Script reference it is given, so changes the presenter later makes to that same
   * object are seen by whoever reads it.
   */
  private static final class OnUseScript {

    private final Script script;

    OnUseScript(Script script) {
      this.script = script;
    }

    Script script() {
      return script;
    }
  }

  /**
   * Holds the script passed to startRecording, the same working copy the presenter holds when
   * requestRecording runs.
   */
  private static final class StartRecording {

    private final Script script;

    StartRecording(Script script) {
      this.script = script;
    }

    Script script() {
      return script;
    }
  }
  /**
   * Carries the refresh flag for onBackPressed from the presenter to the real view.
   */
  private static final class OnBackPressed {

    private final boolean isBackAndRefresh;

    OnBackPressed(boolean isBackAndRefresh) {
      this.isBackAndRefresh = isBackAndRefresh;
    }

    boolean isBackAndRefresh() {
      return isBackAndRefresh;
    }
  }
}
