/*
 * Declares how the drafts presenter and its view are made, both scoped so that each component
 * holds one of each.
 */
package com.dorrora.android.ui.screens.drafts.di;

import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DraftsScreenModule {

    @Provides
    @DraftsScreenScope
    DraftsScreenPresenter provideUploadDetailsScreenPresenter(DraftsScreenPresenter.View view,
                                                              NetworkMonitor networkMonitor,
                                                              UploadsDAO uploadRepository,
                                                              UserPersistence userPersistence,
                                                              FileStorage fileStorage) {
        return new DraftsScreenPresenterImpl(view, networkMonitor, uploadRepository, userPersistence, fileStorage);
    }

    @Provides
    @DraftsScreenScope
    DraftsScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(DraftsScreenPresenter.View.class);
    }

}
