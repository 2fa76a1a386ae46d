/*
 * Supplies the pager's pages: each position gets a new EmailTemplateListFragment for one filter
 * key, titled by the matching string resource. getCount comes from the titles array, so the array
 * and the cases in getItem must stay the same length and order.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrora.android.R;

public class EmailTemplateTabAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public EmailTemplateTabAdapter(@NonNull final FragmentManager fm, Context context) {
        super(fm);
        // Order matters: 0 "all" lists "my_and_shared", 1 "my" lists "my", 2 "shared" lists
        // "shared_with_me".
        titles = new String[]{context.getString(R.string.all), context.getString(R.string.my), context.getString(R.string.shared)};
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per call; FragmentPagerAdapter asks for it only when the manager
        // holds no fragment for that position yet.
        switch (position) {
            case 0: {
                return EmailTemplateListFragment.newInstance("my_and_shared");
            }
            case 1: {
                return EmailTemplateListFragment.newInstance("my");
            }
            case 2: {
                return EmailTemplateListFragment.newInstance("shared_with_me");
            }
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
