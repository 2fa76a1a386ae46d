/*
 * Lists the screen's navigation tabs. Each one pairs a menu item id with its bottom bar label, its
 * action bar label and the fragment class that shows its content. RECORD and MENU carry no titles
 * or fragment. SCRIPTS and CONTACTS have no action bar title. ACTIVITIES has id 0 and nothing
 * else, so callers of the getters must handle null.
 */
package com.dorrora.android.ui.screens.navigation;

import androidx.annotation.IdRes;

import com.dorrora.android.R;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment;
import com.dorrora.android.ui.screens.drafts.DraftsScreenFragments;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.profile.ProfileFragment;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment;

public enum NavigationTab {


    LIBRARY(R.id.tab_library, "Library", "Library", LibraryTabFragment.class),
    LINKS(R.id.tab_links, "Links", "Links", LinksListFragment.class),
    RECORD(R.id.tab_record, null, null, null),
    EMAILS(R.id.tab_emails, "Emails", "Emails", EmailsListFragment.class),
    DRAFTS(R.id.tab_drafts, "Drafts", "Drafts", DraftsScreenFragments.class),
    MENU(R.id.tab_menu, null, null, null),
    SCRIPTS(R.id.tab_scripts, "Scripts", null, ScriptListFragment.class),
    CONTACTS(R.id.tab_contacts, "Contacts", null, ContactListFragment.class),
    PROFILE(R.id.tab_profile, "Profile", "Profile", ProfileFragment.class),
    /**
     * Id 0 is not a valid Android resource id, so this entry cannot match a tab by id.
     */
    @Deprecated
    ACTIVITIES(0, null, null, null);


    @IdRes
    private int id;
    private String bottomBarTitle;
    private String actionBarTitle;
    private Class<? extends NavigationFragment> navigationFragmentClass;


    NavigationTab(int id,
                  String bottomBarTitle,
                  String actionBarTitle,
                  Class<? extends NavigationFragment> navigationFragmentClass) {
        this.id = id;
        this.bottomBarTitle = bottomBarTitle;
        this.actionBarTitle = actionBarTitle;
        this.navigationFragmentClass = navigationFragmentClass;
    }

    public int getId() {
        return id;
    }

    public String getBottomBarTitle() {
        return bottomBarTitle;
    }

    public String getActionBarTitle() {
        return actionBarTitle;
    }

    public Class<? extends NavigationFragment> getNavigationFragmentClass() {
        return navigationFragmentClass;
    }

}
