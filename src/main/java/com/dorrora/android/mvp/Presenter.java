/*
 * Lifecycle calls a presenter accepts: attach or detach a view, and tear down.
 */
package com.dorrora.android.mvp;

public interface Presenter<T extends PresenterView> {
    void attachView(T view);
    void detachView();
    void destroy();
}
