/*
 * Drives the navigation screen: it saves and restores the chosen tab, relays messages and the
 * search and spinner hooks to the view, and runs the recording and import flows against the
 * current user's draft. Each flow looks up or removes the user's draft through the DAO, deletes
 * its media through file storage, and only then tells the view which screen to show. Every Rx
 * subscription is handed to registerDisposable. The user id is read once, at construction, and
 * used for every DAO and storage call.
 */
package com.dorrora.android.ui.screens.navigation;

import android.os.Environment;
import android.os.StatFs;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class NavigationScreenPresenterImpl extends BasePresenter<NavigationScreenPresenter.View> implements NavigationScreenPresenter {

    private final NavigationScreenPresenter.View view;

    private final UserSettings userSettings;
    private final DraftsDAO draftsDAO;
    private final FileStorage fileStorage;
    private String userId;
    private String title;
    private List<String> options;
    private int selectedIndex;
    private final MixpanelController mixpanelController;

    public NavigationScreenPresenterImpl(
            @NonNull final NavigationScreenPresenter.View view,
            @NonNull final UserSettings userSettings,
            @NonNull final DraftsDAO draftsDAO,
            @NonNull final FileStorage fileStorage,
            @NonNull final UserPersistence userPersistence,
            @NonNull final MixpanelController mixpanelController
    ) {
        // The view must also be a GatedView for the base class; any other view type fails this
        // cast with a ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.userSettings = Validate.notNull(userSettings);
        this.draftsDAO = Validate.notNull(draftsDAO);
        this.fileStorage = Validate.notNull(fileStorage);
        this.mixpanelController = Validate.notNull(mixpanelController);
        userId = userPersistence.getUserInfo().getUser().getId();
    }

    @Override
    public void initialise() {
        // Restores the tab that onTabSelected saved, so the screen reopens on it.
        view.doTabSelected(userSettings.getSelectedNavigationTab());
    }

    @Override
    public void onTabSelected(final NavigationTab navigationTab) {
        userSettings.setSelectedNavigationTab(navigationTab);
    }

    @Override
    public void onShowMessage(final String message) {
        view.showMessage(message);
    }

    @Override
    public void onShowError(String error) {
        view.showError(error);
    }

    @Override
    public void onSearchEnabled(final MenuItem menuItem) {
        view.enableSearch(menuItem);
    }

    @Override
    public void onRegisterSearchCallback(final SearchCallback searchCallback) {
        view.registerSearchCallback(searchCallback);
    }

    @Override
    public void onRegisterNavSpinnerCallback(final SpinnerCallback spinnerCallback) {
        view.registerNavSpinnerCallback(spinnerCallback);
    }

    @Override
    public void onRecordingRequested() {
        mixpanelController.openRecordVideo();
        // doOnEvent runs on success and on error alike, so any outcome without a draft value,
        // including a failed lookup, leads to a fresh recording, while an existing draft prompts
        // to resume.
        registerDisposable(draftsDAO.getDraft(userId)
                .doOnEvent((draft, throwable) -> {
                    if (draft != null) {
                        view.showResumeRecording(true);
                    } else {
                        view.showNewRecording();
                    }
                }).subscribe(draft -> { }, throwable -> Timber.e(throwable))
        );
    }

    @Override
    public void onNewRecordingRequested() {
        // deleteDraft emits the removed draft, and that draft's own user and media ids locate the
        // files to delete before the recorder opens; if the delete fails, the error is only logged
        // and no screen is shown.
        registerDisposable(draftsDAO.deleteDraft(userId)
                .doOnSuccess(draft -> {
                    fileStorage.deleteMediaFiles(draft.getUserId(), draft.getMediaId());
                    view.showNewRecording();
                }).subscribe(draft -> { }, throwable -> Timber.e(throwable))
        );
    }

    @Override
    public void onSelectVideoRequested() {
        registerDisposable(draftsDAO.getDraft(userId)
                .doOnEvent((draft, throwable) -> {
                    if (draft != null) {
                        view.showResumeRecording(false);
                    } else {
                        view.showSelectVideo();
                    }
                }).subscribe(draft -> { }, throwable -> Timber.e(throwable))
        );
    }

    @Override
    public void onSelectVideo() {
        // Same sequence as onNewRecordingRequested, ending on the video picker instead.
        registerDisposable(draftsDAO.deleteDraft(userId)
                .doOnSuccess(draft -> {
                    fileStorage.deleteMediaFiles(draft.getUserId(), draft.getMediaId());
                    view.showSelectVideo();
                }).subscribe(draft -> { }, throwable -> Timber.e(throwable))
        );
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        view.setTitle(title);
    }

    @Override
    public void setTitleOptions(List<String> options, int selectedIndex) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        view.setTitleOptions(options, selectedIndex);
    }

    @Override
    public void importVideo(final String filePath) {
        // Measured before any draft is created, so a rejected import leaves nothing to clean up.
        long size = FileUtils.sizeOf(new File(filePath));

        // Calculate how much space is left on the data partition
        File path = Environment.getDataDirectory();
        StatFs statFs = new StatFs(path.getPath());
        // Free space is block size times available blocks, e.g. 4096 × 1000 = 4,096,000 bytes; a
        // 5,242,880-byte video fails the check below, and a file exactly equal to the free space
        // is also refused.
        long availableBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();

        if (size >= availableBytes) {
            view.showError("Not enough space to import video");
            return;
        }

        // addDraft is called with this draft only after the copy succeeds.
        final Draft newDraft = draftsDAO.createDraft(userId);

        // Starting from a dummy value lets doOnSubscribe show the progress state before the copy,
        // which runs on the io scheduler and reports back on the main thread. An error from the
        // copy or from addDraft deletes the new draft's media files. Progress is cleared on either
        // outcome, and the editing screen opens only on success.
        registerDisposable(Single.fromCallable(Object::new)
                .doOnSubscribe(disposable -> view.showImporting(true))
                .flatMap(o -> importVideo(filePath, newDraft)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // This message covers copy failures only; an addDraft failure hides
                            // the progress state without any message.
                            view.showError("Unable to import video");
                            Timber.e(throwable);
                        })
                )
                .doOnError(throwable -> fileStorage.deleteMediaFiles(userId, newDraft.getMediaId()))
                .flatMap(o -> draftsDAO.addDraft(newDraft))
                .doOnError(throwable -> fileStorage.deleteMediaFiles(userId, newDraft.getMediaId()))
                .doOnSuccess(t -> view.showImporting(false))
                .doOnError(throwable -> view.showImporting(false))
                .doOnSuccess(p -> view.showEditingScreen())
                .subscribe(p -> { }, throwable -> Timber.e(throwable))
        );
    }

    @Override
    public void selectTab(NavigationTab navigationTab, Serializable intent) {
        // The tab switch happens first; a payload that is not a Message is ignored.
        view.doTabSelected(navigationTab);
        if (intent != null && intent instanceof Message) {
            Message message = (Message) intent;
            view.shareLink(message);
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    private Single<Boolean> importVideo(final String filePath, final Draft draft) {
        return Single.create(emitter -> {
            try {
                // Copies into the storage file for the draft's media id; an IOException becomes
                // the Single's error.
                FileUtils.copyFile(new File(filePath), fileStorage.getVideoFile(userId, draft.getMediaId()));
                emitter.onSuccess(true);
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }
}
