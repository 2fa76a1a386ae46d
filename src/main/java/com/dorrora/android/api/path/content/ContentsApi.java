/*
 * Declares the item search and item fetch endpoints as Retrofit calls, together with the string
 * values callers pass as scopes and sort.
 */
package com.dorrora.android.api.path.content;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Backgroundable
public interface ContentsApi {

    /** scopes */
	String SCOPE_ALL = "all";
	String SCOPE_MY = "my";
	/**
	 * This is a format pattern, not a literal scope, so fill it in first:
	 * String.format(SCOPE_BY_TEAM, 7) gives "team:7".
	 */
	String SCOPE_BY_TEAM = "team:%d";
	String SCOPE_SHARED_WITH_ME = "shared_with_me";
	String SCOPE_SHARED_BY_ME = "shared_by_me";

	/** filters*/
	String FILTER_STARRED = "favorites";

    /** sorts */
    String SORT_DESC_TITLE = "-title";
    /**
     * As with the line above, each descending sort is its ascending counterpart below prefixed
     * with a minus sign.
     */
    String SORT_DESC_DATE = "-created_at";
    String SORT_DESC_VIEWS = "-views";

    String SORT_ASC_TITLE = "title";
    String SORT_ASC_DATE = "created_at";
    String SORT_ASC_VIEWS = "views";


    @Deprecated
    @GET("api/v3/items")
    Single<Contents> getContentSearchResults(@Query("page") int page,
                                             @Query("scopes") String scopes,
                                             @Query("sort") String sort,
                                             @Query("types") String types,
                                             @Query("query") String query);

    /**
     * types and tag_ids are marked encoded, so Retrofit sends them exactly as given without
     * escaping, and callers must pass already-encoded values. The older overload escapes types and
     * has no tag filter.
     */
    @GET("api/v3/items")
    Single<Contents> getContentSearchResults(@Query("page") int page,
                                             @Query("scopes") String scopes,
                                             @Query("sort") String sort,
                                             @Query(value="types",encoded = true) String types,
                                             @Query(value = "tag_ids",encoded = true) String tagIds,
                                             @Query("query") String query);

   @GET("api/v3/items/{id}")
   Single<ContentWrapper> getContent(@Path("id") long id);

}
