/*
 * Wraps a VideosApi held by the base class in field api so that each network call runs on the
 * worker scheduler and delivers its result on the notifications scheduler. Every method passes its
 * arguments unchanged to the same-named method of api, then adds subscribeOn(worker) and
 * observeOn(notifications) to the returned Single. Because subscribeOn controls where subscription
 * starts, the request itself begins on worker, while observeOn moves success and error callbacks
 * to notifications.
 */
package com.dorrora.android.api.path.video;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;
import com.dorrora.android.api.path.scripts.SubmitApprovalRequest;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundableVideosApi extends BaseBackgroundable<VideosApi> implements VideosApi {

    @Override
    public Single<Videos> getVideos(int page, String scopes) {
        return (api).getVideos(page, scopes)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<VideoContainer> getVideo(String id) {
        return (api).getVideo(id)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Videos> getVideoSearchResults(String query, String filter) {
        return (api).getVideoSearchResults(query, filter)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Videos> getFavorites(int page) {
        return (api).getFavorites(page)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Video> uploadVideo(Video video) {
        return (api).uploadVideo(video)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Video> deleteVideo(String itemId) {
        return (api).deleteVideo(itemId)
                .subscribeOn(worker).observeOn(notifications);
    }

    /**
     * Returns the raw Response with no body, so a non-success HTTP status does not fail the Single
     * and callers have to check the status themselves; the scheduler pair is applied as in the
     * other methods.
     */
    @Override
    public Single<Response<Void>> deleteContent(String itemId) {
        return (api).deleteContent(itemId)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Video> updateVideo(String id, Video video) {
        return (api).updateVideo(id, video)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Videos> getVideos(String filter, int page, String query, String scopes, String sort) {
        return (api).getVideos(filter, page, query, scopes, sort)
                .subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> submitVideo(SubmitApprovalRequest request) {
        return (api).submitVideo(request)
                .subscribeOn(worker).observeOn(notifications);
    }
}
