/*
 * Wraps a UserApi so that each call subscribes on the worker scheduler and emits its result on the
 * notifications scheduler. The api, worker and notifications come from the base class.
 */
package com.dorrora.android.api.path.user;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundableUserApi extends BaseBackgroundable<UserApi> implements UserApi {

    @Override
    public Single<UserInfo> getUserInfo() {
        return api.getUserInfo().subscribeOn(worker).observeOn(notifications);
    }
    
    @Override
    public Single<GroupMembers> getUserGroupMembers() {
        return api.getUserGroupMembers().subscribeOn(worker).observeOn(notifications);
    }

}
