/*
 * Screen that lists the activity details of one recipient, whose id arrives as an intent extra.
 * onCreate sets the layout, injects the presenter from a Dagger component cached in
 * ComponentManager, binds views, sets up the toolbar and list, and asks the presenter to load. The
 * presenter's view is attached in onResume and detached in onPause, and the activity fills the
 * View callbacks with snackbars, a progress bar and the list adapter. Because the component is
 * cached until the activity finishes, a recreated activity gets the same presenter, and onCreate's
 * initialise call starts another load.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.recipientlist.ActivityDetail;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.activity.activitylist.di.ActivityListScreenComponent;
import com.dorrora.android.ui.screens.activity.activitylist.di.ActivityListScreenModule;
import com.dorrora.android.ui.screens.activity.activitylist.di.DaggerActivityListScreenComponent;

import java.util.List;

import javax.inject.Inject;

public class ActivityListScreenActivity extends BaseScreenActivity implements ActivityListScreenPresenter.View {

    private static final String EXTRA_RECIPIENT_ID = "EXTRA_RECIPIENT_ID";

    private static final int SNACKBAR_TIMEOUT = 5000;

    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.activity_list) RecyclerView activityList;

    @Inject ActivityListScreenPresenter presenter;

    private ActivityAdapter adapter;

    /**
     * Builds the intent that starts this screen; the recipient id travels as an extra read by
     * getComponent.
     */
    public static Intent createLaunchIntent(final Context context, final String recipientId) {
        Intent intent = new Intent(context, ActivityListScreenActivity.class);
        intent.putExtra(EXTRA_RECIPIENT_ID, recipientId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also builds the debug drawer through BaseScreenActivity.setContentView.
        setContentView(R.layout.activity_activity_list);
        getComponent().inject(this);
        // Views are bound before the toolbar and RecyclerView are used below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Activity List");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adapter = new ActivityAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityList.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that changes in the adapter's content do not change
        // the list's own size.
        activityList.setHasFixedSize(true);
        activityList.setAdapter(adapter);

        // Runs before the view is attached in onResume, so early results reach the screen only
        // after attachView.
        presenter.initialise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause stops presenter output while the screen is not in the
        // foreground.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change isFinishing is false, so the cached component and its
        // presenter survive for the new instance; only a real finish drops and destroys them.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(ActivityListScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Returns the cached component or builds and caches a new one. The recipient id is read from
     * the intent only when no component is cached, so a reused component keeps the id it was built
     * with.
     */
    private ActivityListScreenComponent getComponent() {
        ActivityListScreenComponent component = (ActivityListScreenComponent)
                ComponentManager.get().getComponent(ActivityListScreenComponent.KEY);
        if (component == null) {
            String recipientId = getIntent().getStringExtra(EXTRA_RECIPIENT_ID);
            component = DaggerActivityListScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .activityListScreenModule(new ActivityListScreenModule(recipientId))
                    .build();
            ComponentManager.get().putComponent(ActivityListScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_recipient_details, menu);
        Utils.changeMenuItemsColor(menu, this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            }
            case R.id.activity_recipient_details_refresh: {
                presenter.refresh();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void showError(final String error) {
        Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(final String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showLoading(final boolean loading) {
        // GONE also frees the bar's layout space when loading ends.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActivityDetails(final List<ActivityDetail> activityDetails) {
        adapter.setData(activityDetails);
    }
}
