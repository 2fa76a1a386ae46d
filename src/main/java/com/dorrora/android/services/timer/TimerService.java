/*
 * Emits a single 0L after the given milliseconds, on RxJava's computation scheduler.
 */
package com.dorrora.android.services.timer;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class TimerService {

	public Single<Long> timer(final long timeout) {
		return Single.timer(timeout, TimeUnit.MILLISECONDS);
	}
}
