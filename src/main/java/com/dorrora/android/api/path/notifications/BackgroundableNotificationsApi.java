/*
 * Wraps NotificationsApi so the request subscribes on the inherited worker scheduler and delivers
 * its result or error on the notifications scheduler.
 */
package com.dorrora.android.api.path.notifications;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundableNotificationsApi extends BaseBackgroundable<NotificationsApi> implements NotificationsApi {
    @Override
    public Single<Notifications> getNotifications() {
        return api.getNotifications().subscribeOn(worker).observeOn(notifications);
    }
}
