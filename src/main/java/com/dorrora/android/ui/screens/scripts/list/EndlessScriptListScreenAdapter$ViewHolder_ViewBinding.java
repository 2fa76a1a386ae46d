/*
 * Binds the views of one script list row to the fields of an
 * EndlessScriptListScreenAdapter.ViewHolder, and unbind clears them again. The title, body and
 * date text views and the options view are required, so binding a layout that lacks one of their
 * ids fails. The status image is optional and stays null when the layout has no image_status view.
 * Each binding can be unbound once.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EndlessScriptListScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndlessScriptListScreenAdapter.ViewHolder target;

  @UiThread
  public EndlessScriptListScreenAdapter$ViewHolder_ViewBinding(EndlessScriptListScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.script_title, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.script_body, "field 'bodyTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.script_date, "field 'dateTextView'", TextView.class);
    target.scriptOptions = Utils.findRequiredView(source, R.id.script_options, "field 'scriptOptions'");
    target.scriptStatus = Utils.findOptionalViewAsType(source, R.id.image_status, "field 'scriptStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndlessScriptListScreenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeat unbind call fails the check above rather
    // than running twice.
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;
    target.dateTextView = null;
    target.scriptOptions = null;
    target.scriptStatus = null;
  }
}
