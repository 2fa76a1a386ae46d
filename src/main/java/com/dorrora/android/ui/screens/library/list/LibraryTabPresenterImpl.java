/*
 * Holds the library filter state: sort, query, content scopes and selected tag ids. Each change
 * method stores its new value and then calls view.applyFilter with the complete state, so
 * listeners always get every criterion together rather than a single change.
 */
package com.dorrora.android.ui.screens.library.list;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;

import java.util.ArrayList;
import java.util.List;

public class LibraryTabPresenterImpl extends BasePresenter<LibraryTabPresenter.View>
    implements LibraryTabPresenter {
  private LibraryTabPresenter.View view;
  private String query = null;
  /**
   * Sort used until the user picks one from the popup.
   */
  private Sort sort = Sort.LAST_UPDATED;
  /**
   * Stays empty until the first content-scope change arrives from the checkboxes.
   */
  private List<ContentType> contentScopes = new ArrayList<>();
  private ArrayList<Integer> selectedTagIds = new ArrayList<>();

  public LibraryTabPresenterImpl(LibraryTabPresenter.View view) {
    super((GatedView) view);
    this.view = view;
  }

  @Override
  public void onTagsClick() {
    view.showTagScreen(selectedTagIds);
  }

  @Override
  public void onSortChanged(Sort sort) {
    this.sort = sort;
    view.applyFilter(sort, contentScopes, selectedTagIds, query);
  }

  @Override
  public void onQueryChanged(String query) {
    this.query = query;
    view.applyFilter(this.sort, this.contentScopes, this.selectedTagIds, this.query);
  }

  @Override
  public void onContentScopeChanged(List<ContentType> contentTypes) {
    // Stores a copy, so later changes to the caller's list do not change the stored scopes.
    this.contentScopes = new ArrayList<>(contentTypes);
    view.applyFilter(this.sort, this.contentScopes, this.selectedTagIds, this.query);
  }

  @Override
  public void onSelectedTagsChanged(List<Integer> selectedTagIds) {
    // Copied for the same reason. The counter gets the list's size, for example 2 selected tags
    // shows 2.
    this.selectedTagIds = new ArrayList<>(selectedTagIds);
    view.onTagCounterChanged(selectedTagIds == null ? 0 : selectedTagIds.size());
    view.applyFilter(this.sort, this.contentScopes, this.selectedTagIds, this.query);
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public Sort getSort() {
    // Enum constants are unique, so this returns the same constant that is stored in sort.
    return Sort.valueOf(sort.name());
  }

  @Override
  public ContentType[] getContentScopes() {
    // Returns a new array on each call, so callers cannot change the stored list through it.
    return contentScopes.toArray(new ContentType[contentScopes.size()]);
  }

  @Override
  public List<Integer> getSelectedTagIds() {
    return selectedTagIds;
  }
}
