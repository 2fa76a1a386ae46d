/*
 * Wraps video preparation for an upload in a Single that emits the file to send. If the upload is
 * already marked processed, processVideo emits the stored video file. Otherwise it deletes any
 * earlier edited copy, marks the upload processed, stores that flag and emits the original video
 * file. Subclasses implement doProcessVideo and can call finaliseProcessVideo to rename the edited
 * file into place, store the flag and emit the output.
 */
package com.dorrora.android.services.upload;

import android.content.Context;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public abstract class VideoEditingProcessor {

    protected final FileStorage fileStorage;
    protected final Context context;
    private final UploadsDAO uploadsDAO;

    protected abstract void doProcessVideo(
            Upload upload,
            SingleEmitter<File> singleEmitter,
            File inputFile,
            File outputFile
    );

    public VideoEditingProcessor(
            Context context,
            FileStorage fileStorage,
            UploadsDAO uploadsDAO
    ) {
        this.context = context;
        this.fileStorage = fileStorage;
        this.uploadsDAO = uploadsDAO;
    }

    /**
     * The create block runs on a new thread, because the subscribeOn closest to the source takes
     * precedence over the caller's subscribeOn; the result is delivered on the Android main
     * thread.
     */
    public Single<File> processVideo(Upload upload) {
        return Single.<File>create(singleEmitter -> {
            // The flag is stored, so a retried upload skips this work and reuses the stored video
            // file.
            if (upload.isVideoProcessed()) {
                Timber.d("Already processed");
                singleEmitter.onSuccess(fileStorage.getVideoFile(upload.getUserId(), upload.getMediaId()));
                return;
            }

            // Deletes an edited copy left by an earlier run before the work starts.
            fileStorage.deleteEditedVideo(upload.getUserId(), upload.getMediaId());

            File inputFile = fileStorage.getVideoFile(upload.getUserId(), upload.getMediaId());
            fileStorage.getVideoEditedFile(upload.getUserId(), upload.getMediaId());

            upload.getDraft().getStartTime();
            upload.getDraft().getEndTime();
            upload.getDraft().getDurationTime();

            // Trimming is left to the server, so the original video is used as is.
            Timber.d("No trimming needed");
            upload.setVideoProcessed(true);
            uploadsDAO.updateUpload(upload)
                    .subscribeOn(Schedulers.io())
                    .blockingGet();
            // Emits the original file; the server applies the trimming.
            singleEmitter.onSuccess(inputFile);

        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Renames first; if the rename throws, the error is emitted and the upload is not marked
     * processed.
     */
    protected void finaliseProcessVideo(Upload upload, SingleEmitter<File> singleEmitter, File outputFile) {
        try {
            fileStorage.renameEditedVideo(upload.getUserId(), upload.getMediaId());
        } catch (IOException e) {
            singleEmitter.onError(e);
            return;
        }
        upload.setVideoProcessed(true);
        uploadsDAO.updateUpload(upload)
                .subscribeOn(Schedulers.io())
                .blockingGet();
        singleEmitter.onSuccess(outputFile);
    }

}
