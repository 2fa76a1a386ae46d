/*
 * Wraps PageLayoutsApi so both the paged listing and the single-layout fetch subscribe on the
 * worker scheduler and deliver on the notifications scheduler, passing every argument through
 * unchanged.
 */
package com.dorrora.android.api.path.pagelayouts;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundablePageLayoutsApi extends BaseBackgroundable<PageLayoutsApi> implements PageLayoutsApi {

    @Override
    public Single<PageLayouts> getPageLayouts(int page, String filter, String sort, String query) {
        return api.getPageLayouts(page, filter, sort, query).subscribeOn(worker).observeOn(notifications);
    }

    @Override
    public Single<PageLayoutContainer> getPageLayout(int id) {
        return api.getPageLayout(id).subscribeOn(worker).observeOn(notifications);
    }
}
