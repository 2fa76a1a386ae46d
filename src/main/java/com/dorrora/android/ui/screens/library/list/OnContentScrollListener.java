/*
 * Callbacks a child of the library tab uses on its host, which LibraryTabFragment implements:
 * scroll reports, filter-listener registration and item removal.
 */
package com.dorrora.android.ui.screens.library.list;

public interface OnContentScrollListener {

    void onContentScroll(int scrollY);

    void addUpdateFiltersListener(LibraryTabFragment.OnFilterChangedListener l);

    void removeUpdateFiltersListener(LibraryTabFragment.OnFilterChangedListener l);

    void onRemoveContent(long id);
}
