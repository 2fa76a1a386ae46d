/*
 * Plays back the just-recorded clip in a 16:9 VideoView and lets the user pick a trim range, which
 * is reported to the presenter when Done is pressed. The startMs, endMs and durationMs fields are
 * shared by the range listener, the prepared listener, state save and restore, and the Done
 * handler. The call order matters: onCreateView injects the presenter, binds views, installs
 * listeners and asks for the video path. The path comes back through onRequestVideoPath, which
 * sets it on the VideoView. Its prepared callback then fills in the range. Close and Redo first
 * confirm through a dialog.
 */
package com.dorrora.android.ui.screens.recorderpreview;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.dialog.DiscardMessageDialog;
import com.dorrora.android.ui.dialog.ReRecordDialog;
import com.dorrora.android.ui.screens.BaseFragment;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;
import com.dorrora.android.ui.widgets.AspectLockedRelativeLayout;
import com.dorrora.android.ui.widgets.MediaControllerView;
import com.dorrora.android.ui.widgets.MediaRangeView;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import timber.log.Timber;

public class RecorderPreviewFragment
      extends
      BaseFragment
      implements
      RecorderPreviewPresenter.View
{
   /**
    * Bundle keys under which the trim bounds survive recreation.
    */
   private static final String TRIM_START = "TRIM_START";
   private static final String TRIM_END = "TRIM_END";
   @BindView(R.id.aspect_ratio_layout)
   AspectLockedRelativeLayout aspectLockedRelativeLayout;
   @BindView(R.id.video_view)
   VideoView videoView;
   @BindView(R.id.media_controller)
   MediaControllerView mediaControllerView;
   @BindView(R.id.trim)
   MediaRangeView mediaRangeView;
   @BindView(R.id.close)
   View closeButton;
   @BindView(R.id.done)
   View doneButton;
   @BindView(R.id.redo)
   View redoButton;
   @BindView(R.id.trim_button)
   View trimButton;
   @Inject
   RecorderPreviewPresenter presenter;
   /**
    * Trim bounds in milliseconds. An end of 0 means no range chosen yet (see onPrepared).
    */
   private long startMs;
   private long endMs;
   /**
    * Full clip length in milliseconds, filled from the MediaPlayer when the range is reset to the
    * whole clip.
    */
   private long durationMs;

   public static RecorderPreviewFragment newInstance()
   {
      return new RecorderPreviewFragment();
   }

   @Override
   public View onCreateView(
         LayoutInflater inflater,
         ViewGroup container,
         Bundle savedInstanceState
   )
   {
      // Injection must come first, because presenter is used below. getComponent throws when the
      // recording screen component is not registered.
      getComponent().inject(this);
      final View view = inflater.inflate(R.layout.fragment_recorder_preview, container, false);
      // Binding must come before any view field is touched, so the restore and listener setup
      // below depend on it.
      unbinder = ButterKnife.bind(this, view);
      // Restores bounds written by onSaveInstanceState. A non-zero endMs here makes onPrepared
      // reuse the range instead of resetting it.
      if(savedInstanceState != null)
      {
         startMs = savedInstanceState.getLong(TRIM_START);
         endMs = savedInstanceState.getLong(TRIM_END);
         Timber.d("Restore: Trim start: " + startMs);
         Timber.d("Restore: Trim end: " + endMs);

      }
      // Locks the container to width over height of about 1.778.
      aspectLockedRelativeLayout.setAspectRatio(16.0 / 9.0);
      // Listeners are installed before the path is requested, so the prepared and completion
      // callbacks are in place when loading finishes.
      mediaRangeView.setOnRangeUpdateListener(onRangeUpdateListener);
      videoView.setOnPreparedListener(onPreparedListener);
      videoView.setOnCompletionListener(onCompletionListener);
      // Starts the asynchronous draft lookup. The result arrives later through onRequestVideoPath.
      presenter.requestVideoPath();
      return view;
   }

   @Override
   public void onViewCreated(
         final View view,
         @Nullable final Bundle savedInstanceState
   )
   {
      super.onViewCreated(view, savedInstanceState);
      presenter.attachView(this);
   }

   @Override
   public void onDestroyView()
   {
      // Detaches before the views go away so the presenter stops addressing this fragment.
      presenter.detachView();
      // Guards against a field that is already null before stopping and closing playback.
      if(mediaControllerView != null)
      {
         mediaControllerView.stop();
         mediaControllerView.close();
      }
      super.onDestroyView();
   }

   @Override
   public void onDestroy()
   {
      super.onDestroy();
      // The listeners are cleared once the fragment itself is destroyed, so a recreated view can
      // still install them.
      onRangeUpdateListener = null;
      onPreparedListener = null;
      onCompletionListener = null;
      redoMessageCallback = null;
   }

   /**
    * Looks the component up by its key and fails fast instead of continuing without injection.
    */
   private RecordingScreenComponent getComponent()
   {
      final RecordingScreenComponent component = (RecordingScreenComponent) ComponentManager.get()
            .getComponent(RecordingScreenComponent.KEY);
      if(component == null)
      {
         Timber.e("RecordingScreenComponent is null!");
         throw new IllegalArgumentException("RecordingScreenComponent is null!");
      }
      return component;
   }

   @Override
   public void onPause()
   {
      super.onPause();
      // Playback is stopped and released on every pause, not only when the view is destroyed.
      mediaControllerView.stop();
      mediaControllerView.close();
   }

   @Override
   public void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);
      // Reads the live bar positions so the saved values match what is on screen. This also
      // overwrites the fields.
      startMs = mediaRangeView.getTrimStart();
      endMs = mediaRangeView.getTrimEnd();
      outState.putLong(TRIM_START, startMs);
      outState.putLong(TRIM_END, endMs);
      Timber.d("Save: Trim start: " + startMs);
      Timber.d("Save: Trim end: " + endMs);
   }

   @OnClick(R.id.trim_button)
   void toggleTrim()
   {
      // Flips the range bar between shown and hidden.
      mediaRangeView.showRangeBar(!mediaRangeView.isShowing());
   }

   @OnClick(R.id.redo)
   void onRedoRecordingClick()
   {
      // Redo happens only after the dialog confirms it through redoMessageCallback.
      new ReRecordDialog(getContext(), redoMessageCallback, true).showDialog();
   }

   /**
    * Reached only from the rerecord dialog's callback. It stops playback before handing control to
    * the presenter.
    */
   private void redoRecording()
   {
      if(mediaControllerView != null)
      {
         mediaControllerView.stop();
         mediaControllerView.close();
      }
      presenter.redoRecording();
   }

   @OnClick(R.id.done)
   void onDoneClicked()
   {
      if(mediaControllerView != null)
      {
         mediaControllerView.stop();
         mediaControllerView.close();
      }
      // Sends the current bounds. For a 12000 ms clip left untrimmed, this is 0, 12000 and 12000.
      presenter.previewDone(startMs, endMs, durationMs);
   }

   @OnClick(R.id.close)
   void onCloseClicked()
   {
      // Nothing is discarded unless the user confirms in the dialog.
      new DiscardMessageDialog(
            getContext(),
            DiscardMessageDialog.DiscardType.MESSAGE,
            new DiscardMessageDialog.DiscardCallback()
            {
               @Override
               public void onDiscard()
               {
                  // Listener and VideoView references are dropped before cancel hands control back
                  // to the presenter.
                  clearObjects();
                  presenter.cancel();
               }
            }
      ).showDialog();
   }

   private void clearObjects()
   {
      onRangeUpdateListener = null;
      onCompletionListener = null;
      onPreparedListener = null;
      videoView = null;
   }

   @Override
   public void onRequestVideoPath(final String videoFilePath)
   {
      // setVideoPath loads the file asynchronously, and onPreparedListener runs once the player is
      // ready.
      videoView.setVideoPath(videoFilePath);
   }

   private ReRecordDialog.RerecordCallback redoMessageCallback = new
         ReRecordDialog.RerecordCallback()
         {
            @Override
            public void onRerecord()
            {
               redoRecording();
            }
         };

   /**
    * Keeps the trim fields and the playback controller in step. Dragging the start to 2500 sets
    * startMs and the controller start both to 2500.
    */
   private MediaRangeView.OnRangeUpdateListener onRangeUpdateListener = new
         MediaRangeView.OnRangeUpdateListener()
         {
            @DebugLog
            @Override
            public void onStartUpdated(final long ms)
            {
               startMs = ms;
               mediaControllerView.setStartMs(ms);
            }

            @DebugLog
            @Override
            public void onEndUpdated(final long ms)
            {
               endMs = ms;
               mediaControllerView.setEndMs(ms);
            }
         };
   /**
    * On prepare, a restored range is reused when its end bound is non-zero. Otherwise the
    * range resets to the whole clip; for a 12000 ms clip that is 0 to 12000.
    */
   private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer
         .OnPreparedListener()
   {
      @Override
      public void onPrepared(final MediaPlayer mp)
      {

         // The controller gets the VideoView only once the player is prepared.
         mediaControllerView.setVideoView(videoView);
         if(endMs != 0)
         {
            mediaRangeView.setRange(startMs, endMs);
         }
         else
         {
            startMs = 0;
            endMs = mp.getDuration();
            durationMs = mp.getDuration();
            mediaRangeView.setRange(startMs, endMs);
         }

      }
   };
   private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer
         .OnCompletionListener()
   {
      @Override
      public void onCompletion(final MediaPlayer mp)
      {
         // When playback reaches the end, the controller is stopped.
         mediaControllerView.stop();
      }
   };
}
