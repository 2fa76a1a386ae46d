/*
 * Drives the video detail screen for one `Video` given at construction. `initialise` fills the
 * screen from that object. Play and save first refetch the video, then act on its current encoding
 * state. Share and email hand the stored object straight to the view. A successful approval
 * submission writes a locally built approval record into the stored video and exposes it through
 * `getUpdatedVideo`.
 */
package com.dorrora.android.ui.screens.library.detail;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.features.Features;
import com.dorrora.android.api.path.scripts.ContentApproval;
import com.dorrora.android.api.path.scripts.SubmitApprovalRequest;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.path.video.VideoContainer;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.download.FileDownloader;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;

import java.util.Locale;

import org.apache.commons.lang3.Validate;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class VideoDetailScreenPresenterImpl extends BasePresenter<VideoDetailScreenPresenter.View>
    implements VideoDetailScreenPresenter {

  private final View view;
  private final NetworkMonitor networkMonitor;
  private final Video video;
  private final VideosApi videosApi;
  private final MixpanelController mixpanelController;
  private final FileDownloader fileDownloader;
  private Features features;
  private boolean isVideoApproval;
  private DateTimeFormatter dtfOutput;
  private Video updatedVideo;

  public VideoDetailScreenPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor,
      @NonNull Video video, @NonNull VideosApi videosApi,
      @NonNull MixpanelController mixpanelController, UserPersistence persistence,
      @NonNull FileDownloader fileDownloader) {
    // The view must also implement `GatedView`; otherwise this cast throws during construction.
    super((GatedView) view);

    this.view = Validate.notNull(view);
    this.networkMonitor = Validate.notNull(networkMonitor);
    this.video = Validate.notNull(video);
    this.videosApi = Validate.notNull(videosApi);
    this.mixpanelController = Validate.notNull(mixpanelController);
    this.fileDownloader = Validate.notNull(fileDownloader);

    // The pattern gives an abbreviated month name, a two-digit day, a four-digit year, then a
    // 12-hour time with an AM/PM marker.
    dtfOutput = DateTimeFormat.forPattern("MMM dd, yyyy, h:mma");
    dtfOutput.withLocale(Locale.getDefault());
    // Feature flags are read once here, so flag changes after construction do not affect the email
    // control.
    features = persistence.getFeatures();
    // A user without an abilities object is treated as lacking video approval.
    isVideoApproval = persistence.getUserInfo().getUser().getAbilities() == null ? false :
        persistence.getUserInfo().getUser().getAbilities().isVideoApproval();
  }

  @Override
  public void initialise() {
    view.showThumbnail(video.getThumbnailUrl());
    view.showTitle(video.getTitle());
    // A video with no content approval passes null to `showState`.
    view.showState(video.getContentApproval() == null ? null : video.getContentApproval().getState());
    try {
      // createdAt is a Unix timestamp in seconds
      long timestamp = Long.parseLong(video.getCreatedAt());
      // Seconds are converted to milliseconds; for example, a string of 90 becomes 90000 ms. A
      // null or non-numeric string is caught below, so only the date is skipped and the email
      // check still runs.
      final DateTime dt = new DateTime(timestamp * 1000);
      view.showCreatedData(dtfOutput.print(dt));
    } catch (Exception e) {
      Timber.e(e, "Error parsing create date");
    }
    if (!features.isEmails()){
      view.hideCreateEmail();
    }
  }

  @Override
  public void playVideo() {
    // When offline, no request is made and only an error is shown.
    if (networkMonitor.isDeviceOnline()) {
      // The loading indicator turns on at subscription and off after either success or error.
      registerDisposable(videosApi.getVideo(video.getId())
          .doOnSubscribe(disposable -> view.showLoadingVideoData(true))
          .doAfterTerminate(() -> view.showLoadingVideoData(false))
          .doOnSuccess(videoContainer -> {
            // This local copy shadows the field and is used only for the state and playback
            // checks; the stored `video` stays unchanged.
            final Video video = videoContainer.getVideo();
            view.showState(video.getContentApproval() == null ? null : video.getContentApproval().getState());
            // Only the exact strings "encoding" and "failed" block playback; any other state,
            // including null, plays.
            if ("encoding".equals(video.getZencoderJobState()))
              view.showMessage("Video still encoding");
            else if ("failed".equals(video.getZencoderJobState()))
              view.showMessage("Video encoding failed");
            else {
              mixpanelController.previewVideo();
              view.doPlayVideo(video.getMobileUrl(),video.getThumbnailUrl());
            }
          })
          .subscribe(new RestEventBiConsumer<VideoContainer, Throwable>() {
            @Override
            public void onError(Throwable error) {
              Timber.e(error, "Error getting video data");
              view.showError("Error getting video data");
            }
          }));
    } else {
      view.showError("No internet connection");
    }
  }

  @Override
  public void shareViaLink() {
    view.doShareViaLink(video);
  }

  @Override
  public void saveVideo() {
    if (networkMonitor.isDeviceOnline()) {
      // Follows the same fetch and encoding checks as `playVideo`, but hands a ready video to the
      // downloader instead.
      registerDisposable(videosApi.getVideo(video.getId())
          .doOnSubscribe(disposable -> view.showLoadingVideoData(true))
          .doAfterTerminate(() -> view.showLoadingVideoData(false))
          .doOnSuccess(videoContainer -> {
            final Video video = videoContainer.getVideo();
            view.showState(video.getContentApproval() == null ? null : video.getContentApproval().getState());
            if ("encoding".equals(video.getZencoderJobState()))
              view.showMessage("Video still encoding");
            else if ("failed".equals(video.getZencoderJobState()))
              view.showMessage("Video encoding failed");
            else {
              fileDownloader.download(video);
            }
          })
          .subscribe(new RestEventBiConsumer<VideoContainer, Throwable>() {
            @Override
            public void onError(Throwable error) {
              Timber.e(error, "Error getting video data");
              view.showError("Error getting video data");
            }
          }));
    } else {
      view.showError("No internet connection");
    }
  }

  @Override
  public void emailVideo() {
    view.doEmailVideo(video);
  }

  @Override
  public void onSubmitApprovalButtonClick() {
    SubmitApprovalRequest submitApprovalRequest = new SubmitApprovalRequest();
    // A non-numeric id throws `NumberFormatException` here, before any request is sent.
    submitApprovalRequest.setContentId(Long.parseLong(video.getId()));
    submitApprovalRequest.setContentType("Video");

    registerDisposable(videosApi.submitVideo(submitApprovalRequest).subscribe(
        response -> {
          view.showState("submitted");
          // The approval record is built from the request rather than the response, so it only
          // reflects what was submitted.
          ContentApproval contentApproval = new ContentApproval();
          contentApproval.setApproverId(submitApprovalRequest.getContentId());
          contentApproval.setState("submitted");
          contentApproval.setContentType(submitApprovalRequest.getContentType());
          contentApproval.setContentId(submitApprovalRequest.getContentId());
          // Mutating the stored video means later share and email calls pass it with the submitted
          // state.
          video.setContentApproval(contentApproval);
          updatedVideo = video;
        },
        error -> {
          Timber.e(error, "Error getting video data");
          view.showError("Error getting video data");
        })
    );
  }

  @Override
  public Video getUpdatedVideo() {
    // Null until an approval submission has succeeded; afterwards it is the same object as the
    // stored video.
    return updatedVideo;
  }
}
