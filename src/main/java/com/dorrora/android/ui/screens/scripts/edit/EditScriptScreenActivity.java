/*
 * Hosts the script editing screen and only displays things. It gets its presenter from a component
 * cached in ComponentManager and forwards every text change and the update menu action to it. It
 * shows what the presenter asks for through Snackbars and two prebuilt dialogs. On each resume the
 * presenter is attached and refills both fields from the script; on each pause it is detached. The
 * cached component survives activity re-creation, so edits held in its script carry over. The
 * component is dropped, and the presenter destroyed, only when the activity is really finishing.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.scripts.edit.di.DaggerEditScriptScreenComponent;
import com.dorrora.android.ui.screens.scripts.edit.di.EditScriptScreenComponent;
import com.dorrora.android.ui.screens.scripts.edit.di.EditScriptScreenModule;

import javax.inject.Inject;

/**
 * Edits a script's title and body; returns RESULT_OK and the saved script to the caller after a
 * successful update.
 */
public class EditScriptScreenActivity extends BaseScreenActivity implements
        EditScriptScreenPresenter.View {

    /**
     * The script travels as a Serializable extra; getComponent reads it back with
     * getSerializableExtra, but only when it has to build a new component.
     */
    public static Intent createLaunchIntent(Context context, Script script) {
        Intent intent = new Intent(context, EditScriptScreenActivity.class);
        intent.putExtra(EXTRA_SCRIPT, script);
        return intent;
    }

    private static final int SNACKBAR_TIMEOUT = 5000;
    private static final String EXTRA_SCRIPT = "EXTRA_SCRIPT";


    public static final int RELOAD_SCRIPTS = 501;

    private MaterialDialog updateScriptDialog;
    private MaterialDialog validationDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.script_title)
    TextInputEditText titleEditText;
    @BindView(R.id.script_body)
    TextInputEditText bodyEditText;

    @Inject
    EditScriptScreenPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_script_screen);
        // Injection comes before ButterKnife.bind because binding installs text watchers that call
        // the presenter, so the presenter field must already be set.
        getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Edit Script");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both dialogs are built once here; onDestroy dismisses them unconditionally, so they must
        // exist for the rest of the activity's life.
        createIndeterminateCreateScriptDialog();
        this.createValidationDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.attachView(this);
        // initialise calls setText on both fields, which fires the text watchers and writes
        // trimmed values back into the script. For example, a title typed as " Deploy " is stored
        // as "Deploy" and shows as "Deploy" after the next resume.
        this.presenter.initialise();
    }

    @Override
    protected void onPause() {
        // Detaching happens before super.onPause, so presenter callbacks stop before the activity
        // leaves the foreground.
        this.presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.updateScriptDialog.dismiss();
        this.validationDialog.dismiss();
        super.onDestroy();
        // On a configuration change isFinishing is false, so the component stays cached and the
        // next instance gets the same component and script back from getComponent.
        if (this.isFinishing()){
            ComponentManager.get().removeComponent(EditScriptScreenComponent.KEY);
            this.presenter.destroy();
        }
    }

    private EditScriptScreenComponent getComponent() {
        // The cached component is reused when one exists; the intent extra matters only when the
        // component is first built.
        EditScriptScreenComponent component = (EditScriptScreenComponent) ComponentManager.get().getComponent(EditScriptScreenComponent.KEY);
        if (component == null) {
           // While a component is cached under this key, a script passed in a later intent is
           // ignored until the cache entry is removed.
           Script script =  (Script) getIntent().getSerializableExtra(EXTRA_SCRIPT);
            component = DaggerEditScriptScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .editScriptScreenModule(new EditScriptScreenModule(script))
                    .build();
            ComponentManager.get().putComponent(EditScriptScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_script, menu);
        Utils.changeMenuItemsColor(menu, this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.script_update: {
                // The presenter decides the outcome: a validation dialog, a network error, or a
                // request to the server.
                this.presenter.updateScript();
                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(String error) {
        // SNACKBAR_TIMEOUT is passed as the duration in milliseconds, so each message stays for
        // five seconds.
        Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }


    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void setUpdatingScript(boolean creating) {
        // True shows the progress dialog and false hides it; the presenter sends true when the
        // request is subscribed and false when it completes or fails.
        if (creating) {
            updateScriptDialog.show();
        } else {
            updateScriptDialog.dismiss();
        }
    }

    @Override
    public void showValidationMessage() {
        this.validationDialog.show();
    }

    @Override
    public void updatedScript(Script script) {
        // The saved script goes back under EXTRA_SCRIPT, for a caller that shows it.
        this.setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCRIPT, script));
        // The result is set before finish() so the caller receives it.
        this.finish();
    }

    @Override
    public void setTitle(String title) {
        this.titleEditText.setText(title);
    }

    @Override
    public void setBody(String body) {
        this.bodyEditText.setText(body);
    }

    @OnTextChanged(R.id.script_title)
    public void onTitleChanged(Editable editable){
        // The raw text is forwarded; the presenter trims it before storing it.
        this.presenter.setTitle(editable.toString());
    }

    @OnTextChanged(R.id.script_body)
    public void onBodyChanged(Editable editable){
        this.presenter.setBody(editable.toString());
    }

    private void createIndeterminateCreateScriptDialog() {
        // An indeterminate progress dialog that touching outside does not close, so it stays up
        // until setUpdatingScript(false) dismisses it.
        this.updateScriptDialog = new MaterialDialog.Builder(this)
                .title("Updating Script")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void createValidationDialog() {
        // The message states the rule the presenter checks: neither title nor body may be blank.
        this.validationDialog = new MaterialDialog.Builder(this)
                .title("Script Error")
                .content("Title and script must not be empty")
                .positiveText("OK")
                .autoDismiss(true)
                .build();
    }
}
