package com.dorrora.android.ui.screens.uploaddetails;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.persistence.upload.Upload;

import java.io.File;
import java.util.List;

/**
 * Interface for the view's presenter
 */
public interface UploadDetailsScreenPresenter extends Presenter<UploadDetailsScreenPresenter.View>  {

    /**
     * Perform any initialisations needed
     */
    void initialise();

    /**
     * @return the thumbnail file associated with a mediaId
     */
    File getThumbnailFile(long mediaId);

    /**
     * Uploads Screen set of calls to the view
     */
    interface View extends PresenterView {

        /**
         * Show the user a message
         */
        void showMessage(String message);

        /**
         * Show the user an error
         */
        void showError(String message);

        /**
         * Show the user there is a network error
         */
        void showNetworkError();

        /**
         * Display the upload items
         */
        void showUploads(List<Upload> uploads);
    }
}
