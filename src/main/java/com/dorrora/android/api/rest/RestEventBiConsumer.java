package com.dorrora.android.api.rest;

import io.reactivex.functions.BiConsumer;

/**
 * Subscriber for a Single's outcome: a non-null error goes to onError, otherwise the value goes
 * to onSuccess.
 */
public abstract class RestEventBiConsumer<T, E extends Throwable> implements BiConsumer<T, E> {

    @Override
    public void accept(T t, E error) {
        if (error != null) {
            onError(error);
        } else {
            onSuccess(t);
        }
    }

    /**
     * Does nothing by default: callers that act in doOnSuccess only override onError.
     */
    public void onSuccess(T t) {
    }

    public abstract void onError(Throwable error);
}
