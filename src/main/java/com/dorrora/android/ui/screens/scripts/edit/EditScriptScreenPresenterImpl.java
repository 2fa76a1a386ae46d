/*
 * Holds the script being edited and decides what an update request does. Text input changes the
 * held Script directly after trimming. updateScript checks first that neither title nor body is
 * blank, then that the device is online, and only then sends the script to the scripts API.
 * Progress is shown from subscription until the response arrives. The constructor casts the view
 * to GatedView for the base class, so a view of any other type fails there with a
 * ClassCastException.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.api.path.scripts.ScriptsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import retrofit2.Response;

public class EditScriptScreenPresenterImpl extends BasePresenter<EditScriptScreenPresenter.View>
        implements EditScriptScreenPresenter {
    private final View view;
    private final Script script;
    private final ScriptsApi scriptsApi;
    private final NetworkMonitor networkMonitor;

    public EditScriptScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor,
                                         @NonNull Script script, @NonNull ScriptsApi scriptsRestClient) {
        super((GatedView) view);
        // Each dependency is checked; a null one throws a NullPointerException from
        // Validate.notNull.
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.script = Validate.notNull(script);
        this.scriptsApi = Validate.notNull(scriptsRestClient);
    }

    @Override
    public void initialise() {
        // The view's setText calls trigger the activity's text watchers, which call setTitle and
        // setBody here again with the same text, now trimmed.
        this.view.setTitle(this.script.getTitle());
        this.view.setBody(this.script.getBody());
    }

    @Override
    public void updateScript() {
        // Validation runs before the network check, so blank input shows the validation dialog
        // even when the device is offline.
        if (isValid()){
            if (networkMonitor.isDeviceOnline()) {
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
        // Stores the trimmed value, so "  Notes  " becomes "Notes"; a null title would throw a
        // NullPointerException on trim.
        this.script.setTitle(title.trim());
    }

    @Override
    public void setBody(String body) {
        this.script.setBody(body.trim());
    }

    private boolean isValid(){
        // isAnyBlank is true when either value is null, empty or only whitespace. For example,
        // title "Backup" with body " " is invalid.
        return !StringUtils.isAnyBlank(script.getTitle(), script.getBody());
    }

    private void createScript(){
        // The subscription is handed to the base presenter through registerDisposable rather than
        // kept in this class.
        this.registerDisposable(
                scriptsApi.updateScript(script.getId(), script)
                        .doOnSubscribe(disposable -> view.setUpdatingScript(true))
                        .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
                            @Override
                            public void onSuccess(Response<Void> response) {
                                // The dialog is closed before the result is handed over, because
                                // updatedScript finishes the activity.
                                EditScriptScreenPresenterImpl.this.view.setUpdatingScript(false);
                                EditScriptScreenPresenterImpl.this.view.updatedScript(script);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Failure closes the progress dialog and shows an error; the screen
                                // stays open with the edits kept.
                                EditScriptScreenPresenterImpl.this.view.setUpdatingScript(false);
                                EditScriptScreenPresenterImpl.this.view.showNetworkError();
                            }
                        }));
    }

}
