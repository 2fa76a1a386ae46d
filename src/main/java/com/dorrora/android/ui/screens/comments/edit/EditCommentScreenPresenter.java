/*
 * Contract between the comment editor screen and its presenter. The screen reports edits and
 * update requests. The presenter answers through View with messages, errors, progress and
 * completion.
 */
package com.dorrora.android.ui.screens.comments.edit;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface EditCommentScreenPresenter extends Presenter<EditCommentScreenPresenter.View> {

  void initialise();

  void sendUpdate();

  void textChanged(String text);

  interface View extends PresenterView {

    void showError(String error);

    void showMessage(String message);

    void showNetworkError();

    void updateText(String text);

    void showUpdating(boolean on);

    void doneUpdating();

  }

}
