/*
 * Reads one video frame from a draft's stored video, scales it to a thumbnail and emits it as PNG
 * bytes through a Single.
 */
package com.dorrora.android.services.thumbnailgenerator;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.files.FileStorage;

import io.reactivex.Single;

public class ThumbnailExtractor {

	public Single<byte[]> extractThumbnail(final FileStorage storage, final Draft draft, long timestamp) {
		return Single.create(emitter -> {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();

			try {
				retriever.setDataSource(storage.getVideoFile(draft.getUserId(), draft.getMediaId()).getAbsolutePath());
				// The timestamp goes straight to getFrameAtTime, which takes microseconds and,
				// with CLOSEST_SYNC, returns the nearest sync frame rather than the exact one.
				Bitmap bitmap = retriever.getFrameAtTime(timestamp, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
				Bitmap thumbnail = ThumbnailUtils.generateThumbnail(bitmap);
				// bitmapToByteArray recycles the thumbnail after encoding it.
				emitter.onSuccess(ThumbnailUtils.bitmapToByteArray(thumbnail));
			}
			catch (Exception ex) {
				emitter.onError(ex);
			}
			finally {
				// Runs on success and on error alike, so the retriever is released once per
				// subscription.
				retriever.release();
			}
		});
	}
}
