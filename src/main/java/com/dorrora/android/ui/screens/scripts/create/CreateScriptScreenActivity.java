/*
 * Screen for writing a new script or viewing and editing an existing one, passed in as a
 * Serializable extra. The activity only renders and forwards. Title and body keystrokes, menu
 * choices and button clicks go to the injected presenter, which calls back through the View
 * methods to set text, show progress dialogs, rebuild the menu or close the screen. The presenter
 * lives in a Dagger component cached under a fixed key. That lets a recreated activity reuse it,
 * and the component is dropped only when the activity is finishing. The presenter is attached in
 * onResume and detached in onPause, so its callbacks reach the view only while the screen is in
 * the foreground.
 */
package com.dorrora.android.ui.screens.scripts.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.DeleteScriptDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.scripts.ScriptState;
import com.dorrora.android.ui.screens.scripts.create.di.CreateScriptScreenComponent;
import com.dorrora.android.ui.screens.scripts.create.di.CreateScriptScreenModule;
import com.dorrora.android.ui.screens.scripts.create.di.DaggerCreateScriptScreenComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateScriptScreenActivity extends BaseScreenActivity
        implements CreateScriptScreenPresenter.View {

    /**
     * Set by getComponent().inject(this) in onCreate. Because the component is cached, a recreated
     * activity gets the same presenter instance.
     */
    @Inject
    CreateScriptScreenPresenter presenter;

    /**
     * When true, using a script returns it to the caller as the activity result instead of
     * starting the recording screen.
     */
    private static final String EXTRA_IN_RECORDING = "EXTRA_IN_RECORDING";

    /**
     * Carries a Serializable Script. If it is absent, the toolbar reads "New Script" and the
     * presenter module is built with a null script.
     */
    public static final String EXTRA_SCRIPT = "EXTRA_SCRIPT";

    public static final int RELOAD_SCRIPTS = 500;

    public static final int RESULT_SCRIPT = 520;

    /**
     * Passed straight to Snackbar.make as the display duration in milliseconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    /**
     * Toggled by the edit button and reset to false by every menu selection. It decides whether
     * the text fields are editable and whether the update item replaces submit and use.
     */
    private boolean isEditMode = false;

    /**
     * Set in onCreateOptionsMenu. setupOptionsMenu and showSubmitMenuButton read it, so they must
     * not run before the menu has been created.
     */
    private Menu optionsMenu;

    /**
     * The progress dialogs and the validation dialog are built once in onCreate and reused.
     * onDestroy dismisses the two progress dialogs.
     */
    private MaterialDialog createScriptDialog;

    private MaterialDialog submitScriptDialog;

    private MaterialDialog validationDialog;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.script_title)
    TextInputEditText scriptTitle;

    @BindView(R.id.script_body)
    TextInputEditText scriptBody;

    @BindView(R.id.edit_button)
    Button editButton;

    @BindView(R.id.delete_button)
    Button deleteButton;

    @BindView(R.id.updated_date)
    TextView updatedDateTextView;

    @BindView(R.id.status)
    TextView statusTextView;

    /**
     * Launch form with no script extra, so the screen opens as a new script.
     */
    public static Intent createLaunchIntent(Context context) {
        Intent intent = new Intent(context, CreateScriptScreenActivity.class);
        return intent;
    }

    /**
     * inRecording is read back in onUseScript to choose between returning the script and starting
     * a recording.
     */
    public static Intent createLaunchIntent(Context context, Script script, boolean inRecording) {
        Intent intent = new Intent(context, CreateScriptScreenActivity.class);

        intent.putExtra(EXTRA_SCRIPT, script);
        intent.putExtra(EXTRA_IN_RECORDING, inRecording);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_script_screen);

        // Injection happens before ButterKnife.bind because binding attaches text watchers that
        // forward every change to the presenter.
        getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.BLACK);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The toolbar title depends only on whether a script extra exists, not on the
            // presenter's state.
            if (getIntent().getSerializableExtra(EXTRA_SCRIPT) == null) {
                actionBar.setTitle("New Script");
            } else {
                actionBar.setTitle("Script Details");
            }

            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        createIndeterminateCreateScriptDialog();
        createIndeterminateSubmitScriptDialog();
        createValidationDialog();

        // Each click flips edit mode, relabels the button, toggles the fields and rebuilds the
        // menu for the new mode. Leaving edit mode through "Cancel" asks the presenter to undo the
        // unsaved edits and hides the keyboard.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditMode = !isEditMode;

                editButton.setText(!isEditMode ? "Edit" : "Cancel");

                setEditMode(isEditMode);

                setupOptionsMenu(presenter.getState());

                if (!isEditMode) {
                    presenter.undo();

                    hideKeyboard();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NEW script has nothing stored to delete, so delete goes through the same
                // back-press path as leaving the screen. Otherwise the id is deleted after the
                // user confirms the dialog, and the id is null if there is no script extra.
                if (presenter.getState() == ScriptState.NEW) {
                    onBackPressed();
                } else {
                    Script script = (Script) getIntent().getSerializableExtra(EXTRA_SCRIPT);
                    new DeleteScriptDialog(deleteButton.getContext(), () -> {
                        presenter.deleteScript(script == null ? null : script.getId());
                    }).showDialog();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attach here and detach in onPause, so presenter callbacks never touch the views while
        // the activity is paused.
        presenter.attachView(this);
    }

    public void hideKeyboard() {
        // Hiding the soft keyboard needs a window token, so nothing is done when no view has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView == null) return;
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        presenter.detachView();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before the activity's window goes away so they are not left
        // attached to it.
        createScriptDialog.dismiss();
        submitScriptDialog.dismiss();
        super.onDestroy();

        // On a configuration change the component and presenter are kept for the next instance.
        // Only a real finish removes the cached component and destroys the presenter.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(CreateScriptScreenComponent.KEY);

            presenter.destroy();
        }
    }

    /**
     * Returns the cached component if one exists. Otherwise it builds one around the script from
     * the intent, which may be null for a new script, and caches it under KEY for later instances.
     */
    private CreateScriptScreenComponent getComponent() {
        CreateScriptScreenComponent component =
                (CreateScriptScreenComponent) ComponentManager.get()
                        .getComponent(CreateScriptScreenComponent.KEY);

        if (component == null) {
            Script script = (Script) getIntent().getSerializableExtra(EXTRA_SCRIPT);
            component = DaggerCreateScriptScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .createScriptScreenModule(new CreateScriptScreenModule(script))
                    .build();
            ComponentManager.get().putComponent(CreateScriptScreenComponent.KEY, component);
        }

        return component;
    }

    private void setIconColor(MenuItem menuItem) {
        if (menuItem == null) return;

        Drawable drawable = menuItem.getIcon();
        if (drawable == null) return;

        // mutate() gives this item its own drawable state, so the color filter does not spread to
        // other users of the same icon resource.
        drawable.mutate();

        // SRC_ATOP keeps the icon's shape and paints its opaque pixels with the secondary color.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.secondaryColor),
                PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_script, menu);

        Utils.changeMenuItemsColor(menu, this);

        // Kept so that later state changes from the presenter can update visibility without
        // recreating the menu.
        optionsMenu = menu;

        setupOptionsMenu(presenter.getState());

        return true;
    }

    @Override
    public void setupOptionsMenu(ScriptState state) {
        boolean isScriptApprovalAbility = presenter.isScriptApprovalAbility();
        MenuItem submit = optionsMenu.findItem(R.id.script_submit);
        MenuItem create = optionsMenu.findItem(R.id.script_create);
        MenuItem use = optionsMenu.findItem(R.id.script_use);
        MenuItem update = optionsMenu.findItem(R.id.script_update);

        create.setVisible(state == ScriptState.NEW);

        submit.setVisible(state == ScriptState.REJECTED || state == ScriptState.NOT_SUBMITTED);

        use.setVisible(state == ScriptState.APPROVED);

        update.setVisible(false);

        // Without approval ability, submit starts hidden. The SUBMITTED block below can still show
        // it until the final block hides it again.
        if (!isScriptApprovalAbility) submit.setVisible(false);

        // A submitted script shows a disabled submit item titled "submitted" as a status marker
        // rather than an action.
        if (state == ScriptState.SUBMITTED) {
            submit.setVisible(true);
            submit.setTitle(getString(R.string.submitted));
            submit.setEnabled(false);
        }

        // The menu item object persists between calls, so this branch restores the title and
        // enabled flag that an earlier SUBMITTED pass may have changed.
        if (state == ScriptState.NOT_SUBMITTED) {
            if (isScriptApprovalAbility) {
                submit.setVisible(true);
            }
            submit.setTitle(getString(R.string.submit));

            submit.setEnabled(true);
        }

        // While editing, the only action offered besides create is saving the changes through
        // "update".
        if (isEditMode) {
            update.setVisible(true);
            submit.setVisible(false);
            use.setVisible(false);
        }

        // Without approval ability there is no submit flow, so "use" replaces it. It is enabled
        // only for APPROVED or NOT_SUBMITTED scripts, and a NEW script shows "create" instead.
        if (!presenter.isScriptApprovalAbility() && !isEditMode) {
            use.setEnabled(state == ScriptState.APPROVED || state == ScriptState.NOT_SUBMITTED);
            if (state != ScriptState.NEW) {
                create.setVisible(false);
                use.setVisible(true);
            } else {
                use.setVisible(false);
                use.setEnabled(false);
            }

            submit.setVisible(false);
            update.setVisible(false);
        }

        // Only enabled items get the tint, so the disabled "submitted" item keeps its default
        // look.
        if (create.isEnabled()) setIconColor(create);
        if (use.isEnabled()) setIconColor(use);
        if (update.isEnabled()) setIconColor(update);
        if (submit.isEnabled()) setIconColor(submit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection first leaves edit mode and hides the keyboard, so the fields are
        // locked before the presenter acts on their content.
        isEditMode = false;
        editButton.setText(!isEditMode ? "Edit" : "Cancel");
        setEditMode(isEditMode);
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.script_create:
                presenter.saveScript();
                return true;
            case R.id.script_submit:
                presenter.submitScript();
                return true;
            // "Update" and "submit" both call the presenter's submitScript.
            case R.id.script_update:
                presenter.submitScript();
                return true;
            case R.id.script_use:
                presenter.useScript();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSubmitMenuButton() {
        MenuItem itemCreate = optionsMenu.findItem(R.id.script_create);
        if (itemCreate != null) itemCreate.setVisible(false);

        boolean isScriptApprovalAbility = presenter.isScriptApprovalAbility();
        MenuItem itemSubmit = optionsMenu.findItem(R.id.script_submit);
        if (itemSubmit != null && isScriptApprovalAbility) {
            itemSubmit.setVisible(true);
            setIconColor(itemSubmit);
        }
    }

    @Override
    public void showError(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    /**
     * true shows the blocking progress dialog and false dismisses it. The presenter is expected to
     * send false once the create request ends.
     */
    @Override
    public void setCreatingScript(boolean valid) {
        if (valid) {
            createScriptDialog.show();
        } else {
            createScriptDialog.dismiss();
        }
    }

    @Override
    public void startRecording(Script script) {
        // Starts the recording screen on top of this one without finishing it.
        startActivity(RecordingScreenActivity.createLaunchIntent(this, script));
    }

    @Override
    public void onUseScript(Script script) {
        // When the screen was opened from recording, the chosen script goes back to the caller
        // with RESULT_OK and this screen closes.
        boolean inRecording = getIntent().getBooleanExtra(EXTRA_IN_RECORDING, false);
        if (inRecording) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCRIPT, script);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Recording needs camera, storage and audio permission. If all three are held, the
            // presenter starts recording right away; otherwise the permission request runs first
            // and the listener below continues on grant.
            if (hasCameraPermissions() && hasStoragePermissions() && hasAudioPermissions()) {
                presenter.requestRecording();
            } else {
                new TedPermission(this)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("If you reject this permission, you cannot record a video with Dorrora\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .check();
            }
        }
    }

    /**
     * On grant, the flow resumes exactly as if the permissions had already been held.
     */
    private PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            presenter.requestRecording();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        }
    };

    private boolean hasCameraPermissions() {
        return ContextCompat.checkSelfPermission(CreateScriptScreenActivity.this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(CreateScriptScreenActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasAudioPermissions() {
        return ContextCompat.checkSelfPermission(CreateScriptScreenActivity.this,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void setEditable(boolean editable) {
        // Enabled and focusable-in-touch-mode are set together. When locking, focus is also
        // cleared and the keyboard hidden, so no locked field keeps a cursor.
        scriptBody.setEnabled(editable);
        // The body's scrollbar is enabled in both modes so long scripts can still be read when
        // locked.
        scriptBody.setVerticalScrollBarEnabled(true);
        scriptTitle.setEnabled(editable);
        if (editable) {
            scriptBody.setFocusableInTouchMode(true);
            scriptTitle.setFocusableInTouchMode(true);
        } else {
            hideKeyboard();
            scriptBody.setFocusableInTouchMode(false);
            scriptBody.clearFocus();
            scriptTitle.setFocusableInTouchMode(false);
            scriptTitle.clearFocus();
        }
    }

    private void setEditMode(boolean editable) {
        setEditable(editable);
    }

    @Override
    public void setupUiState(ScriptState state, String updatedAt) {
        editButton.setVisibility(state == ScriptState.NEW ? View.GONE : View.VISIBLE);
        updatedDateTextView.setVisibility(state == ScriptState.NEW ? View.GONE : View.VISIBLE);
        statusTextView.setVisibility(state == ScriptState.NEW ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(state == ScriptState.NEW ? View.GONE : View.VISIBLE);

        if (state != ScriptState.NEW) {
            statusTextView.setText(statusToString(state));
            updatedDateTextView.setText(updatedAt);
        }

        if (state == ScriptState.NEW) {
            setEditMode(true);
        } else {
            setEditMode(isEditMode);
        }

        if (!presenter.isScriptApprovalAbility()) {
            statusTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String name) {
        scriptTitle.setText(name);
    }

    @Override
    public void setBody(String body) {
        scriptBody.setText(body);
    }

    @Override
    public void setSubmittingScript(boolean valid) {
        if (valid) {
            submitScriptDialog.show();
        } else {
            submitScriptDialog.dismiss();
        }
    }

    @Override
    public void showValidationMessage() {
        validationDialog.show();
        setEditMode(!isEditMode);
    }

    @Override
    public void createdScript() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed(boolean force) {
        if (force) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        presenter.backPressed();
    }

    @OnTextChanged(R.id.script_title)
    public void onTitleChanged(Editable title) {
        presenter.setTitle(title.toString());
    }

    @OnTextChanged(R.id.script_body)
    public void onBodyChanged(Editable body) {
        presenter.setBody(body.toString());
    }

    /**
     * progress(true, 0) makes the dialog indeterminate. canceledOnTouchOutside(false) stops a tap
     * outside from hiding it while a request is running.
     */
    private void createIndeterminateSubmitScriptDialog() {
        submitScriptDialog =
                new MaterialDialog.Builder(this)
                        .title("Submit Script")
                        .content("Please wait...")
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .canceledOnTouchOutside(false)
                        .build();
    }

    private void createIndeterminateCreateScriptDialog() {
        createScriptDialog =
                new MaterialDialog.Builder(this)
                        .title("Creating Script")
                        .content("Please wait...")
                        .progress(true, 0)
                        .progressIndeterminateStyle(false)
                        .canceledOnTouchOutside(false)
                        .build();
    }

    /**
     * Shown by showValidationMessage. autoDismiss closes it when "OK" is pressed.
     */
    private void createValidationDialog() {
        validationDialog =
                new MaterialDialog.Builder(this)
                        .title("Script Error")
                        .content("Title and script must not be empty")
                        .positiveText("OK")
                        .autoDismiss(true)
                        .build();
    }

    private String statusToString(ScriptState status) {
        StringBuilder result = new StringBuilder();
        // For example, SUBMITTED gives "Status: submitted for approval", and APPROVED gives
        // "Status: " followed by the approved string resource in lower case.
        switch (status) {
            case NEW:
                result.append(getString(R.string.new_));
                break;
            case SUBMITTED:
                result.append("submitted for approval");
                break;
            case NOT_SUBMITTED:
                result.append(getString(R.string.not_submitted));
                break;
            case APPROVED:
                result.append(getString(R.string.approved));
                break;
            case REJECTED:
                result.append(getString(R.string.rejected));
                break;
            default:
                result.append(getString(R.string.not_submitted));
                break;
        }
        // The whole text is lowercased, so resource strings appear in lower case whatever their
        // stored capitalization.
        return "Status: " + result.toString().toLowerCase();
    }
}
