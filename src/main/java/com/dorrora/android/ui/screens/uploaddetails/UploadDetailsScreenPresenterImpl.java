/*
 * Feeds the view the current user's uploads from UploadsDAO and resolves thumbnail files through
 * FileStorage. The user id is read once in the constructor and reused by both the uploads query
 * and the thumbnail lookup. initialise subscribes on the io scheduler, delivers on the main thread
 * and registers the subscription with BasePresenter.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.apache.commons.lang3.Validate;

/**
 * This implementation of the UploadDetailsScreenPresenter contract.
 */

public class UploadDetailsScreenPresenterImpl extends BasePresenter<UploadDetailsScreenPresenter.View>
        implements UploadDetailsScreenPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;
    private final UploadsDAO uploadsDAO;
    private final FileStorage fileStorage;

    private String userId;

    /**
     * Constructor to set the contract
     */
    public UploadDetailsScreenPresenterImpl(@NonNull View view,
                                            @NonNull NetworkMonitor networkMonitor,
                                            @NonNull UploadsDAO uploadsDAO,
                                            @NonNull UserPersistence userPersistence,
                                            @NonNull FileStorage fileStorage) {
        // BasePresenter receives the view cast to GatedView, so the view passed in must be one;
        // any other View throws ClassCastException here.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.uploadsDAO = Validate.notNull(uploadsDAO);
        this.fileStorage = Validate.notNull(fileStorage);

        // userPersistence is not stored, and getUserInfo().getUser() must be non-null at
        // construction. The id stays fixed for this presenter's lifetime.
        userId = userPersistence.getUserInfo().getUser().getId();
    }

    @Override
    public void initialise() {
        monitorUploadsDAO();
    }

    @Override
    public File getThumbnailFile(long mediaId) {
        return fileStorage.getThumbnailFile(userId, mediaId);
    }

    /**
     * Monitor uploads changes
     */
    private void monitorUploadsDAO() {
        // Each emission hands the whole list to the view field given at construction.
        // registerDisposable passes the subscription to BasePresenter.
        registerDisposable(uploadsDAO.getAllUploadsForUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploads -> view.showUploads(uploads)));
    }
}
