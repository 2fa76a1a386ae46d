/*
 * Feeds a RecyclerView with comment rows, leaving load-more handling and footer rows to the footer
 * adapter base class and building only the plain comment rows here. Each row inflates a layout
 * that holds one PostCommentView. Binding a row takes the comment at that position from the shared
 * list. All rows share a single listener, which passes edit and delete requests on to the
 * presenter.
 */
package com.dorrora.android.ui.screens.comments.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;
import com.dorrora.android.ui.widgets.PostCommentView;

import java.util.List;

public class EndlessCommentsListAdapter extends AbstractRecyclerViewFooterAdapter<Comment> {

    private final Context context;
    private List<Comment> dataSet;
    private CommentsScreenPresenter presenter;
    private UserPersistence userPersistence;

    public EndlessCommentsListAdapter(RecyclerView recyclerView, List<Comment> dataSet,
                                      CommentsScreenPresenter presenter,
                                      OnLoadMoreListener onLoadMoreListener, UserPersistence userPersistence) {
        super(recyclerView, dataSet, onLoadMoreListener);
        this.context = recyclerView.getContext();
        // This is the same list object given to the base class, so both see the same contents, and
        // positions index into it directly.
        this.dataSet = dataSet;
        this.presenter = presenter;
        this.userPersistence = userPersistence;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Comment comment = dataSet.get(position);
        // Reads the current user's id on every bind and passes it along with the comment; if
        // getUserInfo or getUser returns null, this chain throws NullPointerException.
        viewHolder.postCommentView.setComment(comment, userPersistence.getUserInfo().getUser().getId());
        viewHolder.postCommentView.setActionListener(actionListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_comment_view)
        PostCommentView postCommentView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A single instance serves every row; it keeps no row state and only hands the comment, or
     * just its id, to the presenter.
     */
    private PostCommentView.ActionListener actionListener = new PostCommentView.ActionListener() {
        @Override
        public void onEditComment(Comment comment) {
            presenter.onEditComment(comment);
        }

        @Override
        public void onDeleteComment(String commentId) {
            presenter.onDeleteComment(commentId);
        }
    };
}
