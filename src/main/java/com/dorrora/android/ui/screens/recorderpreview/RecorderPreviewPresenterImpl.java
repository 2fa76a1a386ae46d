/*
 * Loads the current user's draft, resolves its video file and sends that path to the view. On
 * finish, it writes the trim bounds into the same draft, saves it, and tells the recording screen
 * presenter that editing is complete. The draft field is shared state: requestVideoPath sets it
 * and previewDone reads it. Redo and cancel are passed straight to the recording screen presenter.
 * Errors from draft loading and saving are consumed by empty handlers.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import androidx.annotation.NonNull;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;

import hugo.weaving.DebugLog;

import java.io.File;

import org.apache.commons.lang3.Validate;

public class RecorderPreviewPresenterImpl
      extends BasePresenter<RecorderPreviewPresenter.View>
      implements RecorderPreviewPresenter
{
   private final RecorderPreviewPresenter.View view;
   private final RecordingScreenPresenter recordingScreenPresenter;
   private final DraftsDAO draftsDAO;
   private final FileStorage fileStorage;
   private final UserPersistence userPersistence;
   private Draft draft;

   public RecorderPreviewPresenterImpl(
         @NonNull final RecordingScreenPresenter recordingScreenPresenter,
         @NonNull final RecorderPreviewPresenter.View view,
         @NonNull final NetworkMonitor networkMonitor,
         @NonNull final FileStorage fileStorage,
         @NonNull final DraftsDAO draftsDAO,
         @NonNull final UserPersistence userPersistence
   )
   {
      // The view must also be a GatedView, or this cast throws ClassCastException.
      super((GatedView) view);
      // Validate.notNull throws on null and otherwise returns its argument, so each check doubles
      // as the assignment.
      this.recordingScreenPresenter = Validate.notNull(recordingScreenPresenter);
      this.view = Validate.notNull(view);
      this.fileStorage = Validate.notNull(fileStorage);
      this.draftsDAO = Validate.notNull(draftsDAO);
      this.userPersistence = Validate.notNull(userPersistence);
   }

   @Override
   public void requestVideoPath()
   {
      // The draft is looked up by the logged-in user's id. doOnEvent receives the value or the
      // error. A null draft, as on error, leaves the view without a path.
      registerDisposable(
            draftsDAO.getDraft(userPersistence.getUserInfo().getUser().getId())
                  .doOnEvent((draft, throwable) -> {
                     if(draft != null)
                     {
                        // Stored so previewDone can update the same draft later.
                        this.draft = draft;
                        // The file location comes from the draft's user id and media id together.
                        final File videoFile = fileStorage.getVideoFile(
                              draft.getUserId(),
                              draft.getMediaId()
                        );
                        view.onRequestVideoPath(videoFile.getAbsolutePath());
                     }
                  })
                  .subscribe(loaded -> {}, throwable -> {})
      );
   }

   @Override
   public void redoRecording()
   {
      recordingScreenPresenter.redoRecording();
   }

   @DebugLog
   @Override
   public void previewDone(final long startMs, final long endMs, final long durationMs)
   {
      // Relies on draft having been set by an earlier requestVideoPath; does nothing until then.
      if(draft == null)
      {
         return;
      }
      // For example, trimming a 12000 ms clip to 2000–9000 stores start 2000, end 9000 and
      // duration 12000.
      draft.setStartTime(startMs);
      draft.setEndTime(endMs);
      draft.setDurationTime(durationMs);
      registerDisposable(
            draftsDAO.updateDraft(draft)
                  .doOnSuccess(updated -> recordingScreenPresenter.editingComplete())
                  .subscribe(updated -> {}, throwable -> {})
      );
   }

   @Override
   public void cancel()
   {
      recordingScreenPresenter.cancel();
   }

}
