/*
 * Defines the contract between the edit screen and its presenter. The activity pushes user input
 * and the update action through the top-level methods. The presenter drives the screen back
 * through View callbacks for progress, errors, validation, field values and the finished result.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface EditScriptScreenPresenter extends Presenter<EditScriptScreenPresenter.View> {
    void updateScript();
    void initialise();
    void setTitle(String title);
    void setBody(String body);

    interface View extends PresenterView {
        void showError(String error);

        void showMessage(String message);

        void showNetworkError();

        void setUpdatingScript(boolean updating);

        void showValidationMessage();

        void updatedScript(Script script);

        void setTitle(String title);

        void setBody(String body);
    }
}
