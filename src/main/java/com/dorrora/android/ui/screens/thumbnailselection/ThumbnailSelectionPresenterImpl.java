/*
 * Drives the thumbnail step of recording. It loads the current user's draft, generates the
 * candidate thumbnails off the main thread and pushes them to the view. On selection it stores the
 * title and timestamp in the draft, saves it, extracts the chosen frame and writes it to file
 * storage before telling the recording screen. Cancel and redo are handed straight to the
 * recording-screen presenter. The draft loaded by initialise is kept in a field and reused by
 * thumbnailSelectionDone, so initialise must have delivered a draft first.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailExtractor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailGeneratorService;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import hugo.weaving.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ThumbnailSelectionPresenterImpl extends BasePresenter<ThumbnailSelectionPresenter.View> implements ThumbnailSelectionPresenter {
    private final RecordingScreenPresenter recordingScreenPresenter;
    private final View view;
    private final NetworkMonitor networkMonitor;
    private final FileStorage fileStorage;
    private final DraftsDAO draftsDAO;
    private final ThumbnailGeneratorService thumbnailGeneratorService;
    private final ThumbnailExtractor thumbnailExtractor;
    private final UserPersistence userPersistence;
    /**
     * This is set inside initialise once the draft arrives and is null until then;
     * thumbnailSelectionDone dereferences it without a check.
     */
    private Draft draft;

    public ThumbnailSelectionPresenterImpl(@NonNull final RecordingScreenPresenter recordingScreenPresenter,
                                           @NonNull final View view,
                                           @NonNull final NetworkMonitor networkMonitor,
                                           @NonNull final FileStorage fileStorage,
                                           @NonNull final DraftsDAO draftsDAO,
                                           @NonNull final ThumbnailGeneratorService thumbnailGeneratorService,
                                           @NonNull final ThumbnailExtractor thumbnailExtractor,
                                           @NonNull final UserPersistence userPersistence) {
        // The view is cast to GatedView for the base class, so any view passed in must be a
        // GatedView at run time or construction throws ClassCastException.
        super((GatedView) view);
        // Each dependency is checked here, so a missing one fails at construction with
        // NullPointerException rather than later inside a stream.
        this.recordingScreenPresenter = Validate.notNull(recordingScreenPresenter);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.fileStorage = Validate.notNull(fileStorage);
        this.draftsDAO = Validate.notNull(draftsDAO);
        this.thumbnailGeneratorService = Validate.notNull(thumbnailGeneratorService);
        this.thumbnailExtractor = Validate.notNull(thumbnailExtractor);
        this.userPersistence = Validate.notNull(userPersistence);
    }

    @Override
    public void initialise() {
        // The draft is looked up by the logged-in user's id. If that lookup completes empty,
        // flatMap never runs and neither subscribe callback fires, so only doAfterTerminate acts
        // and hides loading, leaving the list unchanged.
        registerDisposable(draftsDAO.getDraft(userPersistence.getUserInfo().getUser().getId())
                .doOnSubscribe(disposable -> {
                    // This runs on the subscribing thread before any work starts, and it clears
                    // any earlier error while loading is shown.
                    view.showLoading(true);
                    view.showError(false);
                })
                .flatMap(currentDraft -> {
                    // The draft is stored before generation so that thumbnailSelectionDone can
                    // later update this same draft.
                    draft = currentDraft;
                    // toList gathers every generated thumbnail into one list, so the view receives
                    // them in a single showThumbnails call; for example, five frames arrive as one
                    // five-item list.
                    return thumbnailGeneratorService.getThumbnails(fileStorage, draft)
                            .subscribeOn(Schedulers.computation()).toList().toMaybe();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.showLoading(false))
                .subscribe(timestamps -> view.showThumbnails(timestamps)
                        , throwable -> {
                            Timber.e(throwable, "Error generating thumbnails");
                            // The grid is emptied before the error is shown, so no earlier
                            // thumbnails stay next to the error.
                            view.showThumbnails(new ArrayList<>());
                            view.showError(true);
                        }));
    }

    @Override
    public void cancel() {
        // Both cancel and redoRecording only delegate. The fragment's discard path calls cancel
        // and then redoRecording.
        recordingScreenPresenter.cancel();
    }

    @Override
    public void redoRecording() {
        recordingScreenPresenter.redoRecording();
    }

    @DebugLog
    @Override
    public void thumbnailSelectionDone(final long thumbnailTimestamp, String title) {
        // The draft object is changed before updateDraft runs, so the saved draft carries the new
        // title and timestamp.
        draft.setTitle(title);
        draft.setThumbnailTimestamp(thumbnailTimestamp);
        // doAfterTerminate sits after observeOn, so loading is hidden on the main thread once
        // extraction and saving finish.
        registerDisposable(draftsDAO.updateDraft(draft)
                .doOnSubscribe(disposable -> view.showLoading(true))
                .flatMap(draftId -> thumbnailExtractor.extractThumbnail(fileStorage, draft, thumbnailTimestamp)
                        .subscribeOn(Schedulers.computation()))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.showLoading(false))
                .subscribe(bitmap -> {
                    // The file is saved before the recording screen is told the selection is
                    // complete. On error the failure is logged, and the view shows its error
                    // state.
                    fileStorage.saveThumbnailFile(draft.getUserId(), draft.getMediaId(), bitmap);
                    recordingScreenPresenter.thumbnailSelectionComplete();
                } , throwable -> {
                    Timber.e(throwable, "Error extracting thumbnail");
                    view.showError(true);
                }));
    }
}
