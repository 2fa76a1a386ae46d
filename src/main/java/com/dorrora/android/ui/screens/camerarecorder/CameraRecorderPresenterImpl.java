/*
 * Keeps a draft record in step with a camera recording and reports the finished recording to the
 * surrounding recording-screen presenter. initialise must run before recordingCompleted, because
 * it creates the draft that recordingCompleted fills in and saves. Database work goes through
 * draftsDAO as Rx singles whose subscriptions are registered with the base presenter. View
 * callbacks go to the View passed to the constructor, which the base class also receives as a
 * GatedView.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class CameraRecorderPresenterImpl extends BasePresenter<CameraRecorderPresenter.View>
  implements CameraRecorderPresenter {

    /**
     * Held apart from the base presenter's view; every view call in this class goes to this
     * constructor-supplied instance.
     */
    private final CameraRecorderPresenter.View view;
    private final RecordingScreenPresenter recordingScreenPresenter;

    private final NetworkMonitor networkMonitor;
    /**
     * Null until initialise runs; recordingCompleted dereferences it.
     */
    private Draft draft;
    private final FileStorage fileStorage;
    private final DraftsDAO draftsDAO;
    private final UserPersistence userPersistence;
    /**
     * Set from the content's URL, and reset to null when setChromokeyBackground receives null.
     */
    private String greenScreenUrl;

    public CameraRecorderPresenterImpl(@NonNull RecordingScreenPresenter recordingScreenPresenter,
                                       @NonNull CameraRecorderPresenter.View view,
                                       @NonNull NetworkMonitor networkMonitor,
                                       @NonNull FileStorage fileStorage,
                                       @NonNull DraftsDAO draftsDAO,
                                       @NonNull UserPersistence userPersistence) {
        // The cast throws ClassCastException unless the view is a GatedView; it runs before the
        // Validate checks below.
        super((GatedView) view);
        this.recordingScreenPresenter = Validate.notNull(recordingScreenPresenter);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.fileStorage = Validate.notNull(fileStorage);
        this.draftsDAO = Validate.notNull(draftsDAO);
        this.userPersistence = Validate.notNull(userPersistence);
    }

    @Override
    public void initialise() {
        // Builds a draft for the signed-in user; getUserInfo().getUser() must be non-null at this
        // point.
        draft = draftsDAO.createDraft(userPersistence.getUserInfo().getUser().getId());
        // The video path goes to the view only after addDraft succeeds, so the view is never
        // handed a file for a draft that was not stored; a failure is only logged.
        registerDisposable(draftsDAO.addDraft(draft)
            .doOnSuccess(aLong ->
                view.onRequestVideoPath(fileStorage.getVideoFile(draft.getUserId(), draft.getMediaId())))
            .subscribe(aLong -> { }, throwable -> Timber.e(throwable)));
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        // True only when the user has at least one watermark; a null list and an empty list both
        // give false. The result goes to this.view, not to the attachView parameter.
        this.view.enableWaterMark(userPersistence.getUserInfo().getUser().getWatermarks() != null && userPersistence.getUserInfo().getUser().getWatermarks().size()>0);
    }

    @Override
    public boolean isWaterMarkEnable() {
        return userPersistence.getUserInfo().getUser().getWatermarks()!=null && userPersistence.getUserInfo().getUser().getWatermarks().size()>0;
    }

    @Override
    public void setChromokeyBackground(Content content) {
        // Null content clears the stored URL without calling the view, so the view keeps the last
        // chroma-key URL it was given.
        if (content == null) {
            this.greenScreenUrl = null;
            return;
        }
        this.greenScreenUrl = content.getItemable().getUrl();
        view.setChromokeyUrl(greenScreenUrl);
    }

    @Override
    public void cancel() {
        // The view is told about the cancel before the parent presenter.
        view.recordingCancelled();
        recordingScreenPresenter.cancel();
    }

    @Override
    public void setScript(Script script) {
        Timber.d("Using script %s", script);
        view.setScript(script);
    }

    @Override
    public void recordingCompleted(int overlayIndex, int videoTime, Filter filter, String captionToApply, String greenScreenUrl) {
        draft.setOverlayIndex(overlayIndex);
        draft.setDurationTime(videoTime);
        // filter must be non-null, and the draft keeps only its name() string.
        draft.setFilterName(filter.name());
        draft.setCaptionText(captionToApply);
        // doOnEvent fires on both success and error, so the parent presenter hears of the
        // completed recording even if saving the draft fails; the error is then only logged.
        registerDisposable(draftsDAO.updateDraft(draft)
            .doOnEvent((integer, throwable) ->
                recordingScreenPresenter.recordingComplete(overlayIndex, videoTime, filter, captionToApply, greenScreenUrl))
            .subscribe(integer -> { }, throwable -> Timber.e(throwable)));

    }

}
