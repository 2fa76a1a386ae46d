/*
 * Checks the local store every five seconds for the current user's oldest upload while monitoring
 * is on. It hands that upload to UploadIntentService through startService when the processor is
 * idle and the device is online. start and stop switch the isMonitoring flag that ends the repeat
 * loop, and stop also disposes the running subscription. scheduleUpload and removeUpload are
 * fire-and-forget DAO writes; removal also deletes the media files once a row is gone.
 */
package com.dorrora.android.services.upload;

import android.content.Context;
import android.content.Intent;

import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class UploadScheduler {

    /**
     * The delay each polling round waits between the query and handling its result.
     */
    private final static long MONITOR_POLL_TIMEOUT_SECONDS = 5;

    private boolean isMonitoring;

    private final UserPersistence userPersistence;
    private final UploadProcessor uploadProcessor;
    private final FileStorage fileStorage;
    private final UploadsDAO uploadsDAO;
    private final Context context;
    private final NetworkMonitor networkMonitor;
    private CompositeDisposable compositeDisposable;

    public UploadScheduler(Context context,
                           NetworkMonitor networkMonitor,
                           UserPersistence userPersistence,
                           UploadsDAO uploadsDAO,
                           UploadProcessor uploadProcessor,
                           FileStorage fileStorage) {
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.userPersistence = userPersistence;
        this.uploadsDAO = uploadsDAO;
        this.uploadProcessor = uploadProcessor;
        this.fileStorage = fileStorage;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void start() {
        // Stops a second call from adding a second polling subscription.
        if (isMonitoring) return;

        Timber.d("Starting...");
        isMonitoring = true;
        monitor();
    }

    public void stop() {
        Timber.d("Stopping...");
        isMonitoring = false;
        // clear disposes the polling subscription but keeps the container usable, so start can run
        // again.
        compositeDisposable.clear();
    }

    /**
     * The created upload is ignored here; monitor finds it by polling. Errors are only logged.
     */
    public void scheduleUpload(Draft draft) {
        uploadsDAO.createUpload(draft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upload -> { }, throwable -> Timber.e(throwable));
    }

    public void removeUpload(Upload upload) {
        uploadsDAO.deleteUpload(upload)
                .doOnEvent((integer, throwable) -> {
                    // Files are deleted only when a row was actually removed.
                    if (integer > 0) {
                        fileStorage.deleteMediaFiles(upload.getUserId(), upload.getMediaId());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> { }, throwable -> Timber.e(throwable));
    }

    /**
     * The user id is read once here, so a different signed-in user is seen only after stop and
     * start. Each round queries, waits five seconds and handles the result, and repeatUntil
     * subscribes again after each round until isMonitoring is false.
     */
    private void monitor() {
        String userId = userPersistence.getUserInfo().getUser().getId();
        Disposable disposable = uploadsDAO.getOldestUploadForUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(MONITOR_POLL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .repeatUntil(() -> !isMonitoring)
                .doOnNext(upload -> {
                    Timber.d("Monitor got upload: %s", upload);
                    // busy is set only when processUpload begins, not when the intent is sent.
                    if (upload != null && !uploadProcessor.isBusy() && networkMonitor.isDeviceOnline()) {
                        startUpload(upload);
                    }
                })
                .subscribe(upload -> { }, throwable -> Timber.e(throwable));
        compositeDisposable.add(disposable);
    }

    private void startUpload(Upload upload) {
        Timber.d("Starting upload: %s", upload);
        Intent serviceIntent = UploadIntentService.getServiceIntent(context, upload);
        context.startService(serviceIntent);
    }

}
