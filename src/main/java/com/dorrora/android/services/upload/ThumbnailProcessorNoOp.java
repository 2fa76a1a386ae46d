/*
 * Produces an upload's thumbnail file without transforming anything. It marks the upload as
 * thumbnail-processed, saving that through the DAO only when the flag was not already set, then
 * returns the file location from FileStorage. The work runs on the computation scheduler, and the
 * result is delivered on the Android main thread.
 */
package com.dorrora.android.services.upload;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ThumbnailProcessorNoOp implements ThumbnailProcessor {

    private final FileStorage fileStorage;
    private final UploadsDAO uploadsDAO;

    public ThumbnailProcessorNoOp(FileStorage fileStorage, UploadsDAO uploadsDAO) {
        this.fileStorage = fileStorage;
        this.uploadsDAO = uploadsDAO;
    }

    @Override
    public Single<File> processThumbnail(Upload upload) {
        return Single.fromCallable(() -> doProcessThumbnail(upload))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private File doProcessThumbnail(Upload upload) {
        if (!upload.isThumbnailProcessed()) {
            upload.setThumbnailProcessed(true);
            // Blocks the computation thread until the DAO update finishes, so the flag is stored
            // before the file is returned. An error from the update makes the Single fail.
            uploadsDAO.updateUpload(upload)
                    .subscribeOn(Schedulers.io())
                    .blockingGet();
        }

        return fileStorage.getThumbnailFile(upload.getUserId(), upload.getMediaId());
    }

}
