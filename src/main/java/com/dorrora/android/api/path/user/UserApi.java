/*
 * Retrofit GET endpoints, resolved against the base URL, for the current user's profile and group
 * members; each emits one parsed response.
 */
package com.dorrora.android.api.path.user;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;

@Backgroundable
public interface UserApi {

    @GET("api/v2/users/current_user_info")
    Single<UserInfo> getUserInfo();

    @GET("api/v2/users/group_members")
    Single<GroupMembers> getUserGroupMembers();

}
