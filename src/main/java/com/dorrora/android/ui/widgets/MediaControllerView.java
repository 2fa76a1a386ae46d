/*
 * A playback control bar for a VideoView, with play and pause buttons, a seek bar and labels for
 * the current time and the total duration. setVideoView wraps the VideoView in a private
 * controller adapter and starts a handler loop that runs every 50 ms. Each pass moves the seek bar
 * to the playback position and shows either the play or the pause button. The startMs and endMs
 * fields bound playback: when the position passes endMs, the loop seeks back to startMs and
 * pauses. setVideoView must run before setStartMs, setEndMs or any button or seek bar input,
 * because these call the controller, and close ends the loop.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorrora.android.R;
import com.dorrora.android.ui.OnOneClickListener;

import java.util.Formatter;
import java.util.Locale;

public class MediaControllerView extends LinearLayout {

    /**
     * The only message code handleMessage acts on; other codes are ignored.
     */
    private static final int SHOW_PROGRESS = 1;
    private ImageButton play;
    private ImageButton pause;
    private TextView durationTime;
    private SeekBar seekBar;
    private TextView currentTime;
    private MediaController mediaController;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private MediaControllerUpdateHandler updateHandler;
    /**
     * The playback window in milliseconds; configureController resets it to 0 through the full
     * duration.
     */
    private long startMs;
    private long endMs;
    /**
     * Set by setStartMs and setEndMs and cleared by the adapter's start, which first rewinds to
     * startMs.
     */
    private boolean rangeChanged;
    /**
     * Records whether playback was running when a drag began, so releasing the bar resumes
     * playback only in that case.
     */
    private boolean wasPlaying;
    /**
     * Each button's visibility is set only when it differs from the target, so repeated ticks with
     * no change leave the views alone.
     */
    private MediaControllerUpdateHandler.ControlButtonUpdater buttonUpdater = new MediaControllerUpdateHandler.ControlButtonUpdater() {
        @Override
        public void onControlButtonUpdate() {
            if (mediaController.isPlaying()) {
                if (play.getVisibility() != View.GONE) {
                    play.setVisibility(View.GONE);
                }
                if (pause.getVisibility() != View.VISIBLE) {
                    pause.setVisibility(View.VISIBLE);
                }
            } else {
                if (play.getVisibility() != View.VISIBLE) {
                    play.setVisibility(View.VISIBLE);
                }
                if (pause.getVisibility() != View.GONE) {
                    pause.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Runs on every tick. The label and progress are updated only when the position differs from
     * the bar, and the loop enforces the end of the window.
     */
    private MediaControllerUpdateHandler.SeekBarUpdater seekBarUpdater = new MediaControllerUpdateHandler.SeekBarUpdater() {
        @Override
        public void onSeekBarUpdate() {
            int currentPosition = mediaController.getCurrentPosition();

            if (seekBar.getProgress() != currentPosition) {
                currentTime.setText(stringForTime(currentPosition));
                seekBar.setProgress(currentPosition);
            }

            // The test is strict. With startMs=2000 and endMs=5000, a position of 5000 plays on,
            // while 5050 seeks to 2000 and pauses.
            if (currentPosition > endMs) {
                mediaController.seekTo(startMs);
                mediaController.pause();
            }
        }
    };


    public MediaControllerView(Context context) {
        super(context);
        init(context);
    }

    public MediaControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, looks up the child widgets and connects the listeners to
     * the controller.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this);
        currentTime = findViewById(R.id.time_current);
        durationTime = findViewById(R.id.time_duration);

        play = findViewById(R.id.play);

        seekBar = findViewById(R.id.media_controller_progress);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag keeps playback from fighting the seeks that follow each
                // move.
                wasPlaying = mediaController.isPlaying();
                mediaController.pause();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    // We're not interested in programmatically generated changes to
                    // the progress bar's position.
                    return;
                }
                // The bar's max is the duration in ms, so the progress value is already a position
                // in ms.
                mediaController.seekTo(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (wasPlaying) {
                    mediaController.start();
                }
            }
        });

        play.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mediaController.start();
            }
        });

        pause = findViewById(R.id.pause);
        pause.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mediaController.pause();
            }
        });

        // The formatter appends into formatBuilder, which stringForTime clears before each use.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // The no-argument Handler constructor binds to the looper of the thread that runs init.
        updateHandler = new MediaControllerUpdateHandler(seekBarUpdater, buttonUpdater);
    }


    /**
     * Calling this again replaces the adapter and resets the range to the new video's full length.
     */
    public void setVideoView(VideoView videoView) {
        mediaController = new VideoViewMediaController(videoView);
        configureController();
    }

    /**
     * Seeking shows the frame at the new boundary, and the flag makes the next start begin at
     * startMs instead.
     */
    public void setStartMs(long startMs) {
        rangeChanged = true;
        this.startMs = startMs;
        mediaController.seekTo(startMs);
    }

    public void setEndMs(long endMs) {
        rangeChanged = true;
        this.endMs = endMs;
        mediaController.seekTo(endMs);
    }

    /**
     * Does nothing unless playback is running; stopPlayback is followed by a seek back to 0.
     */
    public void stop() {
        if (mediaController != null) {
            if (mediaController.isPlaying()) {
                mediaController.stop();
                mediaController.seekTo(0);
            }
        }
    }

    /**
     * Clearing the flag stops a tick that is already running from posting again, and
     * removeCallbacksAndMessages(null) drops any message still queued.
     */
    public void close() {
        updateHandler.setUpdating(false);
        updateHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The duration is read once here and becomes the seek bar's max. The loop is started only if
     * it is not already running, so repeated calls do not post a second chain of messages.
     */
    private void configureController() {
        int duration = mediaController.getDuration();
        seekBar.setMax(duration);
        durationTime.setText(stringForTime(duration));
        startMs = 0;
        endMs = duration;
        mediaController.seekTo(0);
        if (!updateHandler.isUpdating()) {
            updateHandler.setUpdating(true);
            updateHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }


    /**
     * Worked examples: 3725000 ms is 3725 s, which gives hours 1, minutes 2 and seconds 5, so the
     * result is "1:02:05". 65000 ms has no hours and gives "01:05". The digits follow the default
     * locale.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Formatter appends to its builder, so without this reset each call would return every
        // earlier result as well.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }


    private interface MediaController {

        int getCurrentPosition();

        void seekTo(long ms);

        int getDuration();

        boolean isPlaying();

        void pause();

        void start();

        void stop();

        int getBufferPercentage();

    }


    /**
     * A non-static inner class, so start can read and clear the outer rangeChanged and startMs
     * fields.
     */
    private class VideoViewMediaController implements MediaController {

        private VideoView videoView;

        private VideoViewMediaController(VideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public int getCurrentPosition() {
            return videoView.getCurrentPosition();
        }

        @Override
        public void seekTo(long ms) {
            // VideoView.seekTo takes an int, so the long is narrowed by the cast.
            videoView.seekTo((int) ms);
        }

        @Override
        public int getDuration() {
            return videoView.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return videoView.isPlaying();
        }

        @Override
        public void pause() {
            videoView.pause();
        }

        @Override
        public void start() {
            // After the range changes, playback begins at startMs, not where the last boundary
            // seek left the position.
            if (rangeChanged) {
                rangeChanged = false;
                seekTo(startMs);
            }
            videoView.start();
        }

        @Override
        public void stop() {
            videoView.stopPlayback();
        }

        @Override
        public int getBufferPercentage() {
            return videoView.getBufferPercentage();
        }

    }


    /**
     * A static handler that reaches the view only through the two callback interfaces passed to
     * its constructor.
     */
    private static class MediaControllerUpdateHandler extends Handler {

        private SeekBarUpdater seekBarUpdater;
        private ControlButtonUpdater controlButtonUpdater;
        private boolean updating;

        private MediaControllerUpdateHandler(SeekBarUpdater seekBarUpdater, ControlButtonUpdater controlButtonUpdater) {
            this.seekBarUpdater = seekBarUpdater;
            this.controlButtonUpdater = controlButtonUpdater;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS: {
                    seekBarUpdater.onSeekBarUpdate();
                    controlButtonUpdater.onControlButtonUpdate();
                    // A fresh message is posted 50 ms later while updating is true, which gives
                    // about 20 updates a second. Once the flag is false the chain ends after the
                    // current pass.
                    msg = obtainMessage(SHOW_PROGRESS);
                    if (updating)
                        sendMessageDelayed(msg, 50);
                    break;
                }
                default: {
                    break;
                }
            }

        }

        public boolean isUpdating() {
            return updating;
        }

        public void setUpdating(boolean updating) {
            this.updating = updating;
        }

        public interface SeekBarUpdater {
            void onSeekBarUpdate();
        }

        public interface ControlButtonUpdater {
            void onControlButtonUpdate();
        }

    }


}
