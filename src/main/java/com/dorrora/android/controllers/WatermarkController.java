package com.dorrora.android.controllers;

import android.content.Context;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Keeps the group's watermark images as PNG files in the user's watermarks folder, where the
 * camera's overlay pager finds them.
 */
public class WatermarkController {

    private final FileStorage fileStorage;
    private final UserPersistence userPersistence;
    private final WatermarkApi watermarkApi;

    public WatermarkController(FileStorage fileStorage, UserPersistence userPersistence, WatermarkApi watermarkApi) {
        this.fileStorage = fileStorage;
        this.userPersistence = userPersistence;
        this.watermarkApi = watermarkApi;
    }

    /**
     * Replaces the user's watermark files with the images at the given URLs, one after the other
     * on an io thread. Each emission is the number of files saved so far; the listener is told
     * about progress, completion and failure on the main thread, and a failed download also ends
     * the stream with its error.
     */
    public Observable<Integer> downloadWatermarks(List<String> urls, String userId, WatermarkDownloadListener listener) {
        final int total = urls.size();
        return Observable
                .defer(() -> {
                    fileStorage.deleteWatermarksDirectory(userId);
                    return Observable.range(0, total);
                })
                .concatMap(index -> watermarkApi.downloadWatermark(urls.get(index))
                        .map(body -> {
                            fileStorage.saveWatermarkFile(userId, index, body.bytes());
                            return index + 1;
                        })
                        .toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(current -> listener.currentDownload(current, total))
                .doOnComplete(listener::onComplete)
                .doOnError(throwable -> listener.onError("Error downloading watermarks"));
    }

    /**
     * @return the absolute paths of the signed-in user's saved watermark files, sorted
     */
    public List<String> getOverlayPaths(Context context) {
        return fileStorage.getAllWatermarkPaths(userPersistence.getUserInfo().getUser().getId());
    }

    public interface WatermarkDownloadListener {

        void currentDownload(int current, int total);

        void onComplete();

        void onError(String error);
    }
}
