/*
 * Hosts the script list: a RecyclerView fed by an endless-scroll adapter, a swipe-to-refresh
 * layout, a filter spinner and a message line, all driven by the injected presenter through the
 * View interface. The presenter is attached and initialised on each resume and detached on pause.
 * The dependency component is cached in ComponentManager, so it outlives a configuration change
 * and is dropped only when the activity finishes. Create, edit and detail screens are started for
 * a result. Create and edit results trigger a refresh, while a script picked in the detail screen
 * is returned to this activity's caller.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.navigation.GatedSpinnerCallback;
import com.dorrora.android.ui.screens.navigation.SpinnerCallback;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenActivity;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.list.di.DaggerScriptListScreenComponent;
import com.dorrora.android.ui.screens.scripts.list.di.ScriptListScreenComponent;
import com.dorrora.android.ui.screens.scripts.list.di.ScriptListScreenModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScriptListScreenActivity extends BaseScreenActivity
        implements ScriptListScreenPresenter.View {

    /**
     * Extra key used both to read the script back from the detail screen and to return it to this
     * screen's caller.
     */
    public static final String EXTRA_SCRIPT = "EXTRA_SCRIPT";
    public static final int SELECTED_SCRIPT = 510;

    /**
     * Passed to Snackbar.make as a custom duration in milliseconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.spinner_nav)
    Spinner spinner;

    @BindView(R.id.script_list)
    RecyclerView scriptListView;

    @BindView(R.id.script_list_message)
    TextView messageTextView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreate. It holds the rows shown and asks for the next page through its
     * load-more callback.
     */
    private EndlessScriptListScreenAdapter adapter;
    /**
     * Null until setTitleOptions runs, and registerNavSpinnerCallback depends on it.
     */
    private GatedSpinnerCallback gatedSpinnerCallback;

    @Inject
    ScriptListScreenPresenter presenter;

    @Inject
    UserPersistence userPersistence;

    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, ScriptListScreenActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. 500 and 501 are the create and edit request codes used below,
        // and both reload the list. 520 is the detail request code: its chosen script is forwarded
        // to the caller before this screen closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 500:
                case 501:
                    presenter.refresh();
                    break;
                case 520:
                    Script script = (Script) data.getSerializableExtra(EXTRA_SCRIPT);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(EXTRA_SCRIPT, script);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_list_screen);

        // Injection must come before the adapter is built, because the adapter takes the injected
        // presenter and user persistence.
        getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        scriptListView.setHasFixedSize(true);

        final int orientation = getResources().getConfiguration().orientation;

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.list_separator));

        scriptListView.addItemDecoration(itemDecoration);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        scriptListView.setLayoutManager(layoutManager);
        // The adapter starts empty, and rows arrive later through showScripts. The callback fires
        // when the adapter wants another page, and the presenter's own checks decide whether a
        // request is sent.
        adapter = new EndlessScriptListScreenAdapter(scriptListView, new ArrayList<>(), presenter, userPersistence, () -> {
            // Load the next page of scripts
            presenter.loadScripts();
        });
        scriptListView.setAdapter(adapter);

        // Pull-to-refresh goes through the same refresh as a create or edit result.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach comes first so that calls made during initialise reach this view. Initialise runs
        // again on every resume, not only on the first.
        presenter.attachView(this);
        presenter.initialise();
    }

    @Override
    protected void onPause() {
        // Paired with attachView in onResume.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change the component stays in ComponentManager for the recreated
        // activity. Only a finishing activity drops it and destroys the presenter.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(ScriptListScreenComponent.KEY);
            presenter.destroy();
        }
    }

    private ScriptListScreenComponent getComponent() {
        ScriptListScreenComponent component = (ScriptListScreenComponent) ComponentManager.get().getComponent(ScriptListScreenComponent.KEY);
        if (component == null) {
            String action = getIntent().getAction();
            // Screens started with the action SELECT_APPROVED_SCRIPT build the module with the
            // approval flag set, and any other or missing action gives false. Once the component
            // is cached under KEY, later lookups reuse it, so the flag no longer changes.
            boolean isScriptApproval = (action != null && action.equals("SELECT_APPROVED_SCRIPT"));
            component = DaggerScriptListScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .scriptListScreenModule(new ScriptListScreenModule(isScriptApproval))
                    .build();
            ComponentManager.get().putComponent(ScriptListScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_script_list, menu);
        Utils.changeMenuItemsColor(menu, this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button behaves like back.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.add_script) {
            presenter.createScript();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(String message) {
        Snackbar
                .make(viewRoot, message, SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar
                .make(viewRoot, message, SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void showNetworkError() {
        Snackbar
                .make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void savedItemsSelected() {
        // not used
    }

    @Override
    public void sharedItemsSelected() {
        // not used
    }

    @Override
    public void starredItemsSelected() {
        // not used
    }

    @Override
    public void setTitleOptions(List<String> titles, int selectedIndex) {
        // The action bar title is cleared and the spinner is shown in its place.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(null);
        }

        // A new gate is made on each call, so a callback registered with the previous one is
        // dropped, and registerNavSpinnerCallback must be called again afterwards.
        gatedSpinnerCallback = new GatedSpinnerCallback();

        spinner.setVisibility(View.VISIBLE);
        spinner.setAdapter(new NavSpinnerAdapter(this, titles));
        spinner.setSelection(selectedIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selections go to the gate rather than straight to a callback.
                // registerNavSpinnerCallback sets the callback behind it.
                gatedSpinnerCallback.itemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void showScripts(List<Script> scripts, boolean isScriptApproval) {

        // removeItem(null) runs before the new page is appended, the same call noMoreScripts
        // makes. The approval flag is set before the rows are added so they use it.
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
        List<Script> scripts = new ArrayList<>();
        // After this the adapter is empty, which is the case in which showLoading starts the
        // refresh indicator.
        adapter.resetItems(scripts);
    }

    @Override
    public void showLoading(boolean loading) {
        // The indicator is only started while the adapter is empty, so loading later pages does not
        // show the pull-to-refresh spinner. It is always stopped; the presenter hides it before
        // adding items.
        List<Script> data = adapter.getDataSet();
        if(!loading || (data != null && data.size() == 0)) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showNoScriptsFound() {
        messageTextView.setText("No Scripts found");
    }

    @Override
    public void clearMessageText() {
        messageTextView.setText(null);
    }

    @Override
    public void showScriptDetails(Script script) {
        // Request code 520, which onActivityResult answers by returning the chosen script.
        startActivityForResult(
                ScriptDetailsScreenActivity.createLaunchIntent(this, script, true),
                520
        );
    }

    @Override
    public void createScript() {
        // Request code 500. A successful result refreshes the list.
        startActivityForResult(
                CreateScriptScreenActivity.createLaunchIntent(this),
                500
        );
    }

    @Override
    public void editScript(Script script) {
        // Request code 501. A successful result refreshes the list.
        startActivityForResult(
                EditScriptScreenActivity.createLaunchIntent(this, script),
                501
        );
    }

    @Override
    public void registerNavSpinnerCallback(SpinnerCallback spinnerCallback) {
        // Throws NullPointerException if setTitleOptions has not run yet, since the gate is
        // created there.
        gatedSpinnerCallback.setDecorated(spinnerCallback);
    }

    /**
     * Spinner adapter that draws both the closed spinner and the dropdown rows with black text.
     */
    private class NavSpinnerAdapter extends ArrayAdapter<String> {
        private Context context;

        public NavSpinnerAdapter(Context context, List<String> items) {
            super(context, android.R.layout.simple_spinner_item, items);
            this.context = context;

            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row view ArrayAdapter builds, which already holds the item text, and only
            // forces the colour.
            View view = super.getView(position, convertView, parent);
            TextView textView = view.findViewById(android.R.id.text1);

            textView.setTextColor(Color.BLACK);

            String item = getItem(position);
            textView.setText(item);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflates a row from the platform dropdown layout on every call, ignoring
            // convertView. The cast needs that layout's root to be a CheckedTextView.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

            final CheckedTextView checkedTextView = (CheckedTextView) view;
            checkedTextView.setTextColor(Color.BLACK);

            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(Color.BLACK);

            String item = getItem(position);
            textView.setText(item);

            return view;
        }
    }
}
