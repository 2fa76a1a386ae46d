/*
 * Connects RowViewHolder to its row: the constructor looks up each of the four view fields by id
 * in the inflated row and assigns it, and unbind sets them back to null. findOptionalViewAsType
 * yields null when the id is absent from the layout.
 */
package com.dorrora.android.ui.screens.tags.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.dorrora.android.R;

public class TagsAdapter$RowViewHolder_ViewBinding implements Unbinder {
  private TagsAdapter.RowViewHolder target;

  @UiThread
  public TagsAdapter$RowViewHolder_ViewBinding(TagsAdapter.RowViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a view of another type under that id fails here
    // rather than later.
    target.tagsViewGroup = Utils.findOptionalViewAsType(source, R.id.tags_group, "field 'tagsViewGroup'", ChipGroup.class);
    target.categoryCheckbox = Utils.findOptionalViewAsType(source, R.id.category_check, "field 'categoryCheckbox'", CheckBox.class);
    target.expandCheckbox = Utils.findOptionalViewAsType(source, R.id.category_expand, "field 'expandCheckbox'", CheckBox.class);
    target.totalTagsCategoryCountTextView = Utils.findOptionalViewAsType(source, R.id.total_tags_counter, "field 'totalTagsCategoryCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsAdapter.RowViewHolder target = this.target;
    // A second unbind throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsViewGroup = null;
    target.categoryCheckbox = null;
    target.expandCheckbox = null;
    target.totalTagsCategoryCountTextView = null;
  }
}
