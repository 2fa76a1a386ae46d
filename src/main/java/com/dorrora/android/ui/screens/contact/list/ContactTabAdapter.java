/*
 * Serves two contact list tabs, titled from the all and my string resources. Position 0 builds a
 * ContactListFragment scoped "all", and any other position builds one scoped "my". getCount
 * follows the titles array, so adding a tab means adding a title and a scope branch together.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrora.android.R;

public class ContactTabAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Context context;

    public ContactTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.titles = new String[] {
                this.context.getString(R.string.all),
                this.context.getString(R.string.my)
        };
    }

    @Override
    public Fragment getItem(int position) {
        String scope = position == 0 ? "all" : "my";
        return ContactListFragment.newInstance(scope);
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
