/*
 * Declares Retrofit endpoints for listing, creating, reading, updating and deleting messages and
 * links, each returning an RxJava Single that emits one result or an error. List calls return
 * Messages, and detail calls return a MessageRecipient wrapped in MessageDetail. Creation calls
 * take the input wrapper types.
 */
package com.dorrora.android.api.path.messages;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Backgroundable
public interface MessageApi {

    @GET("api/v3/messages")
    Single<Messages> getEmails(@Query("current_page") int currentPage,
                               @Query("sort") String sortBy,
                               @Query("filter") String filter,
                               @Query("search") String query);

    @GET("api/v3/links")
    Single<Messages> getLinks(@Query("current_page") int currentPage,
                              @Query("sort") String sortBy,
                              @Query("search") String query);

    @POST("api/v3/messages")
    Single<Object> createEmailMessage(@Body MessageInputContainer message);

    @POST("api/v3/links")
    Single<MessageContainer> createLinkMessage(@Body LinkInputContainer message);

    /**
     * With Response<Void>, a non-2xx status arrives as a Response rather than as an error, so
     * callers must check isSuccessful themselves.
     */
    @DELETE("api/v3/messages/{id}")
    Single<Response<Void>> deleteMessage(@Path("id") String messageId);

    /**
     * The sort value is fixed in the path, and Retrofit appends message_id as a further query
     * parameter.
     */
    @GET("api/v3/recipient_lists?sort=last_activity_date")
    Single<RecipientLists> getRecipientLists(@Query("message_id") String messageId);

    /**
     * This older v2 listing pages with "page" rather than "current_page", and the parameter named
     * query is sent as sort.
     */
    @GET("api/v2/messages")
    Single<Messages> getMessages(@Query("page") int page, @Query("sort") String query);

    @GET("api/v2/messages/links")
    Single<Message> getMessageLinks();

    @GET("api/v3/messages/{id}")
    Single<MessageDetail> getMessageDetails(@Path("id") String messageId);

    @GET("api/v3/links/{id}")
    Single<MessageDetail> getLinkDetails(@Path("id") String id);

    @PUT("api/v3/messages/{id}")
    Single<Response<Void>> updateMessage(@Path("id") String messageId, @Body Message message);
}
