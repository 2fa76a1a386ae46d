/*
 * Drives the recording flow from the current user's draft: no draft starts recording, and an
 * existing draft resumes editing. Every asynchronous draft call is registered with the base
 * presenter and subscribed with empty handlers, so its results act only through doOnEvent or
 * doOnError side effects. Cancel and redo delete the draft and its media files. Thumbnail
 * completion deletes the draft, schedules its upload and reports that recording is finished.
 */
package com.dorrora.android.ui.screens.recording;

import androidx.annotation.NonNull;

import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;

import org.apache.commons.lang3.Validate;

public class RecordingScreenPresenterImpl extends BasePresenter<RecordingScreenPresenter.View>
    implements RecordingScreenPresenter {

  private final View view;
  private final DraftsDAO draftsDAO;
  private final FileStorage fileStorage;
  private final UploadScheduler uploadScheduler;
  private final MixpanelController mixpanelController;
  private final UserPersistence userPersistence;

  public RecordingScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor, @NonNull DraftsDAO draftsDAO, @NonNull final FileStorage fileStorage, @NonNull UploadScheduler uploadScheduler, @NonNull final MixpanelController mixpanelController, @NonNull UserPersistence userPersistence) {
    // The view must be a GatedView or this cast throws. The same object is kept in the view field,
    // so every call below goes through its gates.
    super((GatedView) view);
    this.view = Validate.notNull(view);
    this.draftsDAO = Validate.notNull(draftsDAO);
    this.fileStorage = Validate.notNull(fileStorage);
    this.uploadScheduler = Validate.notNull(uploadScheduler);
    this.mixpanelController = Validate.notNull(mixpanelController);
    this.userPersistence = Validate.notNull(userPersistence);
  }

  @Override public void initialise() {
    registerDisposable(draftsDAO.getDraft(userPersistence.getUserInfo().getUser().getId()).doOnEvent(((draft, throwable) -> {
      // doOnEvent fires for both success and failure, so a failed lookup also leaves draft null
      // and opens the recording screen.
      if (draft == null) view.showRecordingScreen();
      else view.showEditingScreen();
    })).subscribe(draft -> { }, throwable -> { }));
  }

  @Override public void cancel() {
    registerDisposable(draftsDAO.deleteDraft(userPersistence.getUserInfo().getUser().getId()).doOnEvent((d, throwable) -> {
      // d is null when nothing came back or the delete failed, and then there are no media files
      // to remove.
      if (d != null) {
        fileStorage.deleteMediaFiles(d.getUserId(), d.getMediaId());
      }

      // The view is told to cancel whatever the delete returned, so the flow always closes.
      view.onCancel();
    }).subscribe(d -> { }, throwable -> { }));
  }

  @Override public void redoRecording() {
    registerDisposable(
        draftsDAO.deleteDraft(userPersistence.getUserInfo().getUser().getId())
            .doOnEvent((d, throwable) -> {
              if (d != null) {
                fileStorage.deleteMediaFiles(d.getUserId(), d.getMediaId());
              }

              // Like cancel, but the user goes back to the camera step instead of leaving.
              view.showRecordingScreen();
            }).subscribe(d -> { }, throwable -> { }));
  }

  @Override
  public void recordingComplete(final int duration, final int frames, final Filter filter, final String videoPath, final String audioPath) {
    // Only analytics events are sent here before moving to the editing step; the paths and filter
    // are passed on to processVideo unchanged.
    mixpanelController.stopRecording(duration, frames);
    mixpanelController.processVideo(filter, videoPath, frames, audioPath);
    view.showEditingScreen();
  }

  @Override public void editingComplete() {
    view.showThumbnailSelectionScreen();
  }

  @Override
  public void thumbnailSelectionComplete() {
    registerDisposable(draftsDAO.deleteDraft(userPersistence.getUserInfo().getUser().getId()).doOnEvent(((d, throwable) -> {
      if (d != null) {
        // The upload is scheduled from the draft returned by the delete, and the finished screen
        // appears only when such a draft exists.
        uploadScheduler.scheduleUpload(d);
        view.recordingFinished();
      }
    })).doOnError(throwable -> view.showError(throwable.getMessage())).subscribe(d -> { }, throwable -> { }));
  }
}
