/*
 * Ties a CommentsScreenActivity to its views. The constructor finds each view by id under the
 * given root and stores it in the activity's fields. It also hooks a text watcher on the message
 * box and a click listener on the send button, and both call back into the activity. unbind
 * reverses all of this and may run only once. The binding keeps its own references to the message
 * box and send button so it can still remove their listeners after the activity's fields are
 * cleared.
 */
package com.dorrora.android.ui.screens.comments.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

/**
 * Connects the layout's views to CommentsScreenActivity fields and routes the send click and the
 * message box's text changes to it.
 */
public class CommentsScreenActivity_ViewBinding implements Unbinder {
  private CommentsScreenActivity target;

  private View messageInputView;

  private TextWatcher messageInputTextWatcher;

  private View sendView;

  @UiThread
  public CommentsScreenActivity_ViewBinding(CommentsScreenActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. Otherwise
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsScreenActivity_ViewBinding(final CommentsScreenActivity target, View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commentsList = Utils.findRequiredViewAsType(source, R.id.comments_list, "field 'commentsList'", RecyclerView.class);
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.comments_list_message, "field 'listMessage'", TextView.class);
    // The description names both the field and the method. If the view is missing, the thrown
    // error covers both uses.
    view = Utils.findRequiredView(source, R.id.comment_message_input, "field 'messageInput' and method 'onMessageTextChanged'");
    target.messageInput = Utils.castView(view, R.id.comment_message_input, "field 'messageInput'", EditText.class);
    messageInputView = view;
    messageInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged is forwarded; the other two callbacks are empty. castParam casts the
        // CharSequence to the Editable that the activity's method expects.
        target.onMessageTextChanged(Utils.castParam(text, "onTextChanged", 0, "onMessageTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(messageInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.comment_send, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = view;
    sendView = view;
    // The debouncing listener lets quick repeated taps through only once, so a fast double tap
    // does not call onSendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsScreenActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listener removal below uses the binding's own
    // view references, which still hold the views.
    target.viewRoot = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.commentsList = null;
    target.listMessage = null;
    target.messageInput = null;
    target.sendButton = null;

    ((TextView) messageInputView).removeTextChangedListener(messageInputTextWatcher);
    messageInputTextWatcher = null;
    messageInputView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
