/*
 * Binds the edit screen's views and text handlers to the activity and later undoes it. The
 * constructor looks up four views in the source view, which by default is the window's decor view.
 * A missing view, or one of the wrong type, fails with an exception naming the field. Each text
 * field gets a TextWatcher that forwards onTextChanged to the activity's handler. The two views
 * and their watchers are kept so unbind can remove exactly those listeners and clear the
 * activity's fields. A second unbind call throws.
 */
package com.dorrora.android.ui.screens.scripts.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;

public class EditScriptScreenActivity_ViewBinding implements Unbinder {
  private EditScriptScreenActivity target;

  private View titleView;
  private TextWatcher titleTextWatcher;
  private View bodyView;
  private TextWatcher bodyTextWatcher;

  @UiThread
  public EditScriptScreenActivity_ViewBinding(EditScriptScreenActivity target) {
    // The decor view is searched, so the views must already be in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScriptScreenActivity_ViewBinding(final EditScriptScreenActivity target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.script_title, "field 'titleEditText' and method 'onTitleChanged'");
    target.titleEditText = Utils.castView(view, R.id.script_title, "field 'titleEditText'", TextInputEditText.class);
    titleView = view;
    // Only onTextChanged is forwarded, so the handler runs once per edit, including edits made by
    // setText.
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence is cast to Editable, which an EditText supplies; castParam throws if
        // the text is not an Editable.
        target.onTitleChanged(Utils.castParam(p0, "onTextChanged", 0, "onTitleChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    view = Utils.findRequiredView(source, R.id.script_body, "field 'bodyEditText' and method 'onBodyChanged'");
    target.bodyEditText = Utils.castView(view, R.id.script_body, "field 'bodyEditText'", TextInputEditText.class);
    bodyView = view;
    bodyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBodyChanged(Utils.castParam(p0, "onTextChanged", 0, "onBodyChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bodyTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScriptScreenActivity target = this.target;
    // The target is cleared first, so a repeated unbind is rejected here rather than removing
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.titleEditText = null;
    target.bodyEditText = null;

    ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
    // Dropping the watcher and view references lets the activity and its views be collected once
    // the listeners are detached.
    titleTextWatcher = null;
    titleView = null;
    ((TextView) bodyView).removeTextChangedListener(bodyTextWatcher);
    bodyTextWatcher = null;
    bodyView = null;
  }
}
