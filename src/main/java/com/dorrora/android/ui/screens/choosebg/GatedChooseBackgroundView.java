/*
 * Gated view for the background picker; with no view calls to forward, sendData and stopData do
 * nothing.
 */
package com.dorrora.android.ui.screens.choosebg;

import com.dorrora.android.mvp.GatedView;

public class GatedChooseBackgroundView extends
    GatedView<ChooseBackgroundPresenter.View> implements ChooseBackgroundPresenter.View {

  @Override
  public void sendData(ChooseBackgroundPresenter.View decorated) {
  }

  @Override
  public void stopData() {
  }
}
