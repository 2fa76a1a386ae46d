/*
 * Declares the Dagger component for the navigation screen, combining the bindings of
 * NavigationScreenModule with those exposed by AppComponent, which must be supplied when the
 * component is built. Bindings marked NavigationScreenScope are created once per component
 * instance, so the activity and fragments injected from the same instance share them, including
 * the single NavigationScreenPresenter. Each inject method fills the @Inject members of its target
 * type, and the presenter accessor hands out that shared presenter without member injection.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment;
import com.dorrora.android.ui.screens.activity.list.LinksListFragment;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateListFragment;
import com.dorrora.android.ui.screens.library.list.LibraryListFragment;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.profile.ProfileFragment;
import com.dorrora.android.ui.screens.scripts.list.ScriptListFragment;

import dagger.Component;

@Component(
        modules = {NavigationScreenModule.class},
        dependencies = {AppComponent.class}
)
@NavigationScreenScope
public interface NavigationScreenComponent extends BaseComponent {

    // Holds the class's simple name, "NavigationScreenComponent", as a fixed string key.
    String KEY = NavigationScreenComponent.class.getSimpleName();

    void inject(NavigationScreenActivity navigationScreenActivity);

    /** For MainActivity, the home that hosts the fragments below without injecting itself here. */
    NavigationScreenPresenter navigationScreenPresenter();

    void inject(EmailsListFragment emailsListFragment);

    void inject(LinksListFragment linksListFragment);

    void inject(ContactListFragment contactListFragment);

    void inject(EmailTemplateListFragment emailTemplateListFragment);

    void inject(LibraryTabFragment libraryTabFragment);

    void inject(LibraryListFragment libraryListFragment);

    void inject(ProfileFragment profileFragment);

    void inject(ScriptListFragment scriptsFragment);
}
