/*
 * Presenter contract for the background picker; its View declares nothing beyond PresenterView.
 */
package com.dorrora.android.ui.screens.choosebg;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

@Deprecated
public interface ChooseBackgroundPresenter extends Presenter<ChooseBackgroundPresenter.View> {

  interface View extends PresenterView {
  }
}
