/*
 * Shows one video's details and forwards the user's actions to a VideoDetailScreenPresenter, which
 * calls back through the View methods here. The presenter comes from a VideoDetailScreenComponent
 * stored in ComponentManager under a fixed key, so the same component is found again when the
 * activity is recreated. It is removed, and the presenter destroyed, only when the activity is
 * really finishing. The view is attached in onResume and detached in onPause. Sharing and emailing
 * open other screens for a result. Every way out returns the presenter's updated video, if any, so
 * the caller can refresh it.
 */
package com.dorrora.android.ui.screens.library.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.library.detail.di.DaggerVideoDetailScreenComponent;
import com.dorrora.android.ui.screens.library.detail.di.VideoDetailScreenComponent;
import com.dorrora.android.ui.screens.library.detail.di.VideoDetailScreenModule;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.dorrora.android.ui.widgets.FieldView;

import java.util.ArrayList;

import javax.inject.Inject;

@Deprecated
@SuppressWarnings("deprecation")
public class VideoDetailScreenActivity extends BaseScreenActivity
    implements VideoDetailScreenPresenter.View {
  /**
   * Used directly as the Snackbar duration in milliseconds, so messages stay up for five seconds.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;
  private static final String EXTRA_VIDEO = "EXTRA_VIDEO";
  /**
   * Same value as the email request code passed in doEmailVideo and checked in onActivityResult.
   */
  public static final int EMAIL_CREATED = 602;

  @Inject VideoDetailScreenPresenter presenter;

  @BindView(R.id.view_root)
  View viewRoot;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.thumbnail)
  ImageView thumbnailView;

  @BindView(R.id.title)
  TextView titleView;

  @BindView(R.id.created_date)
  FieldView createdDateField;

  @BindView(R.id.share_link)
  RelativeLayout shareVideoLinkLayout;

  @BindView(R.id.email_video)
  View createEmail;

  @BindView(R.id.save_video)
  RelativeLayout saveVideoLayout;

  @BindView(R.id.state)
  TextView videoState;

  @BindView(R.id.play_button)
  View playButton;

  @BindView(R.id.progress)
  View progress;

  @BindView(R.id.submit_approval_btn)
  Button submitApprovalBtn;

  @BindView(R.id.share_icon)
  ImageView shareIcon;

  @BindView(R.id.save_icon)
  ImageView saveIcon;

  @BindView(R.id.email_icon)
  ImageView emailIcon;

  /**
   * Video is passed as a Serializable extra and read back in getComponent when the component is
   * first built.
   */
  public static Intent createLaunchIntent(Context context, Video video) {
    Intent intent = new Intent(context, VideoDetailScreenActivity.class);
    intent.putExtra(EXTRA_VIDEO, video);
    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request 601 is the share-via-link screen. The result is passed upward only when that screen
    // returned a message; OK with no message leaves this screen open.
    if (requestCode == 601 && resultCode == RESULT_OK && data != null) {
      if (data.getSerializableExtra("EXTRA_MESSAGE") != null) {
        Message message = (Message) data.getSerializableExtra("EXTRA_MESSAGE");
        Intent i = new Intent();
        if (presenter.getUpdatedVideo() != null) {
          i.putExtra(EXTRA_VIDEO, presenter.getUpdatedVideo());
        }
        i.putExtra("EXTRA_MESSAGE", message);
        setResult(RESULT_OK, i);
        finish();
      }
    }
    // Request 602 is the email screen. Any OK result finishes this screen with the updated video,
    // and data is not needed.
    if (requestCode == 602 && resultCode == RESULT_OK) {
      Intent i = new Intent();
      if (presenter.getUpdatedVideo() != null) {
        i.putExtra(EXTRA_VIDEO, presenter.getUpdatedVideo());
      }
      setResult(RESULT_OK, i);
      finish();
    }
  }

  /**
   * Back still passes the updated video, but with RESULT_CANCELED, so the caller can tell a plain
   * exit from a completed share or email.
   */
  @Override
  public void onBackPressed() {
    Intent i = new Intent();
    if (presenter.getUpdatedVideo() != null) {
      i.putExtra(EXTRA_VIDEO, presenter.getUpdatedVideo());
    }
    setResult(RESULT_CANCELED, i);
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_detail);

    // Injection runs before anything touches presenter. presenter.initialise is left until after
    // the views are bound and set up.
    getComponent().inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Video Details");
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // icons setup
    createdDateField.setTitle("Created Date:");
    shareIcon.setImageResource(R.drawable.ic_share_white_24dp);
    shareIcon.setColorFilter(getResources().getColor(R.color.md_grey_600));
    saveIcon.setImageResource(R.drawable.ic_file_download_white_24dp);
    saveIcon.setColorFilter(getResources().getColor(R.color.md_grey_600));
    emailIcon.setImageResource(R.drawable.ic_send_white_24dp);
    emailIcon.setColorFilter(getResources().getColor(R.color.md_grey_600));
    submitApprovalBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        v.setEnabled(false); //To disable button immediately
        // cancelPendingInputEvents exists only from KitKat on. It drops taps already queued, so a
        // fast double tap cannot submit twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          v.cancelPendingInputEvents();
        }
        presenter.onSubmitApprovalButtonClick();

      }
    });
    presenter.initialise();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Attaching in onResume and detaching in onPause means the presenter only calls back while the
    // screen is in the foreground.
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

    // On a configuration change isFinishing is false, so the component and presenter survive and
    // are picked up again by getComponent.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(VideoDetailScreenComponent.KEY);
      presenter.destroy();
    }
  }

  /**
   * Returns the stored component if one exists. Otherwise it builds one from the video in the
   * launch intent and stores it, so the extra is read only on first creation.
   */
  private VideoDetailScreenComponent getComponent() {
    VideoDetailScreenComponent component =
        (VideoDetailScreenComponent)
            ComponentManager.get().getComponent(VideoDetailScreenComponent.KEY);

    // if component has not been created
    if (component == null) {

      // get intent extras
      Video video = (Video) getIntent().getSerializableExtra(EXTRA_VIDEO);

      // build the component
      component =
          DaggerVideoDetailScreenComponent.builder()
              .appComponent(ComponentManager.get().getAppComponent())
              .videoDetailScreenModule(new VideoDetailScreenModule(video))
              .build();

      // store the component
      ComponentManager.get().putComponent(VideoDetailScreenComponent.KEY, component);
    }

    return component;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // Routing the toolbar's up arrow through onBackPressed makes it set the same result as the
      // system back button.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void showState(String state) {
    // Null means not yet submitted: the submit button is offered and share/email are disabled and
    // dimmed. For example, "rejected" shows "State: Rejected", shows and enables the button
    // relabelled "Resubmit for approval", and disables share/email. "submitted" hides the button
    // and also disables them. Any other value, such as "approved", hides the button and leaves
    // share/email enabled at full opacity.
    if( state != null) {
      if ("submitted".equals(state)) {
        videoState.setText(String.format("State: %s", "Submitted for approval"));
      } else {
        videoState.setText(String.format("State: %s", upperCaseFirstChar(state)));
      }

      submitApprovalBtn.setVisibility((state != null && "rejected".equals(state)) ? View.VISIBLE : View.GONE);
      submitApprovalBtn.setEnabled(state != null && "rejected".equals(state));
      boolean show = "submitted".equals(state) || "rejected".equals(state);
      shareVideoLinkLayout.setEnabled(!show);
      createEmail.setEnabled(!show);
      shareVideoLinkLayout.setAlpha(show ? .5f : 1f);
      createEmail.setAlpha(!show ? 1f : .5f);
      if ("rejected".equals(state)) {
        submitApprovalBtn.setText("Resubmit for approval");
      }
    }
    else {
      videoState.setText("State: Not submitted");
      submitApprovalBtn.setEnabled(true);
      submitApprovalBtn.setVisibility(View.VISIBLE);
      shareVideoLinkLayout.setEnabled(false);
      createEmail.setEnabled(false);
      shareVideoLinkLayout.setAlpha(.5f);
      createEmail.setAlpha(.5f);
    }
  }

  /**
   * Expects at least one character. Capitalises the first letter and lowercases the rest, so
   * "APPROVED" and "approved" both become "Approved".
   */
  private String upperCaseFirstChar(String state) {
    return state.substring(0, 1).toUpperCase() + state.substring(1).toLowerCase();
  }

  @Override
  public void showError(String error) {
    Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
  }

  @Override
  public void showMessage(String message) {
    Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
  }

  @Override
  public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
  }

  @Override
  public void showThumbnail(String url) {
    Glide.with(this)
        .load(url)
        .apply(new RequestOptions().placeholder(R.drawable.placeholder_thumbnail))
        .into(thumbnailView);
  }

  @Override
  public void showTitle(String title) {
    titleView.setText(title);
  }

  @Override
  public void showCreatedData(String date) {
    createdDateField.setValue(date);
  }

  @OnClick(R.id.thumbnail)
  void onThumbnailClicked() {
    presenter.playVideo();
  }

  @Override
  public void doPlayVideo(String videoUrl, String thumbnailUrl) {
    startActivity(MediaPlayerScreenActivity.createLaunchIntent(this, videoUrl, thumbnailUrl));
  }

  @OnClick(R.id.share_link)
  void onShareLink() {
    presenter.shareViaLink();
  }

  @OnClick(R.id.save_video)
  void onSaveVideo() {
    // Saving needs both storage permissions. If either is missing, both are requested and saving
    // continues only from the listener's grant callback.
    if (hasReadStoragePermissions() && hasWriteStoragePermissions()) {
      presenter.saveVideo();
    } else {
      TedPermission tedPermission =
          new TedPermission(this)
              .setPermissions(
                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE)
              .setPermissionListener(setPermissionlistener)
              .setDeniedMessage(
                  "If you reject this permission, you cannot download videos from Dorrora\n\nPlease turn on permissions at [Setting] > [Permission]");
      tedPermission.check();
    }
  }

  /**
   * On denial nothing is done here; the denied message set on the request is what the user sees.
   */
  private PermissionListener setPermissionlistener =
      new PermissionListener() {

        @Override
        public void onPermissionGranted() {
          presenter.saveVideo();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        }
      };

  @OnClick(R.id.email_video)
  void onEmailVideo() {
    presenter.emailVideo();
  }

  private boolean hasReadStoragePermissions() {
    return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED);
  }

  private boolean hasWriteStoragePermissions() {
    return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED);
  }

  @Override
  public void doShareViaLink(Video video) {
    // Started for result 601 so that onActivityResult can pass the created message back up the
    // activity chain.
    startActivityForResult(ShareViaLinkScreenActivity.createLaunchIntentByVideo(this, video), 601);
  }

  @Override
  public void showLoadingVideoData(boolean loading) {
    // Play button and progress indicator are mutually exclusive, so only one is ever visible.
    if (loading) {
      playButton.setVisibility(View.GONE);
      progress.setVisibility(View.VISIBLE);
    } else {
      playButton.setVisibility(View.VISIBLE);
      progress.setVisibility(View.GONE);
    }
  }

  @Override
  public void doEmailVideo(Video video) {
    // Started for result 602; an OK result closes this screen and returns the updated video.
    startActivityForResult(EmailScreenActivity.createLaunchIntent(this, video), 602);
  }

  @Override
  public void hideCreateEmail() {
    createEmail.setVisibility(View.GONE);
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {}
}
