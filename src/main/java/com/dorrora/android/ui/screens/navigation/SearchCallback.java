/*
 * Callbacks for a search view opening, its entered text, and closing.
 */
package com.dorrora.android.ui.screens.navigation;

public interface SearchCallback {

    void searchOpen();

    void searchText(String text);

    void searchClosed();

}
