/*
 * Logs every list of drafts that DraftsDAO.getAllRows emits, on the main thread, whenever the
 * table changes.
 */
package com.dorrora.android.persistence.draft;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

import timber.log.Timber;

public class DraftsDAOMonitor {
    public static void monitorDraftsDAO(DraftsDAO draftsDAO) {
        // The returned Disposable is not kept, so this subscription cannot be cancelled from here.
        draftsDAO.getAllRows()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Subscription s) -> Timber.d("onSubscribe"))
                .doOnError(throwable -> Timber.d("onError %s", throwable.getMessage()))
                .subscribe((List<Draft> entity) -> Timber.d("onNext %s", entity.toString()));
    }
}
