/*
 * Loads the current user's draft, tells the view where its video file lives, and on done writes
 * the chosen start, end and duration back to the draft. Once that update succeeds, it tells the
 * recording screen that editing is finished. Redo and cancel go straight to the recording screen
 * presenter. The draft loaded by initialise is kept in a field that done depends on.
 */
package com.dorrora.android.ui.screens.editor;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import hugo.weaving.DebugLog;

import java.io.File;

import org.apache.commons.lang3.Validate;

public class VideoEditorPresenterImpl extends BasePresenter<VideoEditorPresenter.View>
    implements VideoEditorPresenter {


  private final View view;
  private final RecordingScreenPresenter recordingScreenPresenter;
  private final FileStorage fileStorage;
  private final DraftsDAO draftsDAO;
  private Draft draft;
  private String userId;

  public VideoEditorPresenterImpl(@NonNull RecordingScreenPresenter recordingScreenPresenter,
                                  @NonNull View view,
                                  @NonNull FileStorage fileStorage,
                                  @NonNull final DraftsDAO draftsDAO,
                                  @NonNull final UserPersistence userPersistence) {
    // The view is cast to GatedView for the base class, so a view that is not a GatedView fails
    // here with ClassCastException.
    super((GatedView) view);
    this.recordingScreenPresenter = Validate.notNull(recordingScreenPresenter);
    this.view = Validate.notNull(view);
    this.fileStorage = Validate.notNull(fileStorage);
    this.draftsDAO = Validate.notNull(draftsDAO);
    userId = userPersistence.getUserInfo().getUser().getId();
  }

  @Override
  public void initialise() {
    // doOnEvent sees both success and failure, but only a non-null draft is stored and shown. The
    // empty subscribe handlers swallow errors, so a failed load leaves the screen without a video.
    registerDisposable(draftsDAO.getDraft(userId).doOnEvent((draft, throwable) -> {
      if (draft != null) {
        this.draft = draft;
        File videoFile = fileStorage.getVideoFile(draft.getUserId(), draft.getMediaId());
        view.showVideo(videoFile.getAbsolutePath());
      }
    }).subscribe(ignored -> { }, throwable -> { }));

  }

  @Override
  public void redo() {
    recordingScreenPresenter.redoRecording();
  }

  @Override
  @DebugLog
  public void done(long startTime, long endTime, long durationTime) {
    // Requires initialise to have delivered a draft first; while draft is still null these calls
    // throw NullPointerException.
    draft.setStartTime(startTime);
    draft.setEndTime(endTime);
    draft.setDurationTime(durationTime);

    registerDisposable(draftsDAO.updateDraft(draft).doOnSuccess(integer -> recordingScreenPresenter.editingComplete()).subscribe(updated -> { }, throwable -> { }));

  }

  @Override
  public void cancel() {
    recordingScreenPresenter.cancel();
  }

}
