/*
 * Retrofit declaration of one GET on api/v2/notifications, relative to the base URL, emitting one
 * Notifications value.
 */
package com.dorrora.android.api.path.notifications;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;

@Backgroundable
public interface NotificationsApi {

    @GET("api/v2/notifications")
    Single<Notifications> getNotifications();

}
