/*
 * Contract between the script details presenter and its screen. The presenter methods take user
 * actions, and the nested View lists the calls the presenter makes back to fill fields, show
 * messages or move to other screens.
 */
package com.dorrora.android.ui.screens.scripts.details;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface ScriptDetailsScreenPresenter extends Presenter<ScriptDetailsScreenPresenter.View> {

  void initialise();

  /**
   * Takes the given (edited) script and redraws the title, body and date from it.
   */
  void updateScript(Script script);

  void editScript();

  void useScript();

  /**
   * The activity calls this only after its permission check, so the presenter forwards straight to
   * View.startRecording.
   */
  void requestRecording();

  interface View extends PresenterView {

    void showError(String error);

    void showMessage(String message);

    void showNetworkError();

    void setTitle(String title);

    void setBody(String body);

    void setDate(long updatedAt);

    void editScript(Script script);

    void onUseScript(Script script);

    void startRecording(Script script);
  }
}
