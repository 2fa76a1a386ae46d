/*
 * ButterKnife binding for ScriptListScreenActivity. The constructor looks up six views by id under
 * the given root, by default the window's decor view, checks each type and stores them into the
 * activity's package-visible fields. unbind nulls those fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ScriptListScreenActivity_ViewBinding implements Unbinder {
  private ScriptListScreenActivity target;

  @UiThread
  public ScriptListScreenActivity_ViewBinding(ScriptListScreenActivity target) {
    // Binds against the decor view, which covers the whole window after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptListScreenActivity_ViewBinding(ScriptListScreenActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a mismatched layout fails at bind time.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_nav, "field 'spinner'", Spinner.class);
    target.scriptListView = Utils.findRequiredViewAsType(source, R.id.script_list, "field 'scriptListView'", RecyclerView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.script_list_message, "field 'messageTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptListScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.toolbar = null;
    target.spinner = null;
    target.scriptListView = null;
    target.messageTextView = null;
    target.swipeRefreshLayout = null;
  }
}
