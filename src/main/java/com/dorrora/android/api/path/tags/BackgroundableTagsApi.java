/*
 * Decorates a TagsApi so that each method forwards to the wrapped api inherited from
 * BaseBackgroundable, runs the request on the worker scheduler and delivers the result on the
 * notifications scheduler. No arguments are changed and no results are mapped, so the untyped
 * Object results stay untyped for callers.
 */
package com.dorrora.android.api.path.tags;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;
import com.dorrora.android.api.path.content.TagCategories;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundableTagsApi extends BaseBackgroundable<TagsApi> implements TagsApi {

    @Override
    public Single<Object> getVideosTags(String videoId) {
        // Subscribing on worker keeps the request off the subscribing thread, and observing on
        // notifications moves both success and error callbacks there.
        return api.getVideosTags(videoId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> getItemTags(String itemId) {
        return api.getItemTags(itemId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> getPageLayoutTags(String pageLayoutId) {
        return api.getPageLayoutTags(pageLayoutId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> getEmailTemplateTags(String emailTemplateId) {
        return api.getEmailTemplateTags(emailTemplateId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> getScriptTags(String scriptId) {
        return api.getScriptTags(scriptId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Tags> getGroupTags(String userGroupId) {
        // The only per-item tag lookup whose result comes back typed, as Tags.
        return api.getGroupTags(userGroupId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> getPostTags(String postId) {
        return api.getPostTags(postId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> createTag() {
        // No body or parameters are passed, so the request carries only what the wrapped api
        // declares.
        return api.createTag()
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Object> deleteTag() {
        return api.deleteTag()
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<TagCategories> getTagCategories() {
        return api.getTagCategories()
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> setTags(Taggings taggings) {
        // Yields the bare Response, so the caller checks the status itself; nothing here inspects
        // it.
        return api.setTags(taggings)
                .subscribeOn(worker)
                .observeOn(notifications);
    }
}
