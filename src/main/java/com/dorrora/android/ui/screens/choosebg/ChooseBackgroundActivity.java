/*
 * Shows the library tab list under a toolbar. createLaunchIntent builds the intent that starts the
 * screen and carries the caller's source number as an extra. onCreate inflates the layout, binds
 * the toolbar and spinner, makes the toolbar the action bar, and puts a new LibraryTabFragment
 * into the fragment container with a fade.
 */
package com.dorrora.android.ui.screens.choosebg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;

@Deprecated
public class ChooseBackgroundActivity extends BaseScreenActivity implements
    ChooseBackgroundPresenter.View {

  public static final int REQUEST_CODE = 10001;

  private static final String EXTRA_SOURCE = "EXTRA_SOURCE";

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.spinner_nav)
  Spinner spinner;

  public static Intent createLaunchIntent(Context context, int source) {
    Intent intent = new Intent(context, ChooseBackgroundActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
    // context, start this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(EXTRA_SOURCE, source);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_bg);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    LibraryTabFragment libraryTabFragment = LibraryTabFragment.newInstance();
    // replace, not add, matters after recreation: the fragment manager restores the old fragment,
    // and replace swaps it out instead of stacking a second list over it.
    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        .replace(R.id.fragment_container, libraryTabFragment)
        .commit();
  }
}
