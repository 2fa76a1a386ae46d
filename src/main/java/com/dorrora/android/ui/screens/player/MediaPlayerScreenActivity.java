/*
 * Full-screen video player screen. It reads a video URL and a thumbnail URL from its launch Intent
 * and feeds them to an ExoVideoPlayerView that loads media through the injected binary HTTP
 * client, showing progress while loading. Dependencies come from a MediaPlayerScreenComponent
 * stored in ComponentManager under a key. That component is reused when the activity is recreated
 * without finishing and is removed only when it finishes. The presenter is attached between
 * onResume and onPause, while the player view follows the start, resume, pause and stop callbacks.
 * Errors and messages appear as Snackbars on the root view.
 */
package com.dorrora.android.ui.screens.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.client.HttpClient;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.exo.widget.ExoVideoPlayerView;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.player.di.DaggerMediaPlayerScreenComponent;
import com.dorrora.android.ui.screens.player.di.MediaPlayerScreenComponent;
import com.dorrora.android.ui.screens.player.di.MediaPlayerScreenModule;

import javax.inject.Inject;
import javax.inject.Named;

public class MediaPlayerScreenActivity extends BaseScreenActivity implements MediaPlayerScreenPresenter.View {

    private static final String EXTRA_VIDEO_URI = "EXTRA_VIDEO_URI";
    private static final String EXTRA_THUMBNAIL_URI = "EXTRA_THUMBNAIL_URI";

    /**
     * Snackbar duration in milliseconds, so 5000 shows each bar for five seconds. Snackbar.make
     * accepts a custom duration as well as its LENGTH_ constants.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @Inject
    MediaPlayerScreenPresenter presenter;

    @Inject
    @Named("binaryHttp")
    HttpClient httpClient;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.exo_player_view)
    ExoVideoPlayerView exoVideoPlayerView;

    @BindView(R.id.progress)
    View progressView;

    /**
     * Builds the Intent that onCreate reads. The extra keys are private, so callers must launch
     * through this method to pass the URLs.
     */
    public static Intent createLaunchIntent(Context context, String videoUri, String thumbnailUri) {
        Intent intent = new Intent(context, MediaPlayerScreenActivity.class);
        intent.putExtra(EXTRA_VIDEO_URI, videoUri);
        intent.putExtra(EXTRA_THUMBNAIL_URI, thumbnailUri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter and httpClient are used below and in
        // later lifecycle calls. getComponent builds the component on first use.
        getComponent().inject(this);
        // Window flags are set before setContentView so the layout is inflated into a full-screen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_media_player);
        ButterKnife.bind(this);

        // The player fetches media through the OkHttp client of the @Named binaryHttp HttpClient.
        exoVideoPlayerView.setOkHttpClient(httpClient.getClient());
        exoVideoPlayerView.setAutoPlay(true);
        // Loading toggles the progress view, and player errors go through showError so they look
        // the same as presenter errors.
        exoVideoPlayerView.setEventListener(new ExoVideoPlayerView.EventListener() {

            @Override
            public void onLoading(boolean isLoading) {
                progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }

        });
        // getStringExtra returns null for an extra that was never put.
        exoVideoPlayerView.setThumbnailUrl(getIntent().getStringExtra(EXTRA_THUMBNAIL_URI));
        exoVideoPlayerView.setVideoUrl(getIntent().getStringExtra(EXTRA_VIDEO_URI));
    }

    @Override
    protected void onStart() {
        super.onStart();
        exoVideoPlayerView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with detachView in onPause, so the presenter reaches this activity only while it
        // is resumed.
        presenter.attachView(this);
        exoVideoPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        // Teardown runs in reverse of onResume: pause the player, detach the presenter, then call
        // super.
        exoVideoPlayerView.onPause();
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        exoVideoPlayerView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing activity drops the stored component and destroys the presenter. A
        // recreated activity finds the same component in getComponent.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(MediaPlayerScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Looks the component up by KEY. On a miss it builds one from the app component and a new
     * MediaPlayerScreenModule, then stores it for later lookups.
     */
    private MediaPlayerScreenComponent getComponent() {
        MediaPlayerScreenComponent component = (MediaPlayerScreenComponent)
                ComponentManager.get().getComponent(MediaPlayerScreenComponent.KEY);
        if (null == component) {
            component = DaggerMediaPlayerScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .mediaPlayerScreenModule(new MediaPlayerScreenModule())
                    .build();
            ComponentManager.get().putComponent(MediaPlayerScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String errorMessage) {
        Snackbar.make(viewRoot, errorMessage, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showNetworkError() {
        // Fixed text, not read from string resources.
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    /**
     * Bound to the close view in the view binding, so the button behaves like back.
     */
    @OnClick(R.id.close)
    void onCloseClicked() {
        onBackPressed();
    }

}
