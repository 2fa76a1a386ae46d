/*
 * Fills the activity's pager, tabLayout and toolbar fields by looking up their ids under a root
 * view, and unbind sets them back to null. The one-argument constructor uses the window's decor
 * view as that root. Each lookup is required, so a layout that lacks one of these ids, or holds a
 * different view type there, fails at bind time with an exception naming the field.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrora.android.R;

public class EmailTemplateScreenActivity_ViewBinding implements Unbinder {
  private EmailTemplateScreenActivity target;

  @UiThread
  public EmailTemplateScreenActivity_ViewBinding(EmailTemplateScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailTemplateScreenActivity_ViewBinding(EmailTemplateScreenActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailTemplateScreenActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
