/*
 * Contract between the drafts screen and its presenter: the presenter starts watching uploads in
 * initialise and resolves thumbnail files by upload id, and the view shows the upload list plus
 * error, message and network-error notices.
 */
package com.dorrora.android.ui.screens.drafts;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.persistence.upload.Upload;

import java.io.File;
import java.util.List;

public interface DraftsScreenPresenter extends Presenter<DraftsScreenPresenter.View> {

    void initialise();

    File getThumbnailFile(long uploadId);

    interface View extends PresenterView {

        void showError(String error);

        void showMessage(String message);

        void showNetworkError();


        void showUploads(List<Upload> uploads);
    }
}
