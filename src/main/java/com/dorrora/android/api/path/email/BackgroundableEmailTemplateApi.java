/*
 * Wraps EmailTemplateApi so the page-layout request is subscribed on the worker scheduler and its
 * result is delivered on the notifications scheduler, both inherited from BaseBackgroundable.
 */
package com.dorrora.android.api.path.email;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

public class BackgroundableEmailTemplateApi extends BaseBackgroundable<EmailTemplateApi> implements EmailTemplateApi {
    @Override
    public Single<EmailTemplateResponse> getPageLayouts(int page, String query, String scopes, String sort) {
        return api.getPageLayouts(page,query,scopes,sort).subscribeOn(worker).observeOn(notifications);
    }
}
