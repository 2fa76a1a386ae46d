/*
 * Debug aid that watches the uploads table, running the query on the computation scheduler and
 * logging each emitted list on the main thread. The Disposable is not kept, so nothing here
 * cancels the subscription.
 */
package com.dorrora.android.persistence.upload;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class UploadsDAOMonitor {

  public static void monitorUploadsDAO(UploadsDAO uploadsDAO) {
    uploadsDAO
      .getAllUploads()
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe(s -> {
        Timber.d("onSubscribe");
      })
      .doOnError(s -> {
        Timber.d("onError %s", s.getMessage());
      })
      .subscribe(s -> {
        Timber.d("onNext %s", s.toString());
      });
  }

}
