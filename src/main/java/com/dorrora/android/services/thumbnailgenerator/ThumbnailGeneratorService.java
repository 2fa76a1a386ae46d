/*
 * Picks frame times from the draft's trimmed range and emits one scaled thumbnail per time, in
 * ascending order. Draft times are in milliseconds; each chosen time is multiplied by 1000 because
 * the retriever takes microseconds. The first seconds of the range are sampled each second and,
 * for longer ranges, the last seconds as well. Any failure errors the Flowable, and the retriever
 * is released on both paths.
 */
package com.dorrora.android.services.thumbnailgenerator;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.files.FileStorage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ThumbnailGeneratorService {

	public Flowable<ThumbnailTimestamp> getThumbnails(final FileStorage storage,
	                                                  final Draft draft) {
		return Flowable.create(emitter -> {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				long startTime = draft.getStartTime();
				long endTime = draft.getEndTime();
				// Zero or negative when the end is not after the start, which leads to the
				// single-time fallback below.
				long duration = endTime - startTime;

				File videoFile = storage.getVideoFile(draft.getUserId(), draft.getMediaId());
				Timber.d("Video file: " + videoFile.getPath());
				Timber.d("Start ms: " + startTime);
				Timber.d("End ms: " + endTime);

				retriever.setDataSource(videoFile.getPath());

				// Store a thumbnail every second for the first 4 seconds
				long maxtime = duration < 4000 ? endTime : startTime + 4000;
				long maxinterval = 1000;
				List<Long> times = new ArrayList<Long>();

				// But, starting at startTime...
				long tmp = startTime;
				while(tmp < maxtime) {
					// Times are stored in microseconds, so 2000 ms becomes 2000000.
					times.add(tmp*1000);
					tmp+=maxinterval;
				}

				// And if the duration is greater than 4 seconds, we add the ending 4 seconds
				if (duration > 4000) {
					// The lower bound keeps the tail from repeating head times: for 0..6000 the
					// head is 0,1000,2000,3000, mintime is 4000 and the tail adds 6000,5000; for
					// 0..10000 mintime is 6000 and the tail adds 10000,9000,8000,7000.
					long mintime = duration < 8000 ? startTime + 4000 : endTime - 4000;
					maxinterval = 1000;

					tmp = endTime;
					while(tmp > mintime) {
						times.add(tmp*1000);
						tmp-=maxinterval;
					}
				}

				// If no thumbnail time was collected, add a single one
				if(times.size() == 0) {
					times.add(maxtime*1000);
				}

				// The tail was collected backwards, so sorting restores time order for the emitted
				// thumbnails.
				Collections.sort(times);

				Bitmap frame;
				Bitmap thumbnail;
				for (Long time : times) {
					frame = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					thumbnail = ThumbnailUtils.generateThumbnail(frame);
					emitter.onNext(new ThumbnailTimestamp(time, thumbnail));
				}
				emitter.onComplete();
			}
			catch (Exception e) {
				Timber.e(e, "Error generating thumbnails");
				emitter.onError(e);
			}
			finally {
				retriever.release();
			}
		}, BackpressureStrategy.BUFFER);
	}
}
