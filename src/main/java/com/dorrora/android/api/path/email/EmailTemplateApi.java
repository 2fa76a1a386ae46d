/*
 * Retrofit declaration of the paged email-template search, which BackgroundableEmailTemplateApi
 * wraps for threading.
 */
package com.dorrora.android.api.path.email;

import com.dorrora.android.annotation.Backgroundable;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Backgroundable
public interface EmailTemplateApi {
    /**
     * Page size is fixed at 50 in the path, and the four parameters are appended after it as
     * further query pairs.
     */
    @GET("api/v3/email_templates?per_page=50")
    Single<EmailTemplateResponse>
    getPageLayouts(@Query("page") int page,
                    @Query("query") String query,
                    @Query("scopes") String scopes,
                    @Query("sort") String sort);
}
