/*
 * Shows one script's title, body and last-update time, and offers edit, use and record actions,
 * all driven by a presenter held in a cached Dagger component. The component, and with it the
 * presenter, is built from the launch intent's script on first creation and reused until the
 * activity finishes. The view is attached and the fields redrawn on each resume, and detached on
 * pause. User actions go to the presenter, which calls back into the View methods here to open the
 * edit screen, return the script to a recording caller, or start recording after a permission
 * check.
 */
package com.dorrora.android.ui.screens.scripts.details;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.scripts.details.di.DaggerScriptDetailsScreenComponent;
import com.dorrora.android.ui.screens.scripts.details.di.ScriptDetailsScreenComponent;
import com.dorrora.android.ui.screens.scripts.details.di.ScriptDetailsScreenModule;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ScriptDetailsScreenActivity extends BaseScreenActivity
        implements ScriptDetailsScreenPresenter.View {

    /**
     * Formats the update time as day, full month name, year and 24-hour clock in the device's
     * default locale. It is built once and shared by every instance of the class.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT =
            new SimpleDateFormat("dd MMMM yyyy 'at' HH:mm:ss", Locale.getDefault());

    private static final String EXTRA_IN_RECORDING = "EXTRA_IN_RECORDING";

    public static final String EXTRA_SCRIPT = "EXTRA_SCRIPT";

    public static final int RESULT_SCRIPT = 520;

    /**
     * Snackbar.make accepts a custom duration in milliseconds as well as its LENGTH constants. All
     * three message methods use this one value.
     */
    private static final int SNACKBAR_TIMEOUT = 5000; //ms

    /**
     * The script travels as a Serializable extra, which getComponent and getScriptState read back.
     * inRecording decides whether using the script returns it to the caller or starts recording
     * from this screen.
     */
    public static Intent createLaunchIntent(
            Context context, Script script, boolean inRecording) {
        Intent intent = new Intent(context, ScriptDetailsScreenActivity.class);
        intent.putExtra(EXTRA_SCRIPT, script);
        intent.putExtra(EXTRA_IN_RECORDING, inRecording);
        return intent;
    }

    @Inject
    ScriptDetailsScreenPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.script_title)
    TextInputEditText titleEditText;
    @BindView(R.id.script_body)
    TextInputEditText bodyEditText;
    @BindView(R.id.script_date)
    TextView dateTextView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_details_screen);
        // inject fills presenter from the cached component. ButterKnife.bind needs the layout that
        // setContentView inflated, and setSupportActionBar needs the toolbar that bind sets, so
        // these steps must stay in this order.
        getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Script Details Screen");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        // initialise runs on every resume and redraws title, body and date from the presenter's
        // current script. A script taken in by onActivityResult, which Android delivers before
        // onResume, is therefore shown here.
        presenter.initialise();
    }

    @Override protected void onPause() {
        // Detaching before super.onPause mirrors attachView in onResume, so attach and detach
        // bracket the resumed state.
        this.presenter.detachView();
        super.onPause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // On a configuration change the activity is destroyed without finishing, so the component
        // and presenter are kept for the new instance. Both are dropped only when the activity is
        // really finishing.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(ScriptDetailsScreenComponent.KEY);
            this.presenter.destroy();
        }
    }

    /**
     * Looks up the component under its key and builds it only when none is stored, seeding its
     * module with the script from the launch intent. A recreated activity therefore gets the same
     * component and presenter, along with any script the presenter has taken in since.
     */
    private ScriptDetailsScreenComponent getComponent() {
        ScriptDetailsScreenComponent component = (ScriptDetailsScreenComponent) ComponentManager.get()
                .getComponent(ScriptDetailsScreenComponent.KEY);

        if (component == null) {
            Script script = (Script) getIntent().getSerializableExtra(
                    ScriptDetailsScreenActivity.EXTRA_SCRIPT);
            component = DaggerScriptDetailsScreenComponent
                    .builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .scriptDetailsScreenModule(new ScriptDetailsScreenModule(script))
                    .build();
            ComponentManager.get().putComponent(ScriptDetailsScreenComponent.KEY, component);
        }

        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dorrora.android.R.menu.menu_scripts_details, menu);
        Utils.changeMenuItemsColor(menu, ScriptDetailsScreenActivity.this);

        MenuItem menuItem = menu.findItem(R.id.scripts_details_use);

        // The state is read from the launch intent's script. A null state disables the item and
        // leaves its default title. Draft shows Submit, enabled. Submitted for Approval shows
        // Submitted, disabled. Rejected shows Rejected, disabled. Any other state, such as
        // Approved, shows Use, enabled.
        String state = getScriptState();

        if (state != null) {
            if ("draft".equals(state)) {
                menuItem.setTitle(getString(R.string.submit));
                menuItem.setEnabled(true);
            } else if ("Submitted for Approval".equals(state)) {
                menuItem.setTitle(getString(R.string.submitted));
                menuItem.setEnabled(false);
            } else if ("rejected".equalsIgnoreCase(state)) {
                menuItem.setTitle(getString(R.string.rejected));
                menuItem.setEnabled(false);
            } else {
                menuItem.setTitle(getString(R.string.use));
                menuItem.setEnabled(true);
            }
        } else {
            menuItem.setEnabled(false);
        }

        return true;
    }

    /**
     * Derives a display state. A missing content approval means draft, and the state submitted
     * becomes Submitted for Approval. Any other state is capitalised, so rejected and REJECTED
     * both become Rejected, which the menu code matches with equalsIgnoreCase.
     */
    private String getScriptState() {
        Script script = (Script) getIntent().getSerializableExtra(
                ScriptDetailsScreenActivity.EXTRA_SCRIPT);

        if (script == null) {
            return null;
        }

        if (script.getContentApproval() == null) {
            return "draft";
        } else if ("submitted".equals(script.getContentApproval().getState())) {
            return "Submitted for Approval";
        } else {
            return script.getContentApproval().getState().substring(0, 1).toUpperCase()
                    + script.getContentApproval().getState().substring(1).toLowerCase();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.scripts_details_use:
                this.presenter.useScript();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void showError(String error) {
        Snackbar.make(this.viewRoot, error, SNACKBAR_TIMEOUT).show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void showMessage(String message) {
        Snackbar.make(this.viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void showNetworkError() {
        Snackbar.make(this.viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    @Override public void setTitle(String title) {
        this.titleEditText.setText(title);
    }

    @Override public void setBody(String body) {
        this.bodyEditText.setText(body);
    }

    @Override public void setDate(long timeStamp) {
        // The value is treated as seconds and multiplied by 1000 for the millisecond DateTime; for
        // example, 90 becomes 90000 ms. The long literal keeps the product in long arithmetic.
        DateTime dateTime = new DateTime(timeStamp * 1000L);
        this.dateTextView.setText("Last update: " + SIMPLE_DATE_FORMAT.format(dateTime.toDate()));
    }

    @Override public void editScript(Script script) {
        // RELOAD_SCRIPTS is the request code that onActivityResult matches to pick up the saved
        // script.
        startActivityForResult(EditScriptScreenActivity.createLaunchIntent(this, script),
                EditScriptScreenActivity.RELOAD_SCRIPTS);
    }

    /**
     * The edit screen returns the script it saved, which this screen then shows and uses.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request is applied. Any other result leaves the presenter's
        // script unchanged.
        if (requestCode == EditScriptScreenActivity.RELOAD_SCRIPTS && resultCode == RESULT_OK) {
            this.presenter.updateScript((Script) data.getSerializableExtra(EXTRA_SCRIPT));
        }
    }

    @Override public void onUseScript(Script script) {
        boolean inRecording = getIntent().getBooleanExtra(
                ScriptDetailsScreenActivity.EXTRA_IN_RECORDING, false);

        // When the screen was launched with inRecording, using the script hands it back under
        // EXTRA_SCRIPT with RESULT_OK and closes this screen instead of recording.
        if (inRecording) {
            Intent intent = new Intent();
            intent.putExtra(ScriptDetailsScreenActivity.EXTRA_SCRIPT, script);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Recording starts at once only when camera, storage and audio permissions are all
            // granted. If any one is missing, all three are requested together.
            if (hasCameraPermissions() && hasStoragePermissions() && hasAudioPermissions()) {
                this.presenter.requestRecording();
            } else {
                // TedPermission asks for the permissions and shows the denied message if they are
                // refused. A grant reaches permissionlistener, which continues into the same
                // requestRecording path.
                new TedPermission(this)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("If you reject this permission, you cannot record a video with Dorrora\n\nPlease turn on permissions at [Setting] > [Permission]")
                        .check();
            }
        }
    }

    @Override public void startRecording(Script script) {
        startActivity(RecordingScreenActivity.createLaunchIntent(this, script));
    }

    @OnClick(R.id.script_edit)
    public void onEditClick() {
        this.presenter.editScript();
    }

    private boolean hasCameraPermissions() {
        return ContextCompat.checkSelfPermission(ScriptDetailsScreenActivity.this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(ScriptDetailsScreenActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasAudioPermissions() {
        return ContextCompat.checkSelfPermission(ScriptDetailsScreenActivity.this,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A grant resumes the recording flow through the presenter. A denial does nothing further
     * here.
     */
    private PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            ScriptDetailsScreenActivity.this.presenter.requestRecording();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> arrayList) {

        }
    };
}
