/*
 * Robolectric tests that start the template screen and the choose-background screen from their
 * launch intents and check what each one shows. Every test begins with the cached screen
 * components and the click guard cleared, a fresh AppHost and a stored session, and it closes all
 * started screens afterwards. The background test starts the navigation screen first, because the
 * library fragment it shows injects from that screen's component.
 */
package com.dorrora.android.orphans;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.choosebg.ChooseBackgroundActivity;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.template.TemplateScreenActivity;
import com.dorrora.android.ui.screens.template.di.TemplateScreenComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The template and choose-background screens start from an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class TemplateAndBackgroundTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Removing both cached components makes each test build its screens' dependencies anew, so
        // none is reused from an earlier test.
        ComponentManager.get().removeComponent(TemplateScreenComponent.KEY);
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        Screens.resetClickGuard();
        AppHost.server();
        host = new AppHost();
        // The session is stored before any screen starts, so each screen opens as a signed-in
        // user.
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        // Closing every started screen here keeps activities from one test from staying alive into
        // the next.
        host.closeAll();
    }

    @Test
    public void templateScreenShowsItsToolbar() {
        Activity screen = host.start(TemplateScreenActivity.createLaunchIntent(host.context));
        // The title is read from the toolbar by its view id, so this checks the text that is
        // actually set on the screen.
        assertEquals("Template Screen", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void chooseBackgroundShowsTheLibraryOverTheHome() {
        // The library it shows injects from the home screen's component.
        host.start(new Intent(host.context, NavigationScreenActivity.class));
        Activity screen = host.start(ChooseBackgroundActivity.createLaunchIntent(host.context, 1));
        // The fragment is awaited before the list because the list view only exists once the
        // fragment is in the container. The second lambda checks for null, since it may run before
        // the view or its adapter is attached; more than two items means rows have loaded.
        assertTrue(host.waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof LibraryTabFragment, 10000));
        assertTrue(host.waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.video_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
        }, 10000));
    }
}
