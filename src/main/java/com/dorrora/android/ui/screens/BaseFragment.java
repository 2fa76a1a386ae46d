package com.dorrora.android.ui.screens;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Base for screen fragments. Subclasses keep their ButterKnife binding in unbinder; it is released
 * here when the view goes away.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
