// Stand-in for the unserved fetch2 download library: download events, sent on the main thread.
// The stand-in sends onAdded, onQueued, onStarted, onProgress and then onCompleted or onError;
// it never pauses, resumes, cancels, removes or deletes a download, and waits on no network.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface FetchListener {

    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onWaitingNetwork(Download download);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks);

    void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    /** etaMillis and bytesPerSecond are -1 while unknown. */
    void onProgress(Download download, long etaMillis, long bytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
