/*
 * Sits between a caller and a SearchCallback. Each of the three search events is performed on its
 * own Gate; open connects those gates to the actual callback, and close disconnects them. The Void
 * gates carry null, and searchText forwards the raw string without a holder.
 */
package com.dorrora.android.ui.screens.navigation;

import com.dorrora.android.annotation.internal.gate.BaseGatedView;
import com.dorrora.android.annotation.internal.gate.Gate;

import javax.inject.Inject;

public class GatedSearchCallback extends BaseGatedView<SearchCallback> implements SearchCallback {
  private final Gate<Void> searchOpen = new Gate<>();
  private final Gate<Void> searchClosed = new Gate<>();
  private final Gate<String> searchText = new Gate<>();

  @Inject public GatedSearchCallback() {
  }

  @Override public void open(SearchCallback actual) {
    searchOpen.open(v -> actual.searchOpen());
    searchClosed.open(v -> actual.searchClosed());
    searchText.open(text -> actual.searchText(text));
  }

  @Override public void close() {
    searchOpen.close();
    searchClosed.close();
    searchText.close();
  }

  @Override public void searchOpen() {
    searchOpen.perform(null);
  }

  @Override public void searchClosed() {
    searchClosed.perform(null);
  }

  @Override public void searchText(String text) {
    searchText.perform(text);
  }
}
