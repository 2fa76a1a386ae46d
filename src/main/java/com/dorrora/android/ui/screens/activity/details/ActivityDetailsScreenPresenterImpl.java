/*
 * Loads and shows one message's details for the details screen. initialise sends the thumbnail,
 * title and link state to the view, then calls refresh. refresh fetches the message details and
 * recipient lists in parallel and delivers them as one MessageOfRecipients. playVideo fetches the
 * video record and either reports its encoding state or asks the view to play it. openPage reuses
 * the link URL saved by initialise. Both refresh and playVideo check connectivity first and hand
 * their subscription to registerDisposable.
 */
package com.dorrora.android.ui.screens.activity.details;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.messages.MessageDetail;
import com.dorrora.android.api.path.messages.MessageOfRecipients;
import com.dorrora.android.api.path.messages.RecipientLists;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.path.video.VideoContainer;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class ActivityDetailsScreenPresenterImpl extends BasePresenter<ActivityDetailsScreenPresenter.View>
                                                implements ActivityDetailsScreenPresenter {

    private final View view;

    private final MessageApi messageApi;
    private final VideosApi videosApi;
    private final NetworkMonitor networkMonitor;
    /**
     * The message from the launch intent; its id keys both recipient requests, and its video's id
     * keys the video request.
     */
    private Message message;

    /**
     * Null until initialise runs, and still null afterwards when the message has no link; openPage
     * does nothing in either case.
     */
    private String linkUrl;

    public ActivityDetailsScreenPresenterImpl(@NonNull Message message,
                                              @NonNull View view,
                                              @NonNull NetworkMonitor networkMonitor,
                                              @NonNull MessageApi messageApi,
                                              @NonNull VideosApi videosApi) {
        // The view must also implement GatedView, or this cast throws ClassCastException during
        // construction.
        super((GatedView) view);

        // Validate.notNull throws NullPointerException for a null argument.
        this.message = Validate.notNull(message);
        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.messageApi = Validate.notNull(messageApi);
        this.videosApi = Validate.notNull(videosApi);
    }

    @Override
    public void initialise() {
        // The video's own thumbnail wins, and the message thumbnail is the fallback when there is
        // no video or it has no thumbnail URL; the result may still be null.
        String thumbnailUrl = message.getVideo() != null && message.getVideo().getThumbnailUrl() != null
                              ? message.getVideo().getThumbnailUrl()
                              : message.getThumbnailUrl();

        // A scheme-less URL starting with // gets http: in front, so the image loader receives a
        // full URL; other values, null included, pass unchanged.
        if (thumbnailUrl != null && thumbnailUrl.startsWith("//")) {
            thumbnailUrl = "http:" + thumbnailUrl;
        }

        // The link row is shown only when the message has a label, but the URL is passed to the
        // view either way.
        view.showLink(message.getLinkLabel() != null);
        linkUrl = message.getLinkUrl();
        view.showLinkUrl(linkUrl);
        view.showThumbnail(thumbnailUrl);
        view.showTitle(message.getSubject());
        // Runs last, so the static fields are on screen before the network call starts or the
        // offline error appears.
        refresh();
    }

    @Override
    public void refresh() {
        if (networkMonitor.isDeviceOnline()) {
            loadRecipientData();
        } else {
            view.showError("No internet connection");
        }
    }

    @Override
    public void showActivityList(String messageId) {
        view.doShowActivityList(messageId);
    }

    /**
     * zip waits for one item from each request and merges them. If either request fails, the whole
     * stream fails and the error consumer runs once. Both requests subscribe on io threads, so
     * they can be in flight at the same time.
     */
    private void loadRecipientData() {
        // doOnSubscribe comes before observeOn, so the spinner is shown on the subscribing thread;
        // the later steps and both consumers run on the main thread.
        registerDisposable(
                Observable.zip(messageApi.getMessageDetails(message.getId())
                                       .toObservable()
                                       .subscribeOn(Schedulers.io()),
                               messageApi.getRecipientLists(message.getId())
                                       .toObservable()
                                       .subscribeOn(Schedulers.io()),
                               new BiFunction<MessageDetail, RecipientLists, MessageOfRecipients>() {
                                   @io.reactivex.annotations.NonNull
                                   @Override
                                   public MessageOfRecipients apply(@io.reactivex.annotations.NonNull MessageDetail messageDetail,
                                                                    @io.reactivex.annotations.NonNull RecipientLists recipientLists) throws Exception {
                                       // Takes the message from the detail response and the
                                       // recipients from the list response; the presenter's own
                                       // message field is not updated.
                                       MessageOfRecipients result = new MessageOfRecipients();
                                       result.setMessage(messageDetail.getMessage());
                                       result.setRecipients(recipientLists.getRecipients());
                                       return result;
                                   }
                               })
                          .doOnSubscribe(disposable -> view.showLoading(true))
                          .observeOn(AndroidSchedulers.mainThread())
                          .doAfterTerminate(() -> view.showLoading(false))
                          .doOnError(new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  view.showLoading(false);
                              }
                          })
                          .subscribe(new Consumer<MessageOfRecipients>() {
                              @Override
                              public void accept(MessageOfRecipients messageOfRecipients) throws Exception {
                                  view.showMessageOfRecipients(messageOfRecipients);
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  // A failed request is logged and reported as one generic error;
                                  // the steps above have already hidden the spinner.
                                  Timber.e(throwable, "Error loading recipient data");
                                  view.showError("Error loading recipient data");
                              }
                          }));
    }

    @Override
    public void playVideo() {
        if (networkMonitor.isDeviceOnline()) {
            // Reads the message's video id, so the message must carry a video. The play button
            // becomes a spinner while the request runs and turns back when it ends either way.
            registerDisposable(videosApi.getVideo(message.getVideo().getId())
                                       .doOnSubscribe(disposable -> view.showLoadingVideoData(true))
                                       .doAfterTerminate(() -> view.showLoadingVideoData(false))
                                       .subscribe(new RestEventBiConsumer<VideoContainer, Throwable>() {
                                           @Override
                                           public void onSuccess(VideoContainer videoContainer) {
                                               Video video = videoContainer.getVideo();
                                               // Only the exact states "encoding" and "failed"
                                               // block playback; any other state, null included,
                                               // plays the mobile URL. Putting the literal first
                                               // keeps a null state from throwing.
                                               if ("encoding".equals(video.getZencoderJobState())) {
                                                   view.showMessage("Video still encoding");
                                               } else if ("failed".equals(video.getZencoderJobState())) {
                                                   view.showMessage("Video encoding failed");
                                               } else {
                                                   view.doPlayVideo(video.getMobileUrl(), video.getThumbnailUrl());
                                               }
                                           }

                                           @Override
                                           public void onError(Throwable throwable) {
                                               Timber.e(throwable, "Error getting video data");
                                               view.showError("Error getting video data");
                                           }
                                       }));

        } else {
            view.showError("No internet connection");
        }
    }

    @Override
    public void openPage() {
        if (linkUrl != null) {
            view.openPage(linkUrl);
        }
    }
}
