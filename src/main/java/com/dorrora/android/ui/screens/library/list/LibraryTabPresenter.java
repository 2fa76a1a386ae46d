/*
 * Contract between the library tab screen and its presenter. Filter events go in through the on…
 * methods, and the getters expose the current sort, query, content scopes and tag ids. The nested
 * View receives calls to open the tag screen, show the tag count and apply the whole filter.
 */
package com.dorrora.android.ui.screens.library.list;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;

import java.util.ArrayList;
import java.util.List;

public interface LibraryTabPresenter extends Presenter<LibraryTabPresenter.View> {

  void onTagsClick();

  void onSortChanged(Sort sort);

  void onQueryChanged(String query);

  void onContentScopeChanged(List<ContentType> contentScopes);

  void onSelectedTagsChanged(List<Integer> selectedTagIds);

  String getQuery();

  Sort getSort();

  ContentType[] getContentScopes();

  List<Integer> getSelectedTagIds();

  interface View extends PresenterView {

    void showTagScreen(ArrayList<Integer> selectedTags);

    void onTagCounterChanged(int counter);

    void applyFilter(Sort sort, List<ContentType> contentScopes, ArrayList<Integer> tagIds, String searchQuery);
  }
}
