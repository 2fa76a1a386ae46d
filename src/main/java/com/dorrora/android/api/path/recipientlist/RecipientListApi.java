/*
 * Retrofit declaration that fetches one recipient list, with the given id filling the path
 * segment.
 */
package com.dorrora.android.api.path.recipientlist;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RecipientListApi {

    @GET("api/v2/recipient_lists/{id}")
    Single<RecipientDetails> getRecipientDetails(@Path("id") String recipientListId);
}
