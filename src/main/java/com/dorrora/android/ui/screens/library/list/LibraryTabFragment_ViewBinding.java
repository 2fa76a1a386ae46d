/*
 * Connects LibraryTabFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns the result to the matching field.
 * ButterKnife's findRequired helpers throw if a view is missing or has the wrong type, with the
 * field name in the message. unbind nulls every field once; the target is dropped first, so a
 * second call fails instead of running again.
 */
package com.dorrora.android.ui.screens.library.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrora.android.R;

public class LibraryTabFragment_ViewBinding implements Unbinder {
  private LibraryTabFragment target;

  /**
   * Must run after the layout is inflated, since every lookup searches source's view hierarchy.
   */
  @UiThread
  public LibraryTabFragment_ViewBinding(LibraryTabFragment target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Plain lookup with no type check, because the field is declared as View.
    target.shadow = Utils.findRequiredView(source, R.id.bottom_filter_shadow, "field 'shadow'");
    target.selectedTagsCounter = Utils.findRequiredViewAsType(source, R.id.selected_tag_indicator, "field 'selectedTagsCounter'", TextView.class);
    target.contentSortText = Utils.findRequiredViewAsType(source, R.id.content_sort_text, "field 'contentSortText'", TextView.class);
    target.tagsCardView = Utils.findRequiredViewAsType(source, R.id.tags_card_view, "field 'tagsCardView'", CardView.class);
    target.sortCardView = Utils.findRequiredViewAsType(source, R.id.sort_card_view, "field 'sortCardView'", CardView.class);
    target.videoContentSelector = Utils.findRequiredViewAsType(source, R.id.video_checkbox_filter, "field 'videoContentSelector'", CheckBox.class);
    target.docContentSelector = Utils.findRequiredViewAsType(source, R.id.doc_checkbox_filter, "field 'docContentSelector'", CheckBox.class);
    target.imageContentSelector = Utils.findRequiredViewAsType(source, R.id.image_checkbox_filter, "field 'imageContentSelector'", CheckBox.class);
    target.linkContentSelector = Utils.findRequiredViewAsType(source, R.id.link_checkbox_filter, "field 'linkContentSelector'", CheckBox.class);
    target.selectedTagsWrapper = Utils.findRequiredViewAsType(source, R.id.selected_tags_wrapper, "field 'selectedTagsWrapper'", LinearLayout.class);
  }

  /**
   * Clears the same thirteen fields the constructor set, so the fragment keeps no references to
   * views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    LibraryTabFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.messageTextView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.shadow = null;
    target.selectedTagsCounter = null;
    target.contentSortText = null;
    target.tagsCardView = null;
    target.sortCardView = null;
    target.videoContentSelector = null;
    target.docContentSelector = null;
    target.imageContentSelector = null;
    target.linkContentSelector = null;
    target.selectedTagsWrapper = null;
  }
}
