/*
 * Emits 0L after every period ms, duration/period times by integer division (3500/1000 gives 3).
 */
package com.dorrora.android.services.repeater;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class RepeaterService {

	public Flowable<Long> timedRepeater(final long period, final long duration) {
		long times = duration / period;
		return Flowable.timer(period, TimeUnit.MILLISECONDS)
				.repeat(times);
	}
}
