/*
 * Routes spinner selections through a single Gate: itemSelected performs the position, open
 * forwards it to the actual SpinnerCallback, and close disconnects it.
 */
package com.dorrora.android.ui.screens.navigation;

import com.dorrora.android.annotation.internal.gate.BaseGatedView;
import com.dorrora.android.annotation.internal.gate.Gate;

import javax.inject.Inject;

public class GatedSpinnerCallback extends BaseGatedView<SpinnerCallback> implements SpinnerCallback {
  private final Gate<Integer> itemSelected = new Gate<>();

  @Inject public GatedSpinnerCallback() {
  }

  @Override public void open(SpinnerCallback actual) {
    // The int position is boxed to Integer for the gate and unboxed here when it is passed to the
    // actual callback.
    itemSelected.open(position -> actual.itemSelected(position));
  }

  @Override public void close() {
    itemSelected.close();
  }

  @Override public void itemSelected(int position) {
    itemSelected.perform(position);
  }
}
