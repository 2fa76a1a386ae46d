// Stand-in for the unserved bottom-bar library: hears a click on the tab that is already
// selected.
package com.roughike.bottombar;

public interface OnTabReselectListener {

    void onTabReSelected(int tabId);
}
