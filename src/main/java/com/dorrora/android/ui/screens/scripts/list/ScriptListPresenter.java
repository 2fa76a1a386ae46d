/*
 * Defines the contract between the script list screen and its presenter. The fragment calls the
 * outer methods for user actions and lifecycle steps, and the presenter answers through the nested
 * View, which ScriptListFragment and GatedScriptListView both implement.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ScriptListPresenter extends Presenter<ScriptListPresenter.View> {

    void loadScripts();

    void search(String query);

    void refresh();

    void onShowSavedItems();

    void onShowSharedItems();

    void onShowStarredItems();

    void showScriptDetails(Script script);

    void createScript();

    void editScript(Script script);

    void deleteScript(String scriptId);

    void initialise();

    /**
     * GatedScriptListView forwards every method here one to one, so a new method also needs a gate
     * there.
     */
    interface View extends PresenterView {

        void showScripts(List<Script> scripts, boolean isScriptApproval);

        void noMoreScripts();

        void clearAllScripts();

        void showLoading(boolean loading);

        void savedItemsSelected();

        void sharedItemsSelected();

        void starredItemsSelected();

        void showNoScriptsFound();

        void clearMessageText();

        void showScriptDetails(Script script);

        void createScript();

        void editScript(Script script);
    }
}
