package com.dorrora.android.exo.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import okhttp3.OkHttpClient;

/**
 * Video player view: an ExoPlayer PlayerView with a thumbnail image over it until the first video
 * frame is drawn. The host forwards its onStart/onResume/onPause/onStop; the player exists
 * between start (resume before API 24) and stop (pause before API 24), and keeps its position and
 * play state across a release. Loading and errors are reported to the EventListener.
 */
public class ExoVideoPlayerView extends FrameLayout {

    public interface EventListener {
        void onLoading(boolean isLoading);

        void onError(String errorMessage);
    }

    private static final String USER_AGENT = "DorroraAndroid";

    private PlayerView playerView;
    private ImageView thumbnailView;
    private SimpleExoPlayer player;
    private EventListener eventListener;
    /**
     * Kept for the host's HTTP settings; the OkHttp extension of ExoPlayer is not on the class
     * path, so media is loaded through DefaultDataSourceFactory.
     */
    private OkHttpClient okHttpClient;

    private String videoUrl;
    private boolean playWhenReady;
    private int currentWindow;
    private long playbackPosition;

    public ExoVideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public ExoVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExoVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        thumbnailView = new ImageView(context);
        thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbnailView.setVisibility(GONE);
        // Touches pass through to the player's controls.
        thumbnailView.setClickable(false);
        addView(thumbnailView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Whether playback starts as soon as the media is ready.
     */
    public void setAutoPlay(boolean autoPlay) {
        playWhenReady = autoPlay;
        if (player != null) {
            player.setPlayWhenReady(autoPlay);
        }
    }

    /**
     * A remote URL or a local file path. A new URL starts from the beginning.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        currentWindow = 0;
        playbackPosition = 0;
        if (player != null) {
            preparePlayer(false);
        }
    }

    /**
     * Shown until the first frame is drawn; a null or empty URL shows none.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            thumbnailView.setVisibility(GONE);
            return;
        }
        thumbnailView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(thumbnailUrl).into(thumbnailView);
    }

    /**
     * true keeps the playback controls on screen; false lets them hide after the usual timeout.
     */
    public void setMediaControllerAlwaysVisible(boolean alwaysVisible) {
        playerView.setControllerShowTimeoutMs(alwaysVisible ? 0 : PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS);
        playerView.setControllerHideOnTouch(!alwaysVisible);
        if (alwaysVisible) {
            playerView.showController();
        }
    }

    /**
     * Null before onStart (onResume before API 24) and after release.
     */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void onStart() {
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    public void onResume() {
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    public void onPause() {
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    public void onStop() {
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Does nothing while a player exists, so onStart followed by onResume builds one player.
     */
    private void initializePlayer() {
        if (player != null) {
            return;
        }
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.addListener(playerListener);
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        if (videoUrl != null) {
            preparePlayer(true);
        }
    }

    private void preparePlayer(boolean resumePosition) {
        final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), USER_AGENT));
        final MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        player.setMediaSource(mediaSource, !resumePosition);
        if (resumePosition) {
            player.seekTo(currentWindow, playbackPosition);
        }
        player.prepare();
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        playWhenReady = player.getPlayWhenReady();
        currentWindow = player.getCurrentWindowIndex();
        playbackPosition = Math.max(0, player.getContentPosition());
        player.removeListener(playerListener);
        playerView.setPlayer(null);
        player.release();
        player = null;
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (eventListener != null) {
                eventListener.onLoading(state == Player.STATE_BUFFERING);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            thumbnailView.setVisibility(View.GONE);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (eventListener != null) {
                eventListener.onLoading(false);
                eventListener.onError(error.getMessage() != null ? error.getMessage() : "Could not play the video");
            }
        }
    };
}
