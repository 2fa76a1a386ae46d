/*
 * Finds the fragment's three bound views in the given root by id and assigns them to its fields.
 * findRequiredViewAsType fails if a view is missing or of the wrong type, and unbind sets the same
 * fields back to null.
 */
package com.dorrora.android.ui.screens.scripts.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ScriptListFragment_ViewBinding implements Unbinder {
  private ScriptListFragment target;

  @UiThread
  public ScriptListFragment_ViewBinding(ScriptListFragment target, View source) {
    this.target = target;

    target.scriptListView = Utils.findRequiredViewAsType(source, R.id.script_list, "field 'scriptListView'", RecyclerView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.script_list_message, "field 'messageTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scriptListView = null;
    target.messageTextView = null;
    target.swipeRefreshLayout = null;
  }
}
