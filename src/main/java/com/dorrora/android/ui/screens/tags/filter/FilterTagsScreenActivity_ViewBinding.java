/*
 * Binds the activity's view fields to views looked up in its layout, using the ids declared by its
 * @BindView annotations. The constructor fills each field in turn, and unbind clears them. A
 * second unbind throws, because target is set to null on the first.
 */
package com.dorrora.android.ui.screens.tags.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dorrora.android.R;

public class FilterTagsScreenActivity_ViewBinding implements Unbinder {
  private FilterTagsScreenActivity target;

  @UiThread
  public FilterTagsScreenActivity_ViewBinding(FilterTagsScreenActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterTagsScreenActivity_ViewBinding(FilterTagsScreenActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name is used in
    // the exception message when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applyFilterButton = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyFilterButton'", MaterialButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyTagsTextView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'emptyTagsTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'recyclerView'", RecyclerView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectedTagsCounter = Utils.findRequiredViewAsType(source, R.id.selectedTagsCounter, "field 'selectedTagsCounter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTagsScreenActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, so a repeated call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views after unbinding.
    target.toolbar = null;
    target.applyFilterButton = null;
    target.refreshLayout = null;
    target.emptyTagsTextView = null;
    target.recyclerView = null;
    target.thumbnail = null;
    target.contentLayout = null;
    target.title = null;
    target.selectedTagsCounter = null;
  }
}
