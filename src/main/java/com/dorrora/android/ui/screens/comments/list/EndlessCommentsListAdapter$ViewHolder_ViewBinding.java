/*
 * Fills a ViewHolder's postCommentView field with the view found under post_comment_view in its
 * row, and sets that field back to null on unbind; each binding can be unbound only once.
 */
package com.dorrora.android.ui.screens.comments.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.PostCommentView;

public class EndlessCommentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessCommentsListAdapter.ViewHolder target;

  @UiThread
  public EndlessCommentsListAdapter$ViewHolder_ViewBinding(EndlessCommentsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a PostCommentView,
    // so the layout and the field type must change together.
    target.postCommentView = Utils.findRequiredViewAsType(source, R.id.post_comment_view, "field 'postCommentView'", PostCommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessCommentsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postCommentView = null;
  }
}
