/*
 * Shows the details of one library item passed in the launch intent, and acts as the view side of
 * ContentDetailScreenPresenter. onCreate binds the views, builds the Dagger component from the
 * intent's Content, wires buttons to presenter calls and renders the content through bind. The
 * presenter is attached in onResume and detached in onPause, and calls back into this activity to
 * show, hide or refresh parts of the screen. Play, download and recording actions first check
 * runtime permissions or the installed YouTube app, then start other screens or the download
 * service. Leaving through the Up button or Back returns the presenter's current Content as the
 * result.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Itemable;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.download.VideoDownloadService;
import com.dorrora.android.ui.OnOneClickListener;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.library.contentdetail.di.ContentDetailScreenComponent;
import com.dorrora.android.ui.screens.library.contentdetail.di.ContentDetailScreenModule;
import com.dorrora.android.ui.screens.library.contentdetail.di.DaggerContentDetailScreenComponent;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ContentDetailScreenActivity extends BaseScreenActivity
    implements ContentDetailScreenPresenter.View {

  /**
   * Request code constant for this screen; nothing in this class reads it.
   */
  public static final int CONTENT_DETAILS_CARD = 900;
  /**
   * Extra key under which a Serializable Content travels, both in the launch intent and in the
   * result intent built by setResult(Content).
   */
  public static final String EXTRA_CONTENT = "EXTRA_CONTENT";

  /**
   * Builds the intent that opens this screen for the given content, which must be Serializable
   * since it is stored with putExtra.
   */
  public static Intent createLaunchIntent(@NotNull Context context, @NotNull Content content) {
    Intent intent = new Intent(context, ContentDetailScreenActivity.class);
    intent.putExtra(EXTRA_CONTENT, content);
    return intent;
  }

  @BindView(R.id.thumbnail) ImageView thumbnail;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.author) TextView author;
  @BindView(R.id.tags) TextView tags;
  @BindView(R.id.green_screen_title) TextView greenScreenTitle;
  @BindView(R.id.activity_overview_btn) MaterialButton activityOverviewBtn;
  @BindView(R.id.content_type_label) TextView contentTypeLabel;
  @BindView(R.id.manage_tags_btn) MaterialButton manageTagsBtn;
  @BindView(R.id.app_bar) AppBarLayout appbar;
  @BindView(R.id.content_state) TextView contentState;
  @BindView(R.id.no_thumb_icon) ImageView noThumbIcon;
  @BindView(R.id.reject_text_wrapper) LinearLayout rejectBlock;
  @BindView(R.id.reject_text) TextView rejectText;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.share_fab_button) FloatingActionButton shareButton;
  @BindView(R.id.submit_approval_btn) MaterialButton submitApprovalBtn;
  @BindView(R.id.set_team_access_btn) MaterialButton setTeamAccessBtn;
  @BindView(R.id.video_play_btn) AppCompatImageView videoPlayBtn;
  @BindView(R.id.use_video_as_bg_btn) MaterialButton useVideoAsBgBtn;
  @BindView(R.id.use_thumbnail_as_bg_btn) MaterialButton useThumbnailAsBgBtn;
  @Inject ContentDetailScreenPresenter presenter;
  /**
   * Holds the download menu entry once the options menu has been inflated, so it can be hidden for
   * hyperlinks.
   */
  private MenuItem item;
  /**
   * Listener for the camera and audio request; on grant it asks the presenter to start recording,
   * and a denial does nothing here because TedPermission shows its own denied message.
   */
  private PermissionListener recordPermissionlistener = new PermissionListener() {
    @Override
    public void onPermissionGranted() {
      presenter.onRecordingRequested();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

    }
  };

  /**
   * Listener for the storage request made by the download menu action; on grant it retries the
   * download through the presenter, and a denial does nothing.
   */
  private PermissionListener setPermissionlistener = new PermissionListener() {
    @Override
    public void onPermissionGranted() {
      presenter.onDownloadClick();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

    }
  };

  /**
   * Fills the green-screen button label, for example title "Video" gives "Use This Video as a
   * Background".
   */
  @Override
  public void setGsTitle(String title) {
    useVideoAsBgBtn.setText(String.format("Use This %s as a Background", title));
  }

  @Override
  public void hideVideoAndImageOptions() {
    greenScreenTitle.setVisibility(View.GONE);
    useThumbnailAsBgBtn.setVisibility(View.GONE);
    useVideoAsBgBtn.setVisibility(View.GONE);
    shareButton.hide();
  }

  @Override
  public void hideVideoOptions() {
    useThumbnailAsBgBtn.setVisibility(View.GONE);
    shareButton.hide();
  }

  private boolean hasCameraPermissions() {
    return (ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
  }

  private boolean hasAudioPermissions() {
    return (ContextCompat.checkSelfPermission(
        this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_content_detail);
    // ButterKnife must bind before getComponent runs, because getComponent sets the toolbar title
    // and would otherwise touch a null field.
    ButterKnife.bind(this);
    // Injection has to happen before any listener or bind call below reaches the presenter.
    getComponent().inject(this);
    // The toolbar becomes the action bar only after its title was set in getComponent.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    manageTagsBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        // Reads the content again from the launch intent on each click, so the tag screen starts
        // from the tags the item had when this screen opened, not from later presenter changes.
        Content content =
            (Content) ContentDetailScreenActivity.this.getIntent().getSerializableExtra(EXTRA_CONTENT);
        openTags(ContentDetailScreenActivity.this.getSelectedTags(content), content);
      }
    });

    activityOverviewBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        presenter.activityOverviewBtnClick();
      }
    });

    setTeamAccessBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        presenter.setTeamAccessBtnClick();
      }
    });

    useVideoAsBgBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        presenter.useVideoAsBgBtnClick();
      }
    });

    useThumbnailAsBgBtn.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        presenter.useThumbnailAsBgBtnClick();
      }
    });

    shareButton.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        presenter.shareBtnClick();
      }
    });

    // bind runs only when the intent carries content; without it the views keep their layout
    // defaults.
    if (getIntent().getSerializableExtra(EXTRA_CONTENT) != null) {
      bind((Content) getIntent().getSerializableExtra(EXTRA_CONTENT));
    }

    submitApprovalBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disables the button straight away and drops queued touches so a fast double tap cannot
        // submit the item for approval twice.
        v.setEnabled(false);
        // cancelPendingInputEvents exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
          v.cancelPendingInputEvents();
        }
        presenter.onSubmitApprovalButtonClick();
      }
    });
  }

  @Override
  public void openShareViaLinkScreen(Content content) {
    // Offers two share routes in a bottom sheet; each starts its screen for a result (601 for a
    // link, 602 for email) and then closes the sheet.
    BottomSheetDialog dialog = new BottomSheetDialog(this);
    View sheetView = getLayoutInflater().inflate(R.layout.fragment_share_options_bottom_sheet, null);

    sheetView.findViewById(R.id.create_link).setOnClickListener(v -> {
      startActivityForResult(
          ShareViaLinkScreenActivity.createLaunchIntent(this, content),
          601);
      dialog.dismiss();
    });

    sheetView.findViewById(R.id.send_email).setOnClickListener(v -> {
      // The email screen expects a video model, so the content is converted with
      // ShareViaLinkScreenActivity.contentToVideo before launching.
      startActivityForResult(
          EmailScreenActivity.createLaunchIntent(
              this, ShareViaLinkScreenActivity.contentToVideo(content)),
          602);
      dialog.dismiss();
    });

    dialog.setContentView(sheetView);
    dialog.show();
  }

  @Override
  public void showMessage(String message) {
    // The button only serves as an anchor from which Snackbar finds a parent view to show in.
    Snackbar.make(useThumbnailAsBgBtn, message, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Builds the screen's Dagger component with the content from the intent, which is null when no
   * content was passed, and gives the toolbar its title when content exists.
   */
  private ContentDetailScreenComponent getComponent() {
    Content content = null;

    if (getIntent().getSerializableExtra(EXTRA_CONTENT) != null) {
      content = (Content) getIntent().getSerializableExtra(EXTRA_CONTENT);
      toolbar.setTitle(R.string.item_details);
    }
    ArrayList<Integer> selectedTags = new ArrayList<>();
    if (getIntent().getExtras() != null && getIntent().getExtras()
        .getIntegerArrayList("ids") != null) {
      selectedTags = getIntent().getExtras().getIntegerArrayList("ids");
    }
    return DaggerContentDetailScreenComponent.builder()
        .appComponent(ComponentManager.get().getAppComponent())
        .contentDetailScreenModule(new ContentDetailScreenModule(content))
        .build();
  }

  @Override protected void onResume() {
    super.onResume();
    // The presenter may only call back into the view between this attach and the detach in
    // onPause.
    presenter.attachView(this);
  }

  @Override
  public void enableManageTags(boolean enable) {
    manageTagsBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  @Override protected void onPause() {
    presenter.detachView();
    super.onPause();
  }

  /**
   * Collects the ids of the content's tags in their list order, giving an empty list for null
   * content, to preselect them on the tag filter screen.
   */
  private ArrayList<Integer> getSelectedTags(Content content) {
    if (content == null) return new ArrayList<>();
    ArrayList<Integer> tagIds = new ArrayList<>();
    for (Tag tag : content.getTags()) {
      tagIds.add(tag.getId());
    }
    return tagIds;
  }

  private boolean hasReadStoragePermissions() {
    return (ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
  }

  private boolean hasWriteStoragePermissions() {
    return (ContextCompat.checkSelfPermission(
        this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Up navigation and download are handled here; every other item goes to the superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Hands the presenter's current content back as the result so the caller sees changes such
        // as edited tags.
        setResult(presenter.getContent());
        finish();
        return true;
      case R.id.actionDownload:
        // Downloading needs both read and write storage access; if either is missing,
        // TedPermission asks for both and the grant listener retries the download.
        if (hasReadStoragePermissions() && hasWriteStoragePermissions()) {
          presenter.onDownloadClick();
        } else {
          new TedPermission(this)
              .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE)
              .setPermissionListener(setPermissionlistener)
              .setDeniedMessage(
                  "If you reject this permission, you cannot download videos from Dorrora\n\n"
                      + "Please turn on permissions at [Setting] > [Permission]")
              .check();
        }

        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Starts the download service with a file name made from the content title with spaces turned
   * into underscores, for example "Team Intro" becomes "Team_Intro", then opens the system
   * downloads list.
   */
  @Override
  public void startDownloadContent(String url) {
    try {

      startService(VideoDownloadService.getVideoDownloadServiceIntent(this, url,
          ((Content) ContentDetailScreenActivity.this
              .getIntent()
              .getSerializableExtra(EXTRA_CONTENT)).getTitle().replaceAll(" ", "_")));
      startActivity(
          new Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets RESULT_OK with the given content under EXTRA_CONTENT; called on every bind and again on
   * exit, so the last call decides what the caller receives.
   */
  private void setResult(Content content) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_CONTENT, content);
    setResult(RESULT_OK, intent);
  }

  @Override public void onBackPressed() {
    setResult(presenter.getContent());
    finish();
  }

  /**
   * Opens the tag filter with the current tag ids preselected; its result comes back in
   * onActivityResult under request code 11002.
   */
  private void openTags(ArrayList<Integer> selectedTagsIds, Content content) {
    Intent intent = FilterTagsScreenActivity.createLaunchIntent(this, selectedTagsIds, content);
    startActivityForResult(intent, 11002);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the tag filter result is handled; results from the share screens (601, 602) are ignored
    // here.
    if (requestCode == 11002) {
      if (resultCode == Activity.RESULT_OK) {
        // The tag screen returns the chosen tags under "selected_tags"; the presenter applies them
        // and later calls updateTags.
        ArrayList<Tag> selected_tags = (ArrayList<Tag>) data.getExtras().get("selected_tags");
        presenter.changeContentTags(selected_tags);
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {

    // The menu is inflated unless the passed content's itemable state is "error", so items in
    // error get no menu actions; no content at all still gets the menu.
    if (getIntent().getSerializableExtra(EXTRA_CONTENT) == null
        || !"error".equals(((Content) getIntent().getSerializableExtra(EXTRA_CONTENT)).getItemable()
        .getState())) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.menu_activity_details_card, menu);
      Utils.changeMenuItemsColor(menu, this);
      item = menu.findItem(R.id.actionDownload);
      // Hyperlinks have no file to fetch, so the download action is hidden for them.
      if (getIntent().getSerializableExtra(EXTRA_CONTENT) != null && "hyperlink".equals(
          ((Content) getIntent().getSerializableExtra(EXTRA_CONTENT)).getContentType())) {
        item.setVisible(false);
      }
      return super.onCreateOptionsMenu(menu);
    } else {
      return super.onCreateOptionsMenu(menu);
    }
  }

  /**
   * Pulls the video id out of a YouTube address, accepting youtu.be short forms and youtube.com
   * watch, v/, embed and user paths, with or without https, www or m.; the id is group 1 and stops
   * at the first &, #, ? or newline, and null comes back for a null or non-matching url.
   */
  public String getVideoIdFromYoutubeUrl(String url) {
    if (url == null) {
      return null;
    }
    Pattern compiledPattern = Pattern.compile(
        "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)",
        Pattern.CASE_INSENSITIVE);
    Matcher matcher = compiledPattern.matcher(url);
    if (matcher.find()) {
      return matcher.group(1);
    } else {
      return null;
    }
  }

  @Override
  public void onPlayVideoBtnClick(Content content) {
    // Prefers the main url and falls back to the mobile url when the main one is null.
    String videoUrl = content.getItemable().getUrl();
    if (videoUrl == null) {
      videoUrl = content.getItemable().getMobileUrl();
    }
    String thumbUrl = content.getItemable().getThumbnailUrl();

    String videoId = getVideoIdFromYoutubeUrl(videoUrl);
    // When the url holds a YouTube id and the YouTube app is installed, the video opens there; if
    // starting it throws, the code falls through to the in-app player.
    if (videoId != null
        && getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
      try {
        startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
        return;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // With no playable url at all, the presenter is asked to load the content again by id and
    // nothing is played yet.
    if (videoUrl == null) {
      presenter.getContent(content.getId().longValue());
      return;
    }
    Intent playVideoIntent =
        MediaPlayerScreenActivity.createLaunchIntent(this, videoUrl, thumbUrl);
    startActivity(playVideoIntent);
  }

  /**
   * Guesses a MIME type from the url's file extension, for example a url ending in ".pdf" gives
   * "application/pdf"; a url with no known extension gives null.
   */
  public static String getMimeType(String url) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    if (extension != null) {
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    return type;
  }

  /**
   * Opens non-video content outside the app: YouTube hyperlinks go to the YouTube app when
   * installed, anything else goes through a chooser for ACTION_VIEW.
   */
  private void onThumbnailClick(Content content) {
    String videoId = getVideoIdFromYoutubeUrl(content.getItemable().getUrl());
    if ("hyperlink".equals(content.getContentType())
        && videoId != null
        && getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
      try {
        startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
        return;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Uri uri = Uri.parse(content.getItemable().getUrl());
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // With a known MIME type the data and type are set together so matching viewers are offered;
    // otherwise only the uri is set and the system infers the rest.
    String mime = ContentDetailScreenActivity.getMimeType(content.getItemable().getUrl());
    if (mime != null) {
      intent.setDataAndType(uri, mime);
    } else {
      intent.setData(uri);
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The chooser title names the content type, for example "Open document using:".
    startActivity(Intent.createChooser(intent, String.format("Open %s using:", content.getContentType())));
  }

  @Override public void bind(final Content content) {
    // Sets the result up front so leaving the screen returns this content even before the
    // presenter changes anything.
    setResult(content);

    title.setText(content.getTitle());

    //Media thumbnail and video
    if ("video".equals((content).getContentType())) {
      videoPlayBtn.setVisibility(View.VISIBLE);
      videoPlayBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onPlayVideoBtnClick(content);
        }
      });
    } else {

      String videoId = getVideoIdFromYoutubeUrl(content.getItemable().getUrl());
      Intent intent = getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");

      if ("hyperlink".equals(content.getContentType()) && videoId != null && intent != null) {
        videoPlayBtn.setVisibility(View.VISIBLE);
      } else {
        videoPlayBtn.setVisibility(View.GONE);
      }

      thumbnail.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onThumbnailClick(content);
        }
      });
    }

    // Created
    if (content.getCreatedAt() != 0L) {
      // createdAt holds seconds, so it is multiplied by 1000 to get the milliseconds Date expects;
      // the "dd MMMM yyyy" pattern with Locale.US gives a two-digit day, English month name and
      // four-digit year.
      SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
      try {
        String date = format.format(new Date(content.getCreatedAt() * 1000L));
        author.setText(String.format("%s by %s", date,
            content.getUser().getUserName()));
      } catch (Exception e) {
        e.printStackTrace();
        author.setText(String.format("%s",
            content.getUser().getUserName()));
      }
    } else {
      author.setText(String.format("%s",
          content.getUser().getUserName()));
    }

    // Tags
    if (content.getTags() != null && content.getTags().size() > 0) {
      tags.setText(content.tagsToString());
    } else {
      tags.setText(null);
    }

    // The state label is non-null only for videos; its level chooses both the badge icon and which
    // branch below styles the state text.
    String itemState = getState(content);
    int stateLevel = getStateLevel(itemState);
    // The rejection note is shown only for declined items whose approval carries a non-blank
    // message, trimmed before display.
    if ("Declined".equals(itemState)) {
      //check reject text
      if (content.getItemable().getContentApproval() != null &&
          content.getItemable().getContentApproval().getMessage() != null &&
          !content.getItemable().getContentApproval().getMessage().trim().isEmpty()) {

        rejectBlock.setVisibility(View.VISIBLE);
        rejectText.setText(content.getItemable().getContentApproval().getMessage().trim());
      } else {
        rejectBlock.setVisibility(View.GONE);
      }
    } else {
      rejectBlock.setVisibility(View.GONE);
    }

    // Videos whose level is 1 to 3 (Unapproved, Pending, Declined) get the badge with the
    // level-list icon; level 4 covers every other label, including null.
    if ("video".equals(content.getContentType()) && stateLevel != 4) {
      contentState.setBackgroundResource(R.drawable.state_item_bg);
      contentState.setTextColor(Color.BLACK);
      contentState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.state_items_level_list, 0, 0, 0);
      contentState.getCompoundDrawables()[0].setLevel(stateLevel);
      contentState.setText(itemState);
    } else if ("Error".equals(itemState)) {
      contentState.setTextColor(Color.WHITE);
      contentState.setBackgroundResource(R.drawable.state_item_error_bg);
      contentState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      contentState.setText("Error");
    } else {
      // All remaining cases show the activity count, using the singular string for exactly one and
      // the plural resource for other counts, for example 3 gives the "activities" plural filled
      // with 3.
      contentState.setTextColor(Color.WHITE);
      contentState.setBackground(null);
      contentState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      contentState.setText(content.getActivitiesCount() == 1 ? getResources().getString(R.string.one_activity) :
          String.format(getResources().getQuantityString(R.plurals.activities,
              content.getActivitiesCount()),
              content.getActivitiesCount()));
    }


    String imageUrl = null;

    // The animated play thumbnail is preferred over the still thumbnail; a null or empty value
    // counts as missing.
    if (content.getItemable().getThumbnailPlayUrl() != null
        && !content.getItemable().getThumbnailPlayUrl().isEmpty()
    ) {
      imageUrl = content.getItemable().getThumbnailPlayUrl();
    } else if (content.getItemable().getThumbnailUrl() != null
        && !content.getItemable().getThumbnailUrl().isEmpty()
    ) {
      imageUrl = content.getItemable().getThumbnailUrl();
    }


    if (imageUrl != null) {

      if (imageUrl.startsWith("//")) {
        imageUrl = imageUrl.replace("//", "http://");
      }

      noThumbIcon.setVisibility(View.GONE);

      // GlidePalette is attached as the request listener and keyed by the url, with a placeholder
      // shown while the image loads.
      Glide.with(this)

          .load(imageUrl)
          .listener(GlidePalette.with(imageUrl))
          .apply(
              new RequestOptions()
                  .placeholder(R.drawable.placeholder_thumbnail)
                  .centerCrop()
          )
          .into(thumbnail);
    } else {
      // Without any thumbnail url, the image is cleared, a grey background is set, and the
      // no-thumbnail icon switches to the level for the content type.
      thumbnail.setImageDrawable(null);
      thumbnail.setBackgroundResource(R.color.md_grey_100);
      noThumbIcon.setImageLevel(contentTypeToInt(content.getContentType()));
      noThumbIcon.setVisibility(View.VISIBLE);
    }

    String fileExtension = "";
    if (content.getItemable() != null
        && ("document".equals(content.getContentType()) || "image".equals(content.getContentType()))
    ) {
      // Only documents and images append their file extension to the type label; other types show
      // just the type.
      fileExtension = content.getItemable().getFileExtension();
    }
    contentTypeLabel.setText(String.format("%s%s", content.getContentType(), fileExtension));
    ((LevelListDrawable) contentTypeLabel.getCompoundDrawables()[0]).setLevel(contentTypeToInt(content.getContentType()));
    // These listeners replace the ones set in onCreate, so after bind runs the two background
    // buttons use plain click listeners.
    useVideoAsBgBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.useVideoAsBgBtnClick();
      }
    });

    useThumbnailAsBgBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.useThumbnailAsBgBtnClick();
      }
    });
  }

  @Override
  public void showApprovalButton(boolean visible) {
    submitApprovalBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showShareButton(boolean visible) {
    if (visible) {
      shareButton.show();
    } else {
      shareButton.hide();
    }
  }

  /**
   * Starts recording at once when camera and microphone are both granted, and otherwise requests
   * them with recordPermissionlistener retrying on grant.
   */
  private void createVideo() {
    if (hasCameraPermissions() && hasAudioPermissions()) {
      presenter.onRecordingRequested();
    } else {
      new TedPermission(this)
          .setPermissions(
              Manifest.permission.CAMERA,
              Manifest.permission.RECORD_AUDIO
          )
          .setPermissionListener(recordPermissionlistener)
          .setDeniedMessage(
              "If you reject this permission, you cannot record a video with Dorrora\n\n"
                  + "Please turn on permissions at [Setting] > [Permission]")
          .check();
    }
  }

  /**
   * Opens the recording screen with the content and a from_details flag; without camera and audio
   * access it requests them and, on grant, calls itself again, which then passes the check.
   */
  @Override
  public void openRecordingScreen(Content content, String urlType) {
    if (hasCameraPermissions() && hasAudioPermissions()) {
      Intent intent = RecordingScreenActivity.createLaunchIntent(this);
      intent.putExtra("content", content);
      intent.putExtra("from_details", true);
      startActivity(intent);
    } else {
      new TedPermission(this)
          .setPermissions(
              Manifest.permission.CAMERA,
              Manifest.permission.RECORD_AUDIO
          )
          .setPermissionListener(
              new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                  openRecordingScreen(content, urlType);
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                }
              })
          .setDeniedMessage(
              "If you reject this permission, you cannot record a video with Dorrora\n\n"
                  + "Please turn on permissions at [Setting] > [Permission]")
          .check();
    }
  }

  /**
   * Turns a video's processing and approval state into a label: "encoding" and "error" win first,
   * a missing approval or approval state gives "Unapproved", and a finished item maps submitted,
   * rejected and approved to "Pending", "Declined" and its activity count; non-videos and other
   * combinations give null.
   */
  private String getState(Content content) {

    if (content == null || !"video".equals(content.getContentType())) return null;
    Itemable itemable = content.getItemable();

    if ("encoding".equals(itemable.getState())) {
      return "Encoding";
    }
    if ("error".equals(itemable.getState())) {
      return "Error";
    }

    if (itemable.getContentApproval() == null
        || itemable.getContentApproval().getState() == null) {
      return "Unapproved";
    }

    if ("finished".equals(itemable.getState())) {
      if ("submitted".equals(itemable.getContentApproval().getState())) {
        return "Pending";
      }
      if ("rejected".equals(itemable.getContentApproval().getState())) {
        return "Declined";
      }
      if ("approved".equals(itemable.getContentApproval().getState())) {
        return content.getActivitiesCount() == 1 ? getResources().getString(R.string.one_activity) :
            String.format(getResources().getQuantityString(R.plurals.activities,
                content.getActivitiesCount()),
                content.getActivitiesCount());
      }
    }
    return null;
  }

  /**
   * Maps a state label to a badge level: Unapproved 1, Pending 2, Declined 3, and 4 for everything
   * else, including null and the activity-count text.
   */
  private int getStateLevel(String itemState) {
    if ("Pending".equals(itemState)) {
      return 2;
    }
    if ("Declined".equals(itemState)) {
      return 3;
    }
    if ("Unapproved".equals(itemState)) {
      return 1;
    }
    return 4;
  }

  /**
   * Reads the drawable level for a content type from integer resources; any type other than
   * document, video or image, including null, uses the link level.
   */
  private int contentTypeToInt(String contentType) {
    if ("document".equals(contentType)) {
      return getResources().getInteger(R.integer.doc);
    }
    if ("video".equals(contentType)) {
      return getResources().getInteger(R.integer.video);
    }
    if ("image".equals(contentType)) {
      return getResources().getInteger(R.integer.image);
    }
    return getResources().getInteger(R.integer.link);
  }

  @Override
  public void updateTags(Content content) {
    // Tags
    if (content.getTags() != null && content.getTags().size() > 0) {
      tags.setText(content.tagsToString());
    } else {
      tags.setText(null);
    }
  }
}
