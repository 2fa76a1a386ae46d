/*
 * Supplies the upload-details presenter and its view. provideGatedView builds the view through
 * GatedView, and provideUploadDetailsScreenPresenter passes that view plus four app-level services
 * into UploadDetailsScreenPresenterImpl. Both methods are screen-scoped, so one of each exists per
 * component.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenPresenter;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadDetailsScreenModule {

  @UploadDetailsScreenScope
  @Provides
  UploadDetailsScreenPresenter provideUploadDetailsScreenPresenter(
          UploadDetailsScreenPresenter.View view,
          NetworkMonitor networkMonitor,
          UploadsDAO uploadsDAO,
          UserPersistence userPersistence,
          FileStorage fileStorage
  ) {
    // The argument order must match the UploadDetailsScreenPresenterImpl constructor, and the view
    // here comes from provideGatedView.
    return new UploadDetailsScreenPresenterImpl(view, networkMonitor, uploadsDAO, userPersistence, fileStorage);
  }

  @UploadDetailsScreenScope
  @Provides
  UploadDetailsScreenPresenter.View provideGatedView() {
    return GatedView.generateGatedView(
            UploadDetailsScreenPresenter.View.class);
  }
}
