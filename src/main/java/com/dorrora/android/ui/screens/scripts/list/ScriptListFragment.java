/*
 * Shows the script list screen: a swipe-to-refresh RecyclerView of scripts, a message line and a
 * search box, all driven by an injected ScriptListPresenter. onCreateView injects dependencies
 * from the navigation component, binds the views and builds the adapter. onViewCreated attaches
 * the fragment as the presenter's view, onResume asks the presenter to initialise, and
 * onDestroyView detaches it. The presenter answers through the View methods below, which update
 * the adapter, spinner and message text or launch the create and edit screens for a result. An OK
 * result from either screen triggers a refresh.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ScriptListFragment extends NavigationFragment implements ScriptListPresenter.View {

    /**
     * These are request codes for the screens this fragment launches. CREATE_SCRIPT is also used
     * for the script details screen, so an OK result from there refreshes the list too.
     */
    private static final int CREATE_SCRIPT = 500;
    private static final int EDIT_SCRIPT = 501;

    private EndlessScriptListAdapter adapter;

    @Inject
    ScriptListPresenter presenter;
    @Inject
    UserPersistence userPersistence;

    @BindView(R.id.script_list)
    RecyclerView scriptListView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.script_list_message)
    TextView messageTextView;

    public static ScriptListFragment newInstance() {
        return new ScriptListFragment();
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.SCRIPTS;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == CREATE_SCRIPT && resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }
        if (requestCode == EDIT_SCRIPT && resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the search and
        // add actions do not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before the adapter is built below, because the adapter receives
        // presenter and userPersistence. getComponent throws if the navigation component is not
        // registered.
        getComponent().inject(this);
        View viewRoot = layoutInflater.inflate(R.layout.fragment_script_list, container, false);

        // The bound view fields are null until this call; the returned unbinder is stored for
        // clearing the bindings later.
        unbinder = ButterKnife.bind(this, viewRoot);
        scriptListView.setHasFixedSize(true);
        int orientation = getResources().getConfiguration().orientation;
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.list_separator));
        scriptListView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        scriptListView.setLayoutManager(layoutManager);

        // The adapter starts empty. Its last argument is a callback that calls
        // presenter.loadScripts, and pages come back through showScripts.
        adapter = new EndlessScriptListAdapter(scriptListView, new ArrayList<>(), presenter, userPersistence,
                () -> presenter.loadScripts());
        scriptListView.setAdapter(adapter);
        // A pull gesture asks the presenter to refresh; in this class only showLoading(false)
        // turns the spinner off again.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching after onCreateView has built the adapter means presenter callbacks find the
        // adapter and bound views ready.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to the screen calls
        // initialise again.
        presenter.initialise();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super tears the view down keeps presenter callbacks from reaching views
        // that are being released.
        presenter.detachView();
        super.onDestroyView();
    }

    private NavigationScreenComponent getComponent() {
        // Looks the component up under NavigationScreenComponent.KEY. A missing registration is
        // logged and then thrown as an IllegalArgumentException.
        NavigationScreenComponent component = (NavigationScreenComponent) ComponentManager
                .get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    /**
     * Action bar menu created and add search option.
     *
     * @param menu     The options menu in which you place your items.
     * @param inflater inflate xml menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_script_list, menu);
        Utils.changeMenuItemsColor(menu,getContext());
        MenuItem searchMenuItem = menu.findItem(R.id.script_search);
        Utils.changeMenuItemsColor(menu,getContext());
        if (searchMenuItem != null) {
            // The search field is shown expanded inside the action view, and only a submitted
            // query reaches the presenter.
            final SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setIconifiedByDefault(false);
            ImageView closebutton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            if(closebutton!=null)
                closebutton.setImageResource(R.drawable.ic_close_24px);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    presenter.search(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Returning false leaves text changes to SearchView's default handling, so
                    // typing alone does not start a search.
                    return false;
                }
            });
            searchMenuItem.setOnActionExpandListener(
                    new MenuItem.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            // Returning true lets the action view expand.
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            // Closing the search resets the list to unfiltered results
                            presenter.search(null);
                            return true;
                        }
                    }
            );

            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Click handler
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_script:
                presenter.createScript();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showScripts(List<Script> scripts, boolean isScriptApproval) {
        // The adapter's null entry is removed before the approval mode is set and the page is
        // appended; noMoreScripts makes only this removal.
        adapter.removeItem(null);
        adapter.setScriptApproval(isScriptApproval);
        adapter.addItems(scripts);
    }

    @Override
    public void noMoreScripts() {
        adapter.removeItem(null);
    }

    @Override
    public void clearAllScripts() {
        // Replaces the data set with a new empty list, which also lets showLoading start the
        // spinner again.
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void showLoading(boolean loading) {
        // A null data set counts as not empty here: showLoading(true) then changes nothing, while
        // showLoading(false) still stops the spinner.
        List<Script> scripts = adapter.getDataSet();
        // The swipe spinner is only started while the list is empty; with items shown,
        // loading further pages leaves it unchanged. It is always stopped.
        if (!loading || (scripts != null && scripts.size() == 0))
            swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void savedItemsSelected() {
    }

    @Override
    public void sharedItemsSelected() {
    }

    @Override
    public void starredItemsSelected() {
    }

    @Override
    public void showNoScriptsFound() {
        // The message is a fixed string and stays until clearMessageText sets the text to null.
        messageTextView.setText("No Scripts found");
    }

    @Override
    public void clearMessageText() {
        messageTextView.setText(null);
    }

    @Override
    public void showScriptDetails(Script script) {
        // Opens the create screen with the script and a false flag under CREATE_SCRIPT, so an OK
        // result from it refreshes the list.
        startActivityForResult(CreateScriptScreenActivity.createLaunchIntent(getContext(),script,false), CREATE_SCRIPT);
    }

    @Override
    public void createScript() {
        startActivityForResult(CreateScriptScreenActivity.createLaunchIntent(getContext()), CREATE_SCRIPT);
    }

    @Override
    public void editScript(Script script) {
        // Uses EDIT_SCRIPT, and onActivityResult refreshes the list on an OK result.
        startActivityForResult(EditScriptScreenActivity.createLaunchIntent(getContext(),script), EDIT_SCRIPT);
    }
}
