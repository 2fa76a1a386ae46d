/*
 * Declares the contact endpoints as a Retrofit interface, each call returning an RxJava Single
 * that emits once and ends. Methods typed Response<Void> expose the HTTP status and headers but
 * drop the body.
 */
package com.dorrora.android.api.path.contacts;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Backgroundable
public interface ContactApi {
    @GET("api/v2/contacts")
    Single<Contacts> getContacts(@Query("page") int page, @Query("filter") String filter);

    /**
     * This overload sends phrase as "query" and user as "scopes"; searchContacts hits the same v3
     * URL with only the query.
     */
    @GET("api/v3/contacts")
    Single<Contacts> getContacts( @Query("page") int page,  @Query("query") String phrase, @Query("scopes") String user);

    @Deprecated
    @GET("api/v2/contacts/query")
    Single<Contacts> getSearchResults(@Query("query") String query);

    @GET("api/v3/contacts")
    Single<Contacts> searchContacts(@Query("query") String query);

    @POST("api/v2/contacts")
    Single<Response<Void>> createContacts(@Body ContactList contact);

    /**
     * Uses the same POST path as createContacts; the body type and the decoded Contact result set
     * the two calls apart.
     */
    @POST("api/v2/contacts")
    Single<Contact> createContact(@Body ContactCreate contact);

    @DELETE("api/v2/contacts/{id}")
    Single<Response<Void>> deleteContact(@Path("id") String contactId);

    @PATCH("api/v2/contacts/{id}")
    Single<Response<Void>> editContact(@Path("id") String contactId, @Body Contact contact);

    @GET("api/v2/contacts/{id}")
    Single<ContactDetails> getContactInformation(@Path("id") String contactId);
}
