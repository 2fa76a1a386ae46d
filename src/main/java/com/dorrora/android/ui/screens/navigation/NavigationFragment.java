/*
 * Fragment base whose subclasses each report the NavigationTab they represent.
 */
package com.dorrora.android.ui.screens.navigation;

import com.dorrora.android.ui.screens.BaseFragment;

public abstract class NavigationFragment extends BaseFragment {
  protected abstract NavigationTab getNavigationTab();
}
