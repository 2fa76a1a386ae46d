// Stand-in for the unserved bottom-bar library: hears a tab chosen by the user.
package com.roughike.bottombar;

public interface OnTabSelectListener {

    void onTabSelected(int tabId);
}
