/*
 * Decorates a ScriptsApi so that every call runs on the worker scheduler and delivers its result
 * on the notifications scheduler; the wrapped api and both schedulers come from
 * BaseBackgroundable. Each method forwards its arguments unchanged and adds only these two
 * scheduler hops, so callers get the wrapped Single, threaded differently.
 */
package com.dorrora.android.api.path.scripts;

import com.dorrora.android.annotation.internal.backgroundable.BaseBackgroundable;

import io.reactivex.Single;

import retrofit2.Response;

public class BackgroundableScriptsApi extends BaseBackgroundable<ScriptsApi> implements ScriptsApi {

    @Override
    public Single<Scripts> getScripts(int page, String scopes, String sort) {
        // subscribeOn moves the request onto worker, and observeOn moves delivery of the result or
        // error to notifications; without observeOn the subscriber would be called on whatever
        // thread finished the request.
        return api.getScripts(page, scopes, sort)
                .subscribeOn(worker)
                .observeOn(notifications);
    }
    @Override
    public Single<Scripts> getScripts(int page, String scopes, String sort, String query) {
        return api.getScripts(page, scopes, sort, query)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Scripts> getApprovedScripts(int page, String scopes, String sort) {
        return api.getApprovedScripts(page, scopes, sort)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<CreateScriptResponse> createScript(Script script) {
        return api.createScript(script)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> updateScript(String scriptId, Script script) {
        // Yields the raw Retrofit Response without a body, leaving status checks to the caller;
        // updateScriptNew hits the same endpoint but decodes the body into a CreateScriptResponse.
        return api.updateScript(scriptId, script)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<CreateScriptResponse> updateScriptNew(String scriptId, Script script) {
        return api.updateScriptNew(scriptId, script)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> deleteScript(String scriptId) {
        return api.deleteScript(scriptId)
                .subscribeOn(worker)
                .observeOn(notifications);
    }

    @Override
    public Single<Response<Void>> submitScript(SubmitApprovalRequest submitApprovalRequest) {
        return api.submitScript(submitApprovalRequest)
                .subscribeOn(worker)
                .observeOn(notifications);
    }
}
