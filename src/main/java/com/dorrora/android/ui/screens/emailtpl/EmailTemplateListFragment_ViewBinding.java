/*
 * Looks up the fragment's swipe layout, list and message text by id, assigns them to its fields,
 * and clears those fields again in unbind. ButterKnife's required lookups throw when a view is
 * missing or has another type.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class EmailTemplateListFragment_ViewBinding implements Unbinder {
  private EmailTemplateListFragment target;

  @UiThread
  public EmailTemplateListFragment_ViewBinding(EmailTemplateListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'recyclerView'", RecyclerView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.contact_list_message, "field 'textViewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailTemplateListFragment target = this.target;
    // Clearing target first makes any later unbind fail instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.textViewMessage = null;
  }
}
