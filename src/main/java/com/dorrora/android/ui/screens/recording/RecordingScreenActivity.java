/*
 * Full-screen host for the recording flow, which swaps the camera recorder, preview editor and
 * thumbnail picker fragments into one container as the presenter asks. The Dagger component, and
 * so the presenter, is cached in ComponentManager and dropped only when the activity is finishing,
 * so a recreated activity gets the same presenter back. The presenter is attached in onResume and
 * detached in onPause. Back presses on the editing or thumbnail steps ask for confirmation and
 * then cancel through the presenter.
 */
package com.dorrora.android.ui.screens.recording;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.dialog.DiscardMessageDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderFragment;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewFragment;
import com.dorrora.android.ui.screens.recording.di.DaggerRecordingScreenComponent;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenModule;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionFragment;

import javax.inject.Inject;

public class RecordingScreenActivity extends BaseScreenActivity implements RecordingScreenPresenter.View {

  public static final String EXTRA_SCRIPT = "EXTRA_SCRIPT";

  @Inject RecordingScreenPresenter presenter;
  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.fragment_container) View container;
  /**
   * Set false on the recording step and true on the editing and thumbnail steps, and read by
   * onBackPressed to decide whether to confirm first.
   */
  boolean  showDiscardMessage;

  /**
   * Snackbar duration in milliseconds, so messages stay up for five seconds.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;

  public static Intent createLaunchIntent(Context context) {
    return new Intent(context, RecordingScreenActivity.class);
  }

  public static Intent createLaunchIntent(Context context, Script script) {
    Intent intent = new Intent(context, RecordingScreenActivity.class);
    // Stored under "script", the key that showRecordingScreen reads back.
    intent.putExtra("script", script);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // The layout must be set before ButterKnife.bind, which looks up viewRoot and container in it.
    setContentView(R.layout.activity_recording);

    // Injection has to happen before presenter.initialise, since presenter is null until then.
    getComponent().inject(this);

    ButterKnife.bind(this);

    presenter.initialise();
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    presenter.detachView();
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Configuration changes also destroy the activity but keep the cached component, so the
    // presenter lives on; only a real finish releases it.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(RecordingScreenComponent.KEY);

      presenter.destroy();
      presenter = null;
      container = null;
      viewRoot = null;
    }
  }

  private RecordingScreenComponent getComponent() {
    RecordingScreenComponent component =
        (RecordingScreenComponent) ComponentManager.get().getComponent(RecordingScreenComponent.KEY);

    // There is no cached component on first launch, so one is built from the app component and
    // stored under its key for later recreations.
    if (component == null) {
      component = DaggerRecordingScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .recordingScreenModule(new RecordingScreenModule())
          .build();
      ComponentManager.get().putComponent(RecordingScreenComponent.KEY, component);
    }

    return component;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void showError(String error) {
    Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
  }

  @Override public void showMessage(String message) {
    Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
  }

  @Override public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
  }

  @Override public void showRecordingScreen() {
    showDiscardMessage = false;
    // Resolves to null when the intent has no extras or no "script" entry, and the recorder
    // fragment gets that null.
    Script script = (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("script") != null) ? (Script) getIntent().getExtras().getSerializable("script") : null;
    // Reuses a fragment already registered under the "camera" tag, for example after recreation,
    // rather than making a new one.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("camera");
    if (fragment == null) {
      fragment = CameraRecorderFragment.newInstance(script);
    }

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragment, "camera")
        .commit();
  }

  @Override public void showEditingScreen() {
    showDiscardMessage = true;
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("editor");
    if (fragment == null) {
      fragment = RecorderPreviewFragment.newInstance();
    }

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragment, "editor")
        .commit();
  }

  @Override public void showThumbnailSelectionScreen() {
    showDiscardMessage = true;
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("thumbnail");
    if (fragment == null) {
      fragment = ThumbnailSelectionFragment.newInstance();
    }

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, fragment, "thumbnail")
        .commit();
  }

  @Override public void onCancel() {
    finish();
  }

  @Override public void onBackPressed() {
    if (showDiscardMessage) {
      // Confirming the dialog calls presenter.cancel, which deletes the draft and then reaches
      // onCancel, which finishes this activity.
      new DiscardMessageDialog(this, DiscardMessageDialog.DiscardType.MESSAGE, () -> presenter.cancel())
          .showDialog();
    } else {
      super.onBackPressed();
    }

  }

  @Override public void recordingFinished() {
    startActivity(new Intent(this, MainActivity.class));
  }
}
