/*
 * Retrofit declarations for listing, creating, updating, deleting and submitting scripts for
 * approval, each returning an RxJava Single. BackgroundableScriptsApi implements the same
 * interface by forwarding each call with scheduler hops.
 */
package com.dorrora.android.api.path.scripts;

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
public interface ScriptsApi {

    /**
     * Values for the sort query parameter.
     */
    String SORT_TITLE = "title";
    String SORT_DATE = "created_at";

    /**
     * Values for the scopes query parameter.
     */
    String FILTER_STARRED_SCRIPTS = "starred";
    String FILTER_MY_SCRIPTS = "my";
    String FILTER_SHARED_SCRIPTS = "shared";


    @GET("api/v3/scripts?library=true")
    Single<Scripts> getScripts(@Query("page") int page, @Query("scopes") String scopes, @Query("sort") String sort);

    /**
     * Same request as the overload above plus a query parameter; Retrofit leaves that parameter
     * out of the URL when query is null.
     */
    @GET("api/v3/scripts?library=true")
    Single<Scripts> getScripts(@Query("page") int page, @Query("scopes") String scopes, @Query("sort") String sort, @Query("query") String query);

    /**
     * Unlike the two listings above, this path lacks library=true.
     */
    @GET("api/v3/scripts")
    Single<Scripts> getApprovedScripts(@Query("page") int page, @Query("scopes") String scopes, @Query("sort") String sort);

    @POST("api/v3/scripts?library=true")
    Single<CreateScriptResponse> createScript(@Body Script script);

    @PUT("api/v3/scripts/{id}")
    Single<Response<Void>> updateScript(@Path("id") String scriptId, @Body Script script);

    @PUT("api/v3/scripts/{id}")
    Single<CreateScriptResponse> updateScriptNew(@Path("id") String scriptId, @Body Script script);

    @DELETE("api/v3/scripts/{id}")
    Single<Response<Void>> deleteScript(@Path("id") String scriptId);

    @POST("api/v3/content_approvals")
    Single<Response<Void>> submitScript(@Body SubmitApprovalRequest submitApprovalRequest);
}
