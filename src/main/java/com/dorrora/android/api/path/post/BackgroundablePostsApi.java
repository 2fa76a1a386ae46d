/*
 * Forwards each PostsApi call unchanged to the wrapped api, subscribing on the inherited worker
 * scheduler and observing on the notifications scheduler, where results and errors arrive.
 */
package com.dorrora.android.api.path.post;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundablePostsApi extends BaseBackgroundable<PostsApi> implements PostsApi {

    @Override
    public Single<Object> createPost(CreatePostContainer post) {
        return api.createPost(post).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Object> updatePost(String postId, Object object) {
        return api.updatePost(postId, object).subscribeOn(worker).observeOn(notifications);
    }

    /**
     * filter and modeType are forwarded in that order; PostsApi maps them to the scopes and filter
     * query keys respectively.
     */
    @Override
    public Single<Posts> getPosts(int page, String filter, String modeType) {
        return api.getPosts(page, filter, modeType).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Object> getPost(String id, String filter, String query, String sort, String tag, int page) {
        return api.getPost(id, filter, query, sort, tag, page).subscribeOn(worker).observeOn(notifications);
    }

    /**
     * deletePost and toggleLike yield the raw Response, so a non-2xx status arrives as a success
     * value whose code the caller must check, not as an error.
     */
    @Override
    public Single<Response<Void>> deletePost(String id) {
        return api.deletePost(id).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Likes> getLikes(String id) {
        return api.getLikes(id).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> toggleLike(String id) {
        return api.toggleLike(id).subscribeOn(worker).observeOn(notifications);
    }

}
