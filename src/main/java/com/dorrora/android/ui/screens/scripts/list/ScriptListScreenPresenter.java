/*
 * Contract between the script list screen and its presenter. The nested View lists what the
 * presenter may ask the screen to do, from showing pages and messages to launching the create,
 * edit and detail screens. The outer methods are what the screen calls for loading, paging,
 * filtering and deletion.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.ui.screens.navigation.SpinnerCallback;

import java.util.List;

public interface ScriptListScreenPresenter extends Presenter<ScriptListScreenPresenter.View> {

    /**
     * Extends PresenterView so the screen can be attached to a Presenter.
     */
    interface View extends PresenterView {
        void showError(String title);

        void showNetworkError();

        void showLoading(boolean loading);

        void noMoreScripts();

        void showScripts(List<Script> scripts, boolean isScriptApproval);

        void clearAllScripts();

        void savedItemsSelected();

        void sharedItemsSelected();

        void starredItemsSelected();

        void setTitleOptions(List<String> titles, int selectedIndex);

        void showNoScriptsFound();

        void clearMessageText();

        /**
         * Receives the callback that handles filter spinner selections.
         */
        void registerNavSpinnerCallback(SpinnerCallback spinnerCallback);

        void showScriptDetails(Script script);

        void createScript();

        void editScript(Script script);

        void showMessage(String message);
    }

    void initialise();

    void refresh();

    void onShowSavedItems();

    void onShowSharedItems();

    void onShowStarredItems();

    void loadScripts();

    void showScriptDetails(Script script);

    void createScript();

    void editScript(Script script);

    void deleteScript(String scriptId);
}
