/*
 * Forwards view attachment and detachment to the GatedView given at construction, and collects
 * subclass subscriptions so that destroy can dispose of them all at once.
 */
package com.dorrora.android.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends PresenterView> implements Presenter<T> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final GatedView gatedView;

    public BasePresenter(GatedView gatedView) {
        this.gatedView = gatedView;
    }

    @Override
    public void attachView(T view) {
        gatedView.sendData(view);
    }

    @Override
    public void detachView() {
        gatedView.stopData();
    }

    @Override
    public void destroy() {
        // clear disposes every registered subscription but leaves the container usable, so
        // subscriptions registered after destroy are still accepted.
        compositeDisposable.clear();
    }

    protected void registerDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
