/*
 * Keeps the current script and turns each user action into a single View call that carries it.
 * initialise and updateScript redraw title, body and date through updateScreen. editScript,
 * useScript and requestRecording each pass the current script to the matching View method.
 */
package com.dorrora.android.ui.screens.scripts.details;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.Validate;

public class ScriptDetailsScreenPresenterImpl extends BasePresenter<ScriptDetailsScreenPresenter.View>
    implements ScriptDetailsScreenPresenter {

  private final ScriptDetailsScreenPresenter.View view;

  private final NetworkMonitor networkMonitor;

  private Script script;

  public ScriptDetailsScreenPresenterImpl(
      @NonNull ScriptDetailsScreenPresenter.View view,
      @NonNull NetworkMonitor networkMonitor,
      @NonNull Script script) {
    // BasePresenter takes a GatedView, so the injected view must be one, such as
    // GatedScriptDetailsScreenView, or this cast throws ClassCastException. Validate.notNull
    // throws NullPointerException for a null view or monitor.
    super((GatedView) view);

    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.script = script;
  }

  @Override public void initialise() {
    updateScreen(this.script);
  }

  /**
   * Takes the edited script as this screen's script, so edit, use and record send it from now on.
   */
  @Override public void updateScript(Script script) {
    this.script = script;
    updateScreen(script);
  }

  @Override public void editScript() {
    this.view.editScript(this.script);
  }

  @Override public void useScript() {
    this.view.onUseScript(this.script);
  }

  @Override public void requestRecording() {
    this.view.startRecording(this.script);
  }

  /**
   * script must be non-null, since each of its getters is called. updatedAt is passed on as the
   * raw value, which the activity treats as seconds.
   */
  private void updateScreen(Script script) {
    this.view.setTitle(script.getTitle());
    this.view.setBody(script.getBody());
    this.view.setDate(script.getUpdatedAt());
  }
}
