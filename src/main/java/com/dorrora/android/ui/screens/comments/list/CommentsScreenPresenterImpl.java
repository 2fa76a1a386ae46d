package com.dorrora.android.ui.screens.comments.list;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.api.path.comment.CommentUpdate;
import com.dorrora.android.api.path.comment.Comments;
import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps paging state for the comments of one post. page is the next page to request, and
 * totalPages comes from the latest response.
 */
public class CommentsScreenPresenterImpl extends BasePresenter<CommentsScreenPresenter.View> implements CommentsScreenPresenter {

    private final CommentsScreenPresenter.View view;
    private final String postId;
    private final NetworkMonitor networkMonitor;
    private final CommentsApi commentsApi;

    // State
    private int page = 1;
    /**
     * Starting at 1 lets the first request pass the page > totalPages check.
     */
    private int totalPages = 1;
    /**
     * Every comment loaded since the last refresh, so a recreated screen can show them again.
     */
    private final List<Comment> comments = new ArrayList<>();
    /**
     * Set while a page request runs, so the list footer cannot ask for the same page twice.
     */
    private boolean loading;
    /**
     * Bumped on every refresh, so answers to requests made before it are ignored.
     */
    private int generation;
    private String message;

    public CommentsScreenPresenterImpl(@NonNull CommentsScreenPresenter.View view,
                                       @NonNull String postId,
                                       @NonNull NetworkMonitor networkMonitor,
                                       @NonNull CommentsApi commentsApi) {
        // The view must also be a GatedView, or this cast throws ClassCastException.
        super((GatedView) view);
        this.view = Validate.notNull(view);
        this.postId = Validate.notNull(postId);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.commentsApi = Validate.notNull(commentsApi);
    }

    @Override
    public void initialise() {
        view.showPostValid(StringUtils.isNotBlank(message));
        if (comments.isEmpty()) {
            refresh();
        } else {
            view.clearAllData();
            view.showData(new ArrayList<>(comments));
        }
    }

    @Override
    public void refresh() {
        // When offline, the list and page stay untouched and only an error is shown.
        if (!networkMonitor.isDeviceOnline()) {
            view.showLoading(false);
            view.showNetworkError();
            return;
        }
        generation++;
        loading = false;
        comments.clear();
        view.clearAllData();
        page = 1;
        totalPages = 1;
        loadMore();
    }

    @Override
    public void loadMore() {
        if (loading) {
            return;
        }
        if (page > totalPages) {
            view.noMoreData();
            return;
        }
        if (!networkMonitor.isDeviceOnline()) {
            view.noMoreData();
            view.showNetworkError();
            return;
        }

        loading = true;
        view.showLoading(true);
        view.clearMessageText();
        final int requestGeneration = generation;
        registerDisposable(commentsApi.getComments(postId, page).subscribe(new RestEventBiConsumer<Comments, Throwable>() {
            @Override
            public void onSuccess(Comments commentsWithMetadata) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                view.showLoading(false);

                totalPages = commentsWithMetadata.getMeta() != null ? commentsWithMetadata.getMeta().getTotalPages() : page;
                List<Comment> items = commentsWithMetadata.getComments();
                if (items == null || items.isEmpty()) {
                    if (comments.isEmpty()) {
                        view.showNoDataFound();
                    }
                    view.noMoreData();
                } else {
                    comments.addAll(items);
                    view.showData(items);
                    // page advances only on a non-empty success, so a failed page is asked for
                    // again.
                    page++;
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Could not load comments");
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                view.showLoading(false);
                view.noMoreData();
                view.showError("Could not load comments");
            }
        }));
    }

    @Override
    public void onMessageTextChanged(String text) {
        this.message = text;
        view.showPostValid(StringUtils.isNotBlank(text));
    }

    @Override
    public void postComment() {
        if (StringUtils.isBlank(message)) {
            view.showMessage("Please enter a comment");
            return;
        }
        if (!networkMonitor.isDeviceOnline()) {
            view.showNetworkError();
            return;
        }

        view.showPosting(true);
        Comment comment = new Comment();
        comment.setBody(message.trim());
        CommentUpdate commentUpdate = new CommentUpdate();
        commentUpdate.setComment(comment);
        registerDisposable(commentsApi.postComment(postId, commentUpdate).subscribe(new RestEventBiConsumer<CommentUpdate, Throwable>() {
            @Override
            public void onSuccess(CommentUpdate created) {
                view.showPosting(false);
                message = null;
                view.donePosting("Comment posted", created.getComment(), false);
                // The list is reloaded rather than patched, so the new comment lands where the
                // server orders it.
                refresh();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Could not post comment");
                view.showPosting(false);
                view.showError("Could not post comment");
            }
        }));
    }

    @Override
    public void onEditComment(Comment comment) {
        view.editComment(comment);
    }

    @Override
    public void onDeleteComment(String commentId) {
        if (!networkMonitor.isDeviceOnline()) {
            view.showNetworkError();
            return;
        }

        view.showDeleting(true);
        registerDisposable(commentsApi.deleteComment(commentId).subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
            @Override
            public void onSuccess(Response<Void> voidResponse) {
                view.showDeleting(false);
                Iterator<Comment> iterator = comments.iterator();
                while (iterator.hasNext()) {
                    if (commentId.equals(iterator.next().getId())) {
                        iterator.remove();
                    }
                }
                view.deleteComment(commentId);
                view.showMessage("Comment deleted");
                if (comments.isEmpty()) {
                    view.showNoDataFound();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Could not delete comment " + commentId);
                view.showDeleting(false);
                view.showError("Could not delete comment");
            }
        }));
    }

    @Override
    public void commentEdited() {
        // The edit screen hands back no comment, so the list is loaded again.
        view.donePosting("Comment updated", null, true);
        refresh();
    }
}
