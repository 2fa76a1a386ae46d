/*
 * Declares the contract between the script editor presenter and its screen: the nested View
 * receives display commands and navigation requests, while the outer methods are the user actions
 * the screen forwards to the presenter.
 */
package com.dorrora.android.ui.screens.scripts.create;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.ui.screens.scripts.ScriptState;

public interface CreateScriptScreenPresenter extends Presenter<CreateScriptScreenPresenter.View> {

  interface View extends PresenterView {

    void showError(String error);

    void showMessage(String message);

    void showNetworkError();

    void setCreatingScript(boolean value);

    void showValidationMessage();

    void createdScript();

    void setTitle(String title);

    void setBody(String body);

    @Deprecated
    void showSubmitMenuButton();

    void setSubmittingScript(boolean value);

    void setupUiState(ScriptState state, String lastUpdated);

    void setupOptionsMenu(ScriptState state);

    void onUseScript(Script script);

    void startRecording(Script data);

    /**
     * The implementation passes its change flag from backPressed, and always passes true after a
     * successful delete.
     */
    void onBackPressed(boolean isBackAndRefresh);
  }

  void saveScript();

  void setTitle(String title);

  void setBody(String body);

  void submitScript();

  void deleteScript(String id);

  void useScript();

  void requestRecording();

  /**
   * Derived from the current working script on every call rather than stored.
   */
  ScriptState getState();

  void backPressed();

  boolean isScriptApprovalAbility();

  /**
   * Restores title and body from the last saved snapshot and pushes both back into the view.
   */
  void undo();
}
