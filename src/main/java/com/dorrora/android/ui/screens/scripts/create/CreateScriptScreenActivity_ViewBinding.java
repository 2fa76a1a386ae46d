/*
 * Binds the activity's views by id into its fields and wires text listeners. Text changes on the
 * title and body call onTitleChanged and onBodyChanged. unbind reverses the work by nulling every
 * bound field and removing both watchers.
 */
package com.dorrora.android.ui.screens.scripts.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;

public class CreateScriptScreenActivity_ViewBinding implements Unbinder {
  private CreateScriptScreenActivity target;

  private View titleView;
  private TextWatcher titleTextWatcher;
  private View bodyView;
  private TextWatcher bodyTextWatcher;

  @UiThread
  public CreateScriptScreenActivity_ViewBinding(CreateScriptScreenActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateScriptScreenActivity_ViewBinding(final CreateScriptScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout without one of these views fails at bind time.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root,
        "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    view = Utils.findRequiredView(source, R.id.script_title,
        "field 'scriptTitle' and method 'onTitleChanged'");
    target.scriptTitle = Utils.castView(view, R.id.script_title, "field 'scriptTitle'", TextInputEditText.class);
    // The view is kept so that unbind can remove this exact watcher from it.
    titleView = view;
    // Only onTextChanged forwards. castParam casts the CharSequence to Editable, which EditText
    // supplies, before calling the activity's handler.
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTitleChanged(Utils.castParam(p0, "onTextChanged", 0, "onTitleChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    view = Utils.findRequiredView(source, R.id.script_body,
        "field 'scriptBody' and method 'onBodyChanged'");
    target.scriptBody = Utils.castView(view, R.id.script_body, "field 'scriptBody'", TextInputEditText.class);
    bodyView = view;
    bodyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBodyChanged(Utils.castParam(p0, "onTextChanged", 0, "onBodyChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(bodyTextWatcher);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", Button.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.updatedDateTextView = Utils.findRequiredViewAsType(source, R.id.updated_date, "field 'updatedDateTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateScriptScreenActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.scriptTitle = null;
    target.scriptBody = null;
    target.editButton = null;
    target.deleteButton = null;
    target.updatedDateTextView = null;
    target.statusTextView = null;

    ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
    titleTextWatcher = null;
    titleView = null;
    ((TextView) bodyView).removeTextChangedListener(bodyTextWatcher);
    bodyTextWatcher = null;
    bodyView = null;
  }
}
