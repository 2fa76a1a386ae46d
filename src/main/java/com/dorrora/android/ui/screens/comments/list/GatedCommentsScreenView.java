/*
 * Stands in for the comments screen view, so the presenter can call view methods without holding
 * the real view. Each view method wraps its arguments in a small immutable holder and passes it to
 * its own Gate through perform. sendData opens each of the fifteen gates with an action that
 * unwraps the holder and calls the same method on the real view it is given. stopData closes all
 * of them again. What a gate does with calls performed while it is closed is decided by Gate, so
 * the expected order is sendData when a real view attaches and stopData when it leaves.
 */
package com.dorrora.android.ui.screens.comments.list;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedCommentsScreenView extends GatedView<CommentsScreenPresenter.View> implements CommentsScreenPresenter.View {

    /**
     * There is one gate per view method, typed by the holder that method builds; methods without
     * arguments use Gate<Void>.
     */
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<ShowData> showData = new Gate<>();
    private final Gate<Void> noMoreData = new Gate<>();
    private final Gate<Void> clearAllData = new Gate<>();
    private final Gate<Void> showNoDataFound = new Gate<>();
    private final Gate<Void> clearMessageText = new Gate<>();
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<ShowPostValid> showPostValid = new Gate<>();
    private final Gate<ShowPosting> showPosting = new Gate<>();
    private final Gate<DonePosting> donePosting = new Gate<>();
    private final Gate<DeleteComment> deleteComment = new Gate<>();
    private final Gate<ShowDeleting> showDeleting = new Gate<>();
    private final Gate<EditComment> editComment = new Gate<>();

    /**
     * Each call builds a new holder and performs it at once; no method here ever calls a real view
     * directly.
     */
    @Override
    public void showLoading(boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    /**
     * The list is wrapped as given; a null or empty list passes through unchanged.
     */
    @Override
    public void showData(List<Comment> data) {
        showData.perform(new ShowData(data));
    }

    @Override
    public void noMoreData() {
        // There is nothing to carry, so null is performed, and the matching action in sendData
        // ignores it.
        noMoreData.perform(null);
    }

    @Override
    public void clearAllData() {
        clearAllData.perform(null);
    }

    @Override
    public void showNoDataFound() {
        showNoDataFound.perform(null);
    }

    @Override
    public void clearMessageText() {
        clearMessageText.perform(null);
    }

    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        showNetworkError.perform(null);
    }

    @Override
    public void showPostValid(boolean valid) {
        showPostValid.perform(new ShowPostValid(valid));
    }

    @Override
    public void showPosting(boolean loading) {
        showPosting.perform(new ShowPosting(loading));
    }

    @Override
    public void donePosting(String message, Comment comment, boolean isUpdated) {
        // The message is stored in the holder's field named postId and comes back out as the first
        // argument of donePosting on the real view.
        donePosting.perform(new DonePosting(message, comment, isUpdated));
    }

    @Override
    public void deleteComment(String deleteCommentId) {
        deleteComment.perform(new DeleteComment(deleteCommentId));
    }

    @Override
    public void showDeleting(boolean isDeleting) {
        showDeleting.perform(new ShowDeleting(isDeleting));
    }

    @Override
    public void editComment(Comment comment) {
        editComment.perform(new EditComment(comment));
    }

    /**
     * Each action captures decorated, so every gate forwards to the view passed in here. Adding a
     * view method takes four steps that must stay in step: a gate field, a perform call, an open
     * here and a close in stopData.
     */
    @Override
    public void sendData(final CommentsScreenPresenter.View decorated) {
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(ShowLoading data) {
                decorated.showLoading(data.loading());
            }
        });
        showData.open(new Gate.Action<ShowData>() {
            @Override
            public void call(ShowData data) {
                decorated.showData(data.data());
            }
        });
        noMoreData.open(new Gate.Action<Void>() {
            @Override
            public void call(Void data) {
                decorated.noMoreData();
            }
        });
        clearAllData.open(new Gate.Action<Void>() {
            @Override
            public void call(Void data) {
                decorated.clearAllData();
            }
        });
        showNoDataFound.open(new Gate.Action<Void>() {
            @Override
            public void call(Void data) {
                decorated.showNoDataFound();
            }
        });
        clearMessageText.open(new Gate.Action<Void>() {
            @Override
            public void call(Void data) {
                decorated.clearMessageText();
            }
        });
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError data) {
                decorated.showError(data.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage data) {
                decorated.showMessage(data.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void data) {
                decorated.showNetworkError();
            }
        });
        showPostValid.open(new Gate.Action<ShowPostValid>() {
            @Override
            public void call(ShowPostValid data) {
                decorated.showPostValid(data.isValid());
            }
        });
        showPosting.open(new Gate.Action<ShowPosting>() {
            @Override
            public void call(ShowPosting data) {
                decorated.showPosting(data.isPosting());
            }
        });
        donePosting.open(new Gate.Action<DonePosting>() {
            @Override
            public void call(DonePosting data) {
                // Arguments are read back in the order DonePosting stored them: postId, comment,
                // isUpdated.
                decorated.donePosting(data.postId(), data.comment(), data.isUpdated());
            }
        });
        deleteComment.open(new Gate.Action<DeleteComment>() {
            @Override
            public void call(DeleteComment data) {
                decorated.deleteComment(data.deleteCommentId());
            }
        });
        showDeleting.open(new Gate.Action<ShowDeleting>() {
            @Override
            public void call(ShowDeleting data) {
                decorated.showDeleting(data.isDeleting());
            }
        });
        editComment.open(new Gate.Action<EditComment>() {
            @Override
            public void call(EditComment data) {
                decorated.editComment(data.comment());
            }
        });
    }

    /**
     * Closes every gate that sendData opens, one for one; what becomes of calls performed after
     * this is up to Gate.
     */
    @Override
    public void stopData() {
        showLoading.close();
        showData.close();
        noMoreData.close();
        clearAllData.close();
        showNoDataFound.close();
        clearMessageText.close();
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showPostValid.close();
        showPosting.close();
        donePosting.close();
        deleteComment.close();
        showDeleting.close();
        editComment.close();
    }

    /**
     * Each holder keeps exactly what its view method received, and the action in sendData reads it
     * back through an accessor.
     */
    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class ShowData {
        /**
         * The list reference itself is stored, not a copy, so any change made to that list before
         * the call is forwarded is what the real view receives.
         */
        private final List<Comment> data;

        ShowData(List<Comment> data) {
            this.data = data;
        }

        List<Comment> data() {
            return data;
        }
    }

    private static final class ShowError {
        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowMessage {
        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
        }
    }

    private static final class ShowPostValid {
        private final boolean isValid;

        ShowPostValid(boolean isValid) {
            this.isValid = isValid;
        }

        boolean isValid() {
            return isValid;
        }
    }

    private static final class ShowPosting {
        private final boolean isPosting;

        ShowPosting(boolean isPosting) {
            this.isPosting = isPosting;
        }

        boolean isPosting() {
            return isPosting;
        }
    }

    /**
     * Carries all three donePosting arguments; the comment is the same object the presenter passed
     * in.
     */
    private static final class DonePosting {
        private final String postId;
        private final Comment comment;
        private final boolean isUpdated;

        DonePosting(String postId, Comment comment, boolean isUpdated) {
            this.postId = postId;
            this.comment = comment;
            this.isUpdated = isUpdated;
        }

        String postId() {
            return postId;
        }
        Comment comment() {
            return comment;
        }
        boolean isUpdated() {
            return isUpdated;
        }
    }

    /**
     * Carries only the id of the comment to remove, not the comment itself.
     */
    private static final class DeleteComment {
        private final String deleteCommentId;

        DeleteComment(String deleteCommentId) {
            this.deleteCommentId = deleteCommentId;
        }

        String deleteCommentId() {
            return deleteCommentId;
        }
    }

    private static final class ShowDeleting {
        private final boolean isDeleting;

        ShowDeleting(boolean isDeleting) {
            this.isDeleting = isDeleting;
        }

        boolean isDeleting() {
            return isDeleting;
        }
    }

    /**
     * Holds the whole comment for editComment, unlike DeleteComment, which holds only an id.
     */
    private static final class EditComment {
        private final Comment comment;

        EditComment(Comment comment) {
            this.comment = comment;
        }

        Comment comment() {
            return comment;
        }
    }
}
