/*
 * Background picker presenter with no behaviour of its own; the constructor passes the gated view
 * straight to BasePresenter.
 */
package com.dorrora.android.ui.screens.choosebg;

import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;

@Deprecated
public class ChooseBackgroundPresenterImpl extends BasePresenter<ChooseBackgroundPresenter.View>
    implements ChooseBackgroundPresenter {

  public ChooseBackgroundPresenterImpl(GatedView view) {
    super(view);
  }

}
