/*
 * Shows one sent message's details: its thumbnail, title, recipient list, password and expiration
 * date, and acts as the View half of a presenter pair. onCreate fetches or builds a cached DI
 * component to inject the presenter and binds the views. It then asks the presenter to push the
 * initial data and fills the password and expiration fields straight from the launch intent's
 * Message. The presenter is attached in onResume and detached in onPause. The cached component and
 * the presenter are torn down only when the activity is finishing, so a configuration change keeps
 * them. Presenter callbacks either update views or start other screens.
 */
package com.dorrora.android.ui.screens.activity.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.messages.MessageOfRecipients;
import com.dorrora.android.api.path.messages.Recipient;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.media.glide.GlideApp;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenActivity;
import com.dorrora.android.ui.screens.activity.details.di.ActivityDetailsScreenComponent;
import com.dorrora.android.ui.screens.activity.details.di.ActivityDetailsScreenModule;
import com.dorrora.android.ui.screens.activity.details.di.DaggerActivityDetailsScreenComponent;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.dorrora.android.ui.svg.SvgSoftwareLayerSetter;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter calls every show and do method here, and user actions such as menu taps and
 * thumbnail clicks go back to it as presenter calls.
 */
public class ActivityDetailsScreenActivity extends BaseScreenActivity implements ActivityDetailsScreenPresenter.View {

    /**
     * Intent extra key for the serialized Message; createLaunchIntent writes it, and both onCreate
     * and getComponent read it back.
     */
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final int SNACKBAR_TIMEOUT = 5000;

    @Inject
    ActivityDetailsScreenPresenter presenter;

    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.thumbnail) ImageView thumbnailView;
    @BindView(R.id.title) TextView titleView;

    @BindView(R.id.progress_bar) View progressBar;

    @BindView(R.id.recipient_list) RecyclerView recipientListView;

    @BindView(R.id.play_button) View playButton;
    @BindView(R.id.progress) View progress;

    @BindView(R.id.extra_info) View extraInfoLayout;
    @BindView(R.id.password) TextView password;
    @BindView(R.id.expiration_date) TextView expirationDate;

    /**
     * Glide builder for SVG thumbnails, built once in onCreate and reused by showThumbnail for
     * each URL ending in ".svg".
     */
    private RequestBuilder<PictureDrawable> requestBuilder;

    private RecipientAdapter adapter;

    /**
     * With no extra, onCreate hides the extra info block and getComponent passes a null message to
     * the component module.
     */
    public static Intent createLaunchIntent(Context context, Message message) {
        Intent intent = new Intent(context, ActivityDetailsScreenActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_details);
        // Injection must come before the adapter and the initialise call below, which both use the
        // presenter; setContentView must come before ButterKnife.bind so the bound views exist.
        getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Activity Details");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        //  Setup recipient list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recipientListView.setLayoutManager(layoutManager);
        recipientListView.setHasFixedSize(true);
        // The adapter is given the same presenter instance; showLink, showLinkUrl and both
        // recipient callbacks later feed this adapter.
        adapter = new RecipientAdapter(this, presenter);
        recipientListView.setAdapter(adapter);

        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        // Runs before the intent fields below are filled and before attachView in onResume; it
        // pushes the thumbnail, title and link state and starts the first recipient refresh.
        presenter.initialise();

        // These fields are filled from the launch intent at once. showMessageOfRecipients later
        // overwrites them with the refreshed copy.
        Message message = (Message) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            if (message.getPassword() != null && !message.getPassword().isEmpty()) {
                password.setVisibility(View.VISIBLE);
                password.setText(String.format("Password: %s", message.getPassword()));
            } else {
                password.setVisibility(View.GONE);
            }

            if (message.getExpiration() != null) {
                // %td is the two-digit day, %tb the locale's short month name and %tY the year.
                // Each conversion consumes its own argument, hence the date is
                // passed three times. The value must be a Date, Calendar, long or
                // TemporalAccessor, or format throws.
                expirationDate.setText(String.format("Expiration Date: %td %tb %tY",
                                                     message.getExpiration(),
                                                     message.getExpiration(),
                                                     message.getExpiration()));
                expirationDate.setVisibility(View.VISIBLE);
            } else {
                expirationDate.setVisibility(View.GONE);
            }

            // With no message in the intent, the whole block stays hidden. showMessageOfRecipients
            // never changes this visibility.
            extraInfoLayout.setVisibility(View.VISIBLE);
        } else {
            extraInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with detachView in onPause, so each resume attaches this instance again.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A configuration change destroys the activity without finishing it, and the cached
        // component is then kept for the new instance, which finds it in getComponent; only a real
        // exit removes it and destroys the presenter.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(ActivityDetailsScreenComponent.KEY);

            presenter.destroy();
        }
    }

    /**
     * Returns the component cached under KEY, or builds one from the app component and the
     * intent's Message and caches it. While a cached component exists, a recreated activity reuses
     * the Message it was first built with, not the one in its own intent.
     */
    private ActivityDetailsScreenComponent getComponent() {
        ActivityDetailsScreenComponent component = (ActivityDetailsScreenComponent) ComponentManager.get()
                .getComponent(ActivityDetailsScreenComponent.KEY);

        if (component == null) {
            Message message = (Message) getIntent().getSerializableExtra(EXTRA_MESSAGE);
            component = DaggerActivityDetailsScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .activityDetailsScreenModule(new ActivityDetailsScreenModule(message))
                    .build();

            ComponentManager.get().putComponent(ActivityDetailsScreenComponent.KEY, component);
        }

        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_details, menu);
        Utils.changeMenuItemsColor(menu, this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (itemId == R.id.activity_details_refresh) {
            // Re-fetches message details and recipients; the presenter shows an error instead when
            // the device is offline.
            presenter.refresh();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(String error) {
        // Errors and plain messages look the same: a long snackbar anchored on the root view.
        Snackbar.make(viewRoot, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showThumbnail(String url) {
        // The suffix test is case-sensitive and checks the end of the whole string, so "a.SVG" or
        // "a.svg?x=1" takes the bitmap path below; only that path sets a placeholder.
        if (url.endsWith(".svg")) {
            requestBuilder
                    .load(url)
                    .centerCrop()
                    .into(thumbnailView);
        } else {
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_thumbnail))
                    .into(thumbnailView);
        }
    }

    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showLoading(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageRecipients(List<Recipient> recipients) {
        // Replaces the whole recipient list in the adapter.
        adapter.setData(recipients);
    }

    @Override
    public void showMessageOfRecipients(MessageOfRecipients messageRecipients) {
        // Applies the refreshed message with the same rules as onCreate: the password shows only
        // when non-empty, the expiration only when non-null.
        adapter.setData(messageRecipients.getRecipients());
        if (messageRecipients.getMessage().getPassword() != null && !messageRecipients.getMessage().getPassword().isEmpty()) {
            password.setVisibility(View.VISIBLE);
            password.setText(String.format("Password: %s", messageRecipients.getMessage().getPassword()));
        } else {
            password.setVisibility(View.GONE);
        }

        if (messageRecipients.getMessage().getExpiration() != null) {
            expirationDate.setText(String.format("Expiration Date: %td %tb %tY",
                                                 messageRecipients.getMessage().getExpiration(),
                                                 messageRecipients.getMessage().getExpiration(),
                                                 messageRecipients.getMessage().getExpiration()));
            expirationDate.setVisibility(View.VISIBLE);
        } else {
            expirationDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void doShowActivityList(String messageId) {
        startActivity(ActivityListScreenActivity.createLaunchIntent(this, messageId));
    }

    /**
     * The view binding wires this click; hidePlayButton later replaces the handler on the same
     * view.
     */
    @OnClick(R.id.thumbnail)
    void onThumbnailClicked() {
        presenter.playVideo();
    }

    @Override
    public void doPlayVideo(String url, String thumbnailUrl) {
        startActivity(MediaPlayerScreenActivity.createLaunchIntent(this, url, thumbnailUrl));
    }

    @Override
    public void showLink(boolean visible) {
        adapter.showLink(visible);
    }

    @Override
    public void showLinkUrl(String url) {
        adapter.showLinkUrl(url);
    }

    @Override
    public void showLoadingVideoData(boolean loading) {
        // The button and the spinner swap, so exactly one of them shows during and after a video
        // data load.
        if (loading) {
            playButton.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePlayButton() {
        // Also swaps the thumbnail's click handler, so from then on taps call openPage instead of
        // playVideo.
        playButton.setVisibility(View.GONE);

        findViewById(R.id.thumbnail).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.openPage();
            }
        });
    }

    @Override
    public void openPage(String url) {
        // Hands the parsed URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
