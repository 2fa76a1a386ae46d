/*
 * Binds NavigationScreenActivity's four @BindView fields to views found under a root view, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as root, so
 * it only finds views after setContentView, which onCreate calls before ButterKnife.bind.
 * findRequiredViewAsType fails if an id is missing or the view has another type, naming the field
 * in its message. unbind works once; a second call throws IllegalStateException.
 */
package com.dorrora.android.ui.screens.navigation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;
import com.dorrora.android.ui.widgets.AddContentMenuView;
import com.roughike.bottombar.BottomBar;

public class NavigationScreenActivity_ViewBinding implements Unbinder {
  private NavigationScreenActivity target;

  @UiThread
  public NavigationScreenActivity_ViewBinding(NavigationScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationScreenActivity_ViewBinding(NavigationScreenActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomBar.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    target.addContentMenuView = Utils.findRequiredViewAsType(source, R.id.add_content_menu, "field 'addContentMenuView'", AddContentMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationScreenActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so the activity no longer holds these views.
    target.toolbar = null;
    target.bottomNavigation = null;
    target.materialSearchView = null;
    target.addContentMenuView = null;
  }
}
