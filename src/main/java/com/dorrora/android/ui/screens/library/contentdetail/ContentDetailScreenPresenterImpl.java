/*
 * Drives the content detail screen for a single content item. The constructor reads the current
 * user id and sets which options the view shows, based on the content type and its approval state.
 * Click handlers either open other screens with a serialized copy of the content, or call the
 * tags, videos and contents APIs through Rx streams whose disposables are registered with
 * BasePresenter. Successful tag or approval changes replace or alter the held content and set a
 * flag, so that getContent() then returns the changed content to the caller.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.ContentWrapper;
import com.dorrora.android.api.path.content.ContentsApi;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.api.path.scripts.SubmitApprovalRequest;
import com.dorrora.android.api.path.tags.Tagging;
import com.dorrora.android.api.path.tags.Taggings;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.path.video.VideosApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.userpersistence.UserPersistence;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class ContentDetailScreenPresenterImpl extends BasePresenter<ContentDetailScreenPresenter.View>
        implements ContentDetailScreenPresenter {

    /**
     * All calls go to the view given to the constructor, not to the one passed later to
     * attachView.
     */
    private final ContentDetailScreenPresenter.View view;
    private final TagsApi tagsApi;
    private final VideosApi videosApi;
    private final ContentsApi contentsApi;
    /**
     * Becomes true only after the server accepts a tag change or an approval submission, and stays
     * true after that.
     */
    private boolean isContentUpdated = false;

    private Content content;

    /**
     * Stays null when the user lookup fails, and then tag management is disabled in attachView.
     */
    private String userId;

    public ContentDetailScreenPresenterImpl(@NonNull ContentDetailScreenPresenter.View view,
              @NonNull TagsApi tagsApi, Content content, @NonNull UserPersistence 
persistence,
@NonNull VideosApi videosApi, @Nonnull ContentsApi contentsApi) {
        // The view must also implement GatedView, otherwise this cast throws.
        super((GatedView) view);
        this.videosApi = videosApi;
        this.tagsApi = Validate.notNull(tagsApi);
        this.view = view;
        this.content = content;
        this.contentsApi = contentsApi;
        // Any exception from the lookup chain, for example when there is no stored user, falls
        // back to a null userId instead of failing construction.
        try {
            userId = persistence.getUserInfo().getUser().getId();
        } catch (Exception e) {
            userId = null;
        }

        // Content that is neither an image nor a video loses both option groups. An image gets the
        // green-screen title, but video options are hidden. A video keeps all options, and its
        // share and approval buttons then depend on its approval state.
        if (!"image".equals(content.getContentType()) && !"video".equals(content.getContentType())) {
            view.hideVideoAndImageOptions();
        } else {
            view.setGsTitle(content.getContentType());
            if ("image".equals(content.getContentType())) {
                view.hideVideoOptions();
            } else {
                // A video needs a non-null itemable here. For example, state "approved" shows the
                // share button and hides the approval button, while "pending" hides both.
                view.showShareButton(content.getItemable().getContentApproval() != null &&
                        "approved".equals(content.getItemable().getContentApproval().getState()));

                // The approval button can be shown only when there is no approval, when its state
                // is null, or when it is "rejected". Even then it stays hidden if the content is
                // already shared.
                if (content.getItemable().getContentApproval() == null ||
                        content.getItemable().getContentApproval().getState() == null ||
                        "rejected".equals(content.getItemable().getContentApproval().getState())) {

                    view.showApprovalButton(!content.isShared());
                } else {
                    view.showApprovalButton(false);
                }
            }
        }
    }

    @Override
    public void onDownloadClick() {
        // If there is no itemable or no URL, the click does nothing and no message is shown.
        if (content.getItemable() != null && content.getItemable().getUrl() != null) {
            view.startDownloadContent(content.getItemable().getUrl());
        }
    }

    @Override
    public Content getContent() {
        return isContentUpdated ? content : null;
    }

    @Override
    public void changeContentTags(final List<Tag> tags) {
        // The request holds a single Tagging for the current content, and it carries the full list
        // of tag ids, so it describes the whole tag set rather than additions. An empty list sends
        // an empty id array.
        final Taggings taggings = new Taggings();
        Tagging tagging = new Tagging();
        if (this.content != null) {
            tagging.setContentId(this.content.getId());
        }

        taggings.setTaggings(Arrays.asList(tagging));

        List<Integer> integers = new ArrayList<>();
        for (Tag tag : tags) {
            integers.add(tag.getId());
        }

        // For example, tags with ids 3 and 7 become the array [3, 7].
        tagging.setTags(integers.toArray(new Integer[integers.size()]));

        registerDisposable(this.tagsApi.setTags(taggings).subscribe(
                new RestEventBiConsumer<Response<Void>, Throwable>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        // Local state changes only after the server responds successfully, so the
                        // tags shown never run ahead of the server.
                        content.setTags(tags);
                        view.updateTags(content);
                        view.showShareButton( content.getItemable().getContentApproval() != null &&
                                "approved".equals(content.getItemable().getContentApproval().getState()));
                        ContentDetailScreenPresenterImpl.this.isContentUpdated = true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the tags are left unchanged and the user is not told, because
                        // the error is only logged.
                        Timber.e(throwable, "Could update tags");
                    }
                }
        ));
    }

    @Override
    public void attachView(ContentDetailScreenPresenter.View view) {
        super.attachView(view);
        // Tag management is enabled only when the content owner's id equals the current user id. A
        // null userId therefore always disables it.
        this.view.enableManageTags(content.getUser().getId().equals(userId));
    }

    @Override
    public void activityOverviewBtnClick() {
        view.showMessage("Sorry, it is't implemented yet!");
    }

    @Override
    public void setTeamAccessBtnClick() {
        view.showMessage("Sorry, it is't implemented yet!");
    }

    @Override
    public void useVideoAsBgBtnClick() {
        // The work is done on a serialized deep copy, so changes made for the recording screen
        // never touch the presenter's own content.
        Content content = SerializationUtils.clone(this.content);
        // Video content opens the recording screen in video mode; every other type opens it in
        // image mode.
        if ("video".equals(content.getContentType())) {
            content.setContentType("video");
            //start greenscreen record video activity
            view.openRecordingScreen(content, "video");
        } else {
            //start greenscreen take photo activity
            view.openRecordingScreen(content, "image");
        }
    }

    @Override
    public void useThumbnailAsBgBtnClick() {
        Content content = SerializationUtils.clone(this.content);
        // For a video, the copy is turned into an image whose URL is the video's thumbnail URL.
        // Image content is passed on unchanged.
        if ("video".equals(content.getContentType())) {
            content.setContentType("image");
            // set thumbnail url
            content.getItemable().setUrl(content.getItemable().getThumbnailUrl());
        }
        view.openRecordingScreen(content, "image");
    }

    @Override
    public void shareBtnClick() {
        view.openShareViaLinkScreen(content);
    }

    @Override
    public void onSubmitApprovalButtonClick() {
        // The request is keyed by the itemable's id, not the content id, and its type is always
        // the string "Video".
        SubmitApprovalRequest request = new SubmitApprovalRequest();
        request.setContentId(this.content.getItemable().getId());
        request.setContentType("Video");
        // Submits the video, then fetches the content again by id. An error from either step is
        // logged and shown once by doOnError. The empty error consumer in subscribe only stops the
        // error from being treated as unhandled.
        registerDisposable(
                videosApi.submitVideo(request)
                        .flatMap(new Function<Response<Void>, SingleSource<ContentWrapper>>() {
                            @Override
                            public SingleSource<ContentWrapper> apply(Response<Void> response) throws Exception {
                                return contentsApi.getContent(content.getId());
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable, throwable.getMessage());
                                view.showMessage(throwable.getMessage());
                            }
                        })
                        .subscribe(new Consumer<ContentWrapper>() {


                            @Override
                            public void accept(ContentWrapper contentWrapper) throws Exception {
                                isContentUpdated = true;
                                // The user of the current content is carried over to the refetched
                                // item before it replaces the content, so the owner check in
                                // attachView still compares against that user.
                                contentWrapper.getItem().setUser(content.getUser());
                                content = contentWrapper.getItem();

                                // After a successful submission the approval button is hidden, and
                                // the view is bound again with the refreshed content.
                                view.showApprovalButton(false);
                                view.bind(content);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Already logged and shown by doOnError.
                            }
                        })
        );
    }

    @Override
    public void getContent(long contentId) {
        // A successful fetch is delivered 1500 ms later on the main thread, through the
        // Handler-based scheduler. The error message goes to showMessage.
        registerDisposable(contentsApi.getContent(contentId).delay(1500, TimeUnit.MILLISECONDS, mainThreadScheduler())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMessage(throwable.getMessage());
                    }
                })
                .subscribe(new Consumer<ContentWrapper>() {
                    @Override
                    public void accept(ContentWrapper contentWrapper) throws Exception {
                        // Playback is requested only when the item has an itemable with a mobile
                        // URL or a plain URL; otherwise the fetched content is dropped without a
                        // message.
                        if (contentWrapper.getItem().getItemable() != null && 
(contentWrapper.getItem().getItemable().getMobileUrl() != null ||
                        contentWrapper.getItem().getItemable().getUrl() != null) ) {
                            view.onPlayVideoBtnClick(contentWrapper.getItem());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already shown by doOnError.
                    }
                }));
    }

    private static Scheduler mainThreadScheduler() {
        // Each call builds a new scheduler that posts every task to the main looper's queue, so
        // the delayed results run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                handler.post(command);
            }
        });
    }

    @Override
    public void onRecordingRequested() {

    }
}
