/*
 * Runs one upload per intent on the IntentService worker thread. Callers build the intent with
 * getServiceIntent, which stores the Upload as a serializable extra. onHandleIntent reads it back,
 * moves the service to the foreground with the upload notification, hands the upload and both
 * injected API clients to UploadProcessor, and removes the notification once processing returns.
 * Dependencies are injected in the constructor from the AppComponent held by ComponentManager.
 */
package com.dorrora.android.services.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.path.video.VideoUploadApi;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.upload.Upload;

import javax.inject.Inject;

import timber.log.Timber;

public class UploadIntentService extends IntentService {

    private static final String EXTRA_UPLOAD = "EXTRA_UPLOAD";

    public static Intent getServiceIntent(Context context, Upload upload) {
        Intent service = new Intent(context, UploadIntentService.class);
        service.putExtra(EXTRA_UPLOAD, upload);

        return service;
    }

    @Inject
    UploadNotification uploadNotification;

    @Inject
    UploadProcessor uploadProcessor;

    @Inject
    VideoUploadApi videoUploadApi;

    @Inject
    UploadMediaApi uploadMediaApi;

    public UploadIntentService() {
        super(UploadIntentService.class.getSimpleName());
        // Injection happens in the constructor, so the AppComponent must already be registered
        // with ComponentManager when the system creates this service.
        getComponent().inject(this);
    }

    private AppComponent getComponent() {
        return (AppComponent) ComponentManager.get().getComponent(AppComponent.KEY);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Timber.d("onHandleIntent");

        // A null intent or a missing extra ends the call without going to the foreground.
        if (intent == null)
            return;

        Upload upload = (Upload) intent.getSerializableExtra(EXTRA_UPLOAD);
        if (upload == null)
            return;

        startForeground(UploadNotification.NOTIFICATION_ID, uploadNotification.getNotification());

        uploadProcessor.processUpload(videoUploadApi, uploadMediaApi, upload);

        // Runs only after processUpload returns normally; an exception thrown from it skips this
        // line. true removes the notification.
        stopForeground(true);
    }
}
