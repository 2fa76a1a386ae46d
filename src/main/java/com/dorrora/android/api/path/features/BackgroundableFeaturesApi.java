/*
 * Runs the features request through FeaturesApi, subscribing on the worker scheduler and
 * delivering the result on the notifications scheduler.
 */
package com.dorrora.android.api.path.features;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundableFeaturesApi extends BaseBackgroundable<FeaturesApi> implements FeaturesApi {
    @Override
    public Single<Features> getFeatures() {
        return api.getFeatures().subscribeOn(worker).observeOn(notifications);
    }
}
