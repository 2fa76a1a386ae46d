/*
 * Supplies three library tabs to a view pager, titled from string resources, each a
 * LibraryListFragment created with a scope string.
 */
package com.dorrora.android.ui.screens.library.list;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrora.android.R;

public class LibraryTabAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Context context;

    public LibraryTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles = new String[]{context.getString(R.string.all), context.getString(R.string.my), context.getString(R.string.shared)};
    }

    @Override
    public Fragment getItem(int position) {
        // The third tab uses the fixed scope "shared_with_me"; the first two pass their localized
        // title as scope.
        if (position == 2) {
            return LibraryListFragment.newInstance("shared_with_me");
        }
        return LibraryListFragment.newInstance(titles[position]);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
