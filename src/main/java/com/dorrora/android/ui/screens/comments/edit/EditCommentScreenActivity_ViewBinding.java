/*
 * Binds the activity's views by id and connects the comment EditText to the activity's
 * onTextChanged. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks each view up in source, failing when a required id is missing or has the
 * wrong type. It keeps the EditText and its watcher so that unbind can remove the listener and
 * null every bound field.
 */
package com.dorrora.android.ui.screens.comments.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EditCommentScreenActivity_ViewBinding implements Unbinder {
  private EditCommentScreenActivity target;

  private View commentEditTextView;
  private TextWatcher commentEditTextWatcher;

  @UiThread
  public EditCommentScreenActivity_ViewBinding(EditCommentScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommentScreenActivity_ViewBinding(final EditCommentScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.comment_edit_text, "field 'editText' and method 'onTextChanged'");
    target.editText = Utils.castView(view, R.id.comment_edit_text, "field 'editText'", EditText.class);
    commentEditTextView = view;
    // Only onTextChanged forwards; the CharSequence is cast to Editable, which is the text type an
    // EditText holds.
    commentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(commentEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommentScreenActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.editText = null;

    ((TextView) commentEditTextView).removeTextChangedListener(commentEditTextWatcher);
    commentEditTextWatcher = null;
    commentEditTextView = null;
  }
}
