/*
 * Shows the template screen: it inflates its layout, sets a toolbar with a back arrow, and shows
 * the presenter's errors and messages as Snackbars on the root view. Its Dagger component is
 * stored in ComponentManager under TemplateScreenComponent.KEY, so a recreated activity reuses the
 * same component and scoped presenter. The presenter is attached in onResume and detached in
 * onPause. The component and presenter are dropped only once the activity is finishing.
 */
package com.dorrora.android.ui.screens.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.template.di.DaggerTemplateScreenComponent;
import com.dorrora.android.ui.screens.template.di.TemplateScreenComponent;
import com.dorrora.android.ui.screens.template.di.TemplateScreenModule;

import javax.inject.Inject;

/**
 * Implementation of the Template Screen View
 *
 */
public class TemplateScreenActivity extends BaseScreenActivity implements TemplateScreenPresenter.View {

    /**
     * Snackbar duration in milliseconds, so each message stays about five seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    /**
     * Returns a new launch Intent for this activity
     */
    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, TemplateScreenActivity.class);
    }

    @Inject
    TemplateScreenPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_root)
    View viewRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up toolbar and viewRoot in
        // it.
        setContentView(R.layout.activity_dummy);
        // Fills presenter from the stored component before any lifecycle call uses it.
        getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the title and up arrow are skipped.
        if (actionBar != null) {
            actionBar.setTitle("Template Screen");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change isFinishing is false, so the component and its presenter
        // survive for the next instance to reuse.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(TemplateScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     *  getComponent method retrieves a Dagger Component for this activity to be used to
     *  inject members to the annotated classes.
     */
    private TemplateScreenComponent getComponent() {
        TemplateScreenComponent component =
                (TemplateScreenComponent) ComponentManager.get().getComponent(TemplateScreenComponent.KEY);
        // The first creation builds the component from the app component and stores it; later
        // calls, including from a recreated activity, get the stored one back.
        if(component == null) {
            component = DaggerTemplateScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .templateScreenModule(new TemplateScreenModule())
                    .build();
            ComponentManager.get().putComponent(TemplateScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's up arrow behaves like back, and returning true marks the event
            // handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showNetworkError() {
        // Show network error Snackbar if network error is detected.
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();

    }
}
