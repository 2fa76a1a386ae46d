/*
 * Forwards each ContentsApi call to the wrapped api instance, running the request on the worker
 * scheduler and delivering its result or error on the notifications scheduler. The six-argument
 * search passes tagIds through untouched, so the caller must already have done any encoding the
 * interface requires.
 */
package com.dorrora.android.api.path.content;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundableContentsApi
        extends BaseBackgroundable<ContentsApi>
		implements ContentsApi {

    @Override
    public Single<Contents> getContentSearchResults(int page, String scope, String sort, String types, String query) {
        return api
                .getContentSearchResults(page, scope, sort, types, query)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<Contents> getContentSearchResults(int page, String scope, String sort, String types, String tagIds, String query) {
        return api
                .getContentSearchResults(page, scope, sort, types, tagIds, query)
			    .subscribeOn(worker)
			    .observeOn(notifications);
    }

    @Override
    public Single<ContentWrapper> getContent(long id) {
        return api
                .getContent(id)
                .subscribeOn(worker)
                .observeOn(notifications);
    }
}
