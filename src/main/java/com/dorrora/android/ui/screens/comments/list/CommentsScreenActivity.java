/*
 * Presents one post's comments and hands every user action to an injected presenter, which answers
 * through the View callbacks below. The presenter and its Dagger component are cached in
 * ComponentManager. A rotated or recreated activity therefore gets the same presenter back, and
 * only a finishing one destroys it. The presenter sees this view only between onResume and
 * onPause. Data arrives as pages appended to an endless adapter whose null entry acts as a loading
 * footer.
 */
package com.dorrora.android.ui.screens.comments.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenActivity;
import com.dorrora.android.ui.screens.comments.list.di.CommentsScreenComponent;
import com.dorrora.android.ui.screens.comments.list.di.CommentsScreenModule;
import com.dorrora.android.ui.screens.comments.list.di.DaggerCommentsScreenComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Comments of one post, paged in as the list scrolls, with a message box for posting a new one.
 * Any post, edit or delete makes the screen finish with RESULT_OK and the post id under
 * EXTRA_POST_ID.
 */
public class CommentsScreenActivity extends BaseScreenActivity implements CommentsScreenPresenter.View {

    /**
     * The same key carries the post id into the screen and back out in the result intent.
     */
    public static final String EXTRA_POST_ID = "EXTRA_POST_ID";

    /**
     * Passed to Snackbar as its duration in milliseconds, so each message stays about five
     * seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.comments_list)
    RecyclerView commentsList;

    @BindView(R.id.comments_list_message)
    TextView listMessage;

    @BindView(R.id.comment_message_input)
    EditText messageInput;

    @BindView(R.id.comment_send)
    View sendButton;

    /**
     * Comes from the cached component, so it outlives a recreated activity.
     */
    @Inject
    CommentsScreenPresenter presenter;

    @Inject
    UserPersistence userPersistence;

    private EndlessCommentsListAdapter adapter;

    /**
     * Built once in onCreate and only shown or dismissed afterwards.
     */
    private MaterialDialog postingDialog;

    private MaterialDialog deletingDialog;

    /**
     * The post id is the only extra; getComponent reads it when no component is cached yet.
     */
    public static Intent createLaunchIntent(Context context, String postId) {
        Intent intent = new Intent(context, CommentsScreenActivity.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_screen);
        // Inject before binding, because binding attaches the text watcher that calls the
        // presenter.
        getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Comments");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The spinner is indeterminate, and a tap outside doesn't hide the dialog while the
        // request runs.
        postingDialog = new MaterialDialog.Builder(this)
                .title("Posting Comment")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
        deletingDialog = new MaterialDialog.Builder(this)
                .title("Deleting Comment")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();

        commentsList.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty. The lambda is the adapter's hook for fetching the next page.
        adapter = new EndlessCommentsListAdapter(commentsList, new ArrayList<>(), presenter,
                () -> presenter.loadMore(), userPersistence);
        commentsList.setAdapter(adapter);

        // A pull-to-refresh gesture just asks the presenter to refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // Runs before onResume attaches the view, so nothing can reach this view during it.
        presenter.initialise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach and detach pair with onPause, so presenter callbacks only land while the screen
        // is in the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detached before the superclass call, so no callback arrives once pausing starts.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window.
        postingDialog.dismiss();
        deletingDialog.dismiss();
        super.onDestroy();
        // Only a finishing activity drops its component and presenter. On recreation both stay in
        // ComponentManager and are reused.
        if (isFinishing()) {
            // The next launch then builds a fresh component for whatever post id it carries.
            ComponentManager.get().removeComponent(CommentsScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Reuses the component cached under KEY, or builds one for the post id in the launch intent.
     */
    private CommentsScreenComponent getComponent() {
        // A cache hit ignores the intent's post id and reuses the component built earlier.
        CommentsScreenComponent component = (CommentsScreenComponent) ComponentManager.get()
                .getComponent(CommentsScreenComponent.KEY);
        if (component == null) {
            String postId = getIntent().getStringExtra(EXTRA_POST_ID);
            component = DaggerCommentsScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .commentsScreenModule(new CommentsScreenModule(postId))
                    .build();
            // Stored so a recreated activity finds it again in the lookup above.
            ComponentManager.get().putComponent(CommentsScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen answers RESULT_OK with an empty intent once the update went through.
        if (requestCode == EditCommentScreenActivity.EXTRA_RELOAD && resultCode == RESULT_OK) {
            // Any other result, such as a cancelled edit, is ignored.
            presenter.commentEdited();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.comment_send)
    void onSendClicked() {
        presenter.postComment();
    }

    @OnTextChanged(R.id.comment_message_input)
    void onMessageTextChanged(Editable editable) {
        presenter.onMessageTextChanged(editable.toString());
    }

    /**
     * Tells the caller that the post's comments changed.
     */
    private void reportChanged() {
        Intent result = new Intent();
        result.putExtra(EXTRA_POST_ID, getIntent().getStringExtra(EXTRA_POST_ID));
        // Later calls overwrite this with the same contents, so several changes still yield one
        // RESULT_OK.
        setResult(RESULT_OK, result);
    }

    @Override
    public void showLoading(boolean loading) {
        // The swipe spinner shows for a first load and for pull-to-refresh; later pages show the
        // list footer instead.
        List<Comment> dataSet = adapter.getDataSet();
        // With 0 comments, loading true shows the spinner. With 10 comments it is skipped, since
        // the footer shows progress. loading false always stops the spinner.
        if (!loading || dataSet == null || dataSet.isEmpty()) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showData(List<Comment> data) {
        // The adapter's null footer entry is removed before new items are appended.
        adapter.removeItem(null);
        adapter.addItems(data);
    }

    @Override
    public void noMoreData() {
        // Dropping the footer leaves the list without a loading row, so paging stops showing
        // progress.
        adapter.removeItem(null);
    }

    @Override
    public void clearAllData() {
        // A new empty list is handed over, so the old one is not reused.
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void showNoDataFound() {
        listMessage.setText("No comments yet");
    }

    @Override
    public void clearMessageText() {
        // Null clears the text rather than showing a message.
        listMessage.setText(null);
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
    public void showPostValid(boolean valid) {
        // The button's enabled state follows the presenter's check of the typed text.
        sendButton.setEnabled(valid);
    }

    @Override
    public void showPosting(boolean loading) {
        if (loading) {
            postingDialog.show();
        } else {
            postingDialog.dismiss();
        }
    }

    /**
     * A new comment came from the message box, so the box is emptied; an edited one came from the
     * edit screen and leaves the box as it is.
     */
    @Override
    public void donePosting(String message, Comment comment, boolean isUpdated) {
        if (!isUpdated) {
            messageInput.setText(null);
        }
        // Both a new and an edited comment mark the post as changed for the caller.
        reportChanged();
        showMessage(message);
    }

    @Override
    public void deleteComment(String deleteCommentId) {
        List<Comment> dataSet = adapter.getDataSet();
        if (dataSet != null) {
            // A copy is iterated because removeItem changes the data set; removing during the loop
            // would throw ConcurrentModificationException. Null entries are the footer and are
            // skipped. Every comment with the id is removed.
            for (Comment comment : new ArrayList<>(dataSet)) {
                if (comment != null && deleteCommentId.equals(comment.getId())) {
                    adapter.removeItem(comment);
                }
            }
        }
        // The change is reported even when no row matched the id.
        reportChanged();
    }

    @Override
    public void showDeleting(boolean isDeleting) {
        if (isDeleting) {
            deletingDialog.show();
        } else {
            deletingDialog.dismiss();
        }
    }

    @Override
    public void editComment(Comment comment) {
        Intent intent = EditCommentScreenActivity.createLaunchIntent(this, comment);
        // The request code is the constant that onActivityResult checks for.
        startActivityForResult(intent, EditCommentScreenActivity.EXTRA_RELOAD);
    }
}
