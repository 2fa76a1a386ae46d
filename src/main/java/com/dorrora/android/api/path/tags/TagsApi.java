/*
 * Retrofit declarations for reading the tags of several content kinds, creating and deleting tags,
 * reading tag categories and replacing taggings, each as an RxJava Single. The paths start with a
 * slash, so Retrofit resolves them against the host root rather than any path in the base URL.
 */
package com.dorrora.android.api.path.tags;

import com.dorrora.android.annotation.Backgroundable;
import com.dorrora.android.api.path.content.TagCategories;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Backgroundable
public interface TagsApi {

    /**
     * The v2 lookups share this endpoint and differ only in which query parameter names the owner
     * of the tags.
     */
    @GET("/api/v2/tags")
    Single<Object> getVideosTags(@Query("video_id") String videoId);

    @GET("/api/v2/tags")
    Single<Object> getItemTags(@Query("item_id") String itemId);

    @GET("/api/v2/tags")
    Single<Object> getPageLayoutTags(@Query("page_layout_id") String pageLayoutId);

    @GET("/api/v2/tags")
    Single<Object> getEmailTemplateTags(@Query("email_template_id") String emailTemplateId);

    @GET("/api/v2/tags")
    Single<Object> getScriptTags(@Query("script_id") String scriptId);

    @GET("/api/v2/tags")
    Single<Tags> getGroupTags(@Query("group_id") String userGroupId);

    @GET("/api/v3/tags")
    Single<Object> getPostTags(@Query("post_id") String postId);

    @POST("/api/v2/tags")
    Single<Object> createTag();

    @DELETE("/api/v2/tags")
    Single<Object> deleteTag();

    @GET("/api/v3/tag_categories")
    Single<TagCategories> getTagCategories();

    /**
     * Sends PATCH with a Taggings body; the caller gets only the bare Response.
     */
    @PATCH("/api/v3/taggings")
    Single<Response<Void>> setTags(@Body Taggings taggings);

}
