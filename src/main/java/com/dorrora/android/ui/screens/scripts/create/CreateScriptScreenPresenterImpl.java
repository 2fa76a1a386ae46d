/*
 * Drives the create/edit script screen. It holds the script being edited plus a cloned snapshot of
 * its last loaded or saved form, and turns user actions into ScriptsApi calls whose results are
 * pushed back to the view. Title and body edits only change the working copy; saveScript validates
 * and creates, while submitScript either saves pending edits or, when nothing differs from the
 * snapshot, requests approval. After each successful create, update or submit, the result becomes
 * the new snapshot and the view's state and menu are rebuilt from getState. Every request is
 * passed to registerDisposable from BasePresenter.
 */
package com.dorrora.android.ui.screens.scripts.create;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.scripts.ContentApproval;
import com.dorrora.android.api.path.scripts.CreateScriptResponse;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.path.scripts.SubmitApprovalRequest;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.scripts.ScriptState;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class CreateScriptScreenPresenterImpl extends BasePresenter<CreateScriptScreenPresenter.View>
    implements CreateScriptScreenPresenter {

  /**
   * Shared by all instances; the locale is taken once when the class loads, and the quoted 'at'
   * appears literally between the date and the time.
   */
  private static final SimpleDateFormat SIMPLE_DATE_FORMAT =
      new SimpleDateFormat("dd MMMM yyyy 'at' HH:mm:ss", Locale.getDefault());
  private final NetworkMonitor networkMonitor;
  private final ScriptsApi scriptsApi;
  private final View view;
  /**
   * Working copy edited through setTitle and setBody, and replaced by the server's copy after a
   * create or update.
   */
  private Script script;
  /**
   * Snapshot that undo restores from and that submitScript compares against to choose between
   * update and submit.
   */
  private Script originalScript;
  /**
   * Set true after any successful create, update or submit and never reset; backPressed hands it
   * to the view as the refresh flag.
   */
  private boolean isScriptChanged = false;
  private boolean isScriptApproval;

  public CreateScriptScreenPresenterImpl(
      @NonNull View view,
      @NonNull NetworkMonitor networkMonitor,
      @NonNull ScriptsApi scriptsApi,
      UserPersistence persistence,
      Script script) {
    // The view must also be a GatedView, or this cast throws ClassCastException before the null
    // checks below run.
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.scriptsApi = Validate.notNull(scriptsApi);
    this.script = script;
    // A null script means a new one; only an existing script has its fields pushed into the view.
    if (script == null) {
      this.script = new Script();
    } else {
      this.view.setTitle(script.getTitle());
      this.view.setBody(script.getBody());
    }
    try {
      // Snapshot used by undo() and change detection
      originalScript = this.script.clone();
    } catch (CloneNotSupportedException e) {
      // On failure the stack trace is printed and an empty Script becomes the snapshot.
      e.printStackTrace();
      originalScript = new Script();
    }
    if (this.view != null) {
      // The "Last update" text comes from updatedAt; when that is 0 the text is empty.
      this.view.setupUiState(getState(), convertLongToFormattedDate(this.script.getUpdatedAt()));
    }

    // Read once here; persistence and each object along this chain must be non-null or
    // construction throws NullPointerException.
    isScriptApproval = persistence.getUserInfo().getUser().getAbilities().isScriptApproval();
  }

  @Override
  public boolean isScriptApprovalAbility() {
    return isScriptApproval;
  }

  @Override
  public void undo() {
    // A fresh clone keeps later edits away from the snapshot; if cloning fails the working copy
    // stays as it is, but the view is still refreshed from it.
    try {
      script = originalScript.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    view.setTitle(script.getTitle());
    view.setBody(script.getBody());
  }

  @Override
  public void useScript() {
    view.onUseScript(script);
  }

  @Override
  public void requestRecording() {
    view.startRecording(script);
  }

  @Override
  public ScriptState getState() {
    // A missing script or a createdAt of 0 is reported as NEW before approval is looked at.
    if (script == null || script.getCreatedAt() == 0L) {
      return ScriptState.NEW;
    }
    if (script.getContentApproval() == null) {
      return ScriptState.NOT_SUBMITTED;
    } else if ("submitted".equals(script.getContentApproval().getState())) {
      return ScriptState.SUBMITTED;
    } else if ("rejected".equals(script.getContentApproval().getState())) {
      return ScriptState.REJECTED;
    } else {
      return ScriptState.APPROVED;
    }
  }

  @Override
  public void saveScript() {
    // Validation runs first, so an offline device with a blank title gets the validation message
    // rather than the network error.
    if (isValid()) {
      if (networkMonitor.isDeviceOnline()) {
        // Posts the working copy as a new script whether or not it already has an id.
        createScript();
      } else {
        view.showNetworkError();
      }
    } else {
      view.showValidationMessage();
    }
  }

  @Override
  public void setTitle(String title) {
    // Stored trimmed, so whitespace-only input becomes empty and fails isValid; a null argument
    // throws NullPointerException.
    script.setTitle(title.trim());
  }

  @Override
  public void setBody(String body) {
    script.setBody(body.trim());
  }

  @Override
  public void backPressed() {
    // The flag reflects server round trips, not unsaved edits: typing alone leaves it false.
    view.onBackPressed(isScriptChanged);
  }

  private void close() {
    view.onBackPressed(true);
  }

  @Override
  public void deleteScript(String id) {
    // A null id falls back to the working copy's id.
    registerDisposable(
        scriptsApi
            .deleteScript(id == null ? script.getId() : id)
            .subscribe(
                new RestEventBiConsumer<Response<Void>, Throwable>() {
                  @Override
                  public void onSuccess(Response<Void> event) {
                    close();
                  }

                  @Override
                  public void onError(Throwable e) {
                    // Clears the submitting indicator and shows a fixed message; the screen stays
                    // open.
                    view.setSubmittingScript(false);
                    view.showError("Could not delete script");
                  }
                }));
  }

  /**
   * Null-aware comparison of title and body only; other fields are ignored. For example, title "A"
   * against null returns true, while two null titles with equal bodies return false.
   */
  private boolean isScriptChanged(Script tempScript, Script originalScript) {
    if ((tempScript != null && originalScript == null)
        || (tempScript == null && originalScript != null)) {
      return true;
    }
    if (tempScript == null && originalScript == null) {
      return false;
    }

    // These two checks catch differing non-null values; the two below catch one side being null.
    if (tempScript.getTitle() != null
        && originalScript.getTitle() != null
        && !tempScript.getTitle().equals(originalScript.getTitle())) {
      return true;
    }
    if (tempScript.getBody() != null
        && originalScript.getBody() != null
        && !tempScript.getBody().equals(originalScript.getBody())) {
      return true;
    }

    if ((tempScript.getTitle() != null && originalScript.getTitle() == null)
        || (tempScript.getTitle() == null && originalScript.getTitle() != null)) {
      return true;
    }
    if ((tempScript.getBody() != null && originalScript.getBody() == null)
        || (tempScript.getBody() == null && originalScript.getBody() != null)) {
      return true;
    }
    return false;
  }

  @Override
  public void submitScript() {
    final SubmitApprovalRequest request = new SubmitApprovalRequest();
    // Parsed before either branch runs, so a null or non-numeric id throws NumberFormatException
    // and nothing is sent.
    request.setContentId(Long.parseLong(script.getId()));
    request.setContentType("Script");

    // Pending edits are saved instead of submitted, and the snapshot is then replaced. So if the
    // user edits the body and submits, an update is sent; submitting again with no new edits sends
    // the approval request.
    if (isScriptChanged(script, originalScript)) {
      registerDisposable(
          scriptsApi
              .updateScriptNew(script.getId(), script)
              .doOnSubscribe(disposable -> view.setSubmittingScript(true))
              .subscribe(
                  new RestEventBiConsumer<CreateScriptResponse, Throwable>() {
                    @Override
                    public void onSuccess(CreateScriptResponse response) {
                      // The server's copy replaces the working copy, so later edits and the next
                      // comparison start from it.
                      script = response.getScript();

                      try {
                        originalScript = script.clone();
                      } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                      }
                      isScriptChanged = true;
                      view.setSubmittingScript(false);
                      view.setupUiState(getState(), convertLongToFormattedDate(script.getUpdatedAt()));
                      view.setupOptionsMenu(getState());
                    }

                    @Override
                    public void onError(Throwable e) {
                      view.setSubmittingScript(false);
                      view.showError("Could not save script");
                    }
                  }));

    } else {
      registerDisposable(
          scriptsApi
              .submitScript(request)
              .subscribe(
                  response -> {
                    isScriptChanged = true;
                    // The approval record is built locally rather than read from the response, so
                    // getState reports SUBMITTED at once.
                    ContentApproval contentApproval = new ContentApproval();
                    contentApproval.setApproverId(request.getContentId());
                    contentApproval.setState("submitted");
                    contentApproval.setContentType(request.getContentType());
                    contentApproval.setContentId(request.getContentId());
                    script.setContentApproval(contentApproval);
                    try {
                      // The snapshot now carries the local approval, so undo keeps it.
                      originalScript = script.clone();
                    } catch (CloneNotSupportedException e) {
                      e.printStackTrace();
                    }
                    view.setSubmittingScript(false);
                    view.setupUiState(getState(), convertLongToFormattedDate(script.getUpdatedAt()));
                    view.setupOptionsMenu(getState());
                  },
                  e -> {
                    // On failure only an error is logged and shown; the working copy and snapshot
                    // are left as they were.
                    Timber.e(e, "Error getting script data");
                    view.showError("Error getting script data");
                  }));
    }

  }

  /**
   * Takes seconds: 0 yields an empty string, otherwise, for example, 90 becomes 90000 ms,
   * formatted in the default time zone behind the "Last update: " prefix.
   */
  private String convertLongToFormattedDate(long time) {
    if (time == 0L) {
      return "";
    }
    DateTime dateTime = new DateTime(time * 1000);
    return "Last update: " + SIMPLE_DATE_FORMAT.format(dateTime.toDate());
  }

  private boolean isValid() {
    // Both fields must contain a non-whitespace character; a null or empty value in either one
    // fails.
    return !StringUtils.isAnyBlank(script.getTitle(), script.getBody());
  }

  private void createScript() {
    registerDisposable(
        scriptsApi
            .createScript(script)
            .doOnSubscribe(disposable -> view.setCreatingScript(true))
            .subscribe(
                new RestEventBiConsumer<CreateScriptResponse, Throwable>() {
                  @Override
                  public void onSuccess(CreateScriptResponse response) {
                    isScriptChanged = true;
                    // If the returned script has a non-zero createdAt, getState stops reporting
                    // NEW.
                    script = response.getScript();
                    try {
                      originalScript = script.clone();
                    } catch (CloneNotSupportedException e) {
                      e.printStackTrace();
                    }
                    view.setCreatingScript(false);
                    view.setupOptionsMenu(getState());
                    view.setupUiState(getState(), convertLongToFormattedDate(script.getUpdatedAt()));
                  }

                  @Override
                  public void onError(Throwable e) {
                    view.setCreatingScript(false);
                    view.showError("Could not save script");
                  }
                }));
  }
}
