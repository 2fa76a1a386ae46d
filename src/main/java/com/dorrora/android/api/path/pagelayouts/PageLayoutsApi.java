/*
 * Retrofit declarations for listing page layouts and fetching one by numeric id under
 * api/v2/page_layouts.
 */
package com.dorrora.android.api.path.pagelayouts;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Backgroundable
public interface PageLayoutsApi {

    /**
     * page is a primitive, so it is always sent; filter, sort and query are dropped by Retrofit
     * when null.
     */
    @GET("api/v2/page_layouts")
    Single<PageLayouts> getPageLayouts(@Query("page") int page,
                                       @Query("filter") String filter,
                                       @Query("sort") String sort,
                                       @Query("query") String query);

    @GET("api/v2/page_layouts/{id}")
    Single<PageLayoutContainer> getPageLayout(@Path("id") int id);

}
