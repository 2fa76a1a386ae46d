/*
 * Subscribes to the current user's uploads from UploadsDAO on an IO thread and delivers each
 * emitted list to the injected view on the main thread. It also maps an upload id to a thumbnail
 * file through FileStorage. Both paths reread the user id from UserPersistence at call time rather
 * than relying on the value read at construction. The subscription is handed to registerDisposable
 * from BasePresenter.
 */
package com.dorrora.android.ui.screens.drafts;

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

public class DraftsScreenPresenterImpl extends BasePresenter<DraftsScreenPresenter.View>
        implements DraftsScreenPresenter {

    private final View view;
    private final NetworkMonitor networkMonitor;
    private final UploadsDAO uploadsDAO;
    private final FileStorage fileStorage;
    private final UserPersistence userPersistence;
    private String userId;

    public DraftsScreenPresenterImpl(@NonNull View view,
                                     @NonNull NetworkMonitor networkMonitor,
                                     @NonNull UploadsDAO uploadsDAO,
                                     @NonNull UserPersistence userPersistence,
                                     @NonNull FileStorage fileStorage) {
        // The injected view must be a GatedView or this cast throws ClassCastException; the view
        // field keeps the same object, so emitted lists go to this injected view rather than
        // straight to the fragment attached later.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.uploadsDAO = Validate.notNull(uploadsDAO);
        this.fileStorage = Validate.notNull(fileStorage);
        // userPersistence is not passed through Validate, so a null one fails on the next line
        // with a NullPointerException.
        this.userPersistence = userPersistence;
        userId = userPersistence.getUserInfo().getUser().getId();
    }

    @Override
    public void initialise() {
        // Monitor the uploads DAO to get notified about changes
        monitorUploadsDAO();
    }

    @Override
    public File getThumbnailFile(long uploadId) {
        // Rereads the id so that the thumbnail path uses whichever user is current when the
        // adapter asks.
        userId = userPersistence.getUserInfo().getUser().getId();
        return fileStorage.getThumbnailFile(userId, uploadId);
    }

    private void monitorUploadsDAO() {
        userId = userPersistence.getUserInfo().getUser().getId();
        // The query runs on the IO scheduler and results are observed on the main thread, so
        // showUploads can touch views; each emission replaces the shown list.
        registerDisposable(uploadsDAO.getAllUploadsForUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploads -> {
                    view.showUploads(uploads);
                }));
    }
}
