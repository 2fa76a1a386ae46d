package com.dorrora.android.annotation.internal.backgroundable;

import io.reactivex.Scheduler;

/**
 * Base of the Backgroundable*Api wrappers. RestClient fills the three fields right after creating
 * a wrapper: api is the Retrofit proxy, worker the scheduler calls subscribe on and notifications
 * the one results are observed on.
 */
public abstract class BaseBackgroundable<T> {

    protected T api;

    protected Scheduler worker;

    protected Scheduler notifications;
}
