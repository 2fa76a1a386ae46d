/*
 * Starts NavigationScreenActivity directly with a stored session and checks its bottom bar. It
 * covers switching tabs from the bar and from the overflow popup, the record button when a draft
 * exists, and sharing a link made from the emails tab. Setup drops the cached navigation component
 * and reopens the click guard, so each test begins with fresh presenters. Where the app would
 * start another screen, the test either reads the started intent without running it, or, for the
 * share screen, sets the result itself from a link fetched from the local server.
 */
package com.dorrora.android.orphans;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.ui.screens.activity.list.EmailsListFragment;
import com.dorrora.android.ui.screens.library.list.LibraryTabFragment;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy bottom-bar home, started as the host would start it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // The navigation component is cached by key. Removing it gives this test fresh presenters.
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        Screens.resetClickGuard();
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void switchesTabsFromTheBarAndTheMenu() {
        Activity home = host.start(new Intent(host.context, NavigationScreenActivity.class));
        // The library tab is the fragment that shows first. shown() may return null before the
        // first commit, and waitFor keeps polling until it does not.
        assertTrue(host.waitFor(() -> shown(home) instanceof LibraryTabFragment, 10000));

        Screens.click(home.findViewById(R.id.tab_emails));
        assertTrue(host.waitFor(() -> shown(home) instanceof EmailsListFragment, 10000));
        // The toolbar title follows the selected tab.
        assertEquals("Emails", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());

        Screens.click(home.findViewById(R.id.tab_menu));
        // popupList reads the application's latest popup window, so the menu tab must have been
        // tapped first.
        ListView menu = popupList();
        // The entry is found by its label. If no "Contacts" entry exists, nothing is clicked and
        // the wait below fails.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("Contacts".equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        assertTrue(host.waitFor(() -> shown(home) instanceof ContactListFragment, 10000));

        Screens.click(home.findViewById(R.id.tab_record));
        // The record tab opens the add-content menu rather than switching the fragment.
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_content_menu).getVisibility());
    }

    @Test
    public void recordingWithADraftOffersResumeOrNew() {
        DraftsDAO drafts = ComponentManager.get().getAppComponent().dorroraDatabase().getDraftsDAO();
        AtomicBoolean added = new AtomicBoolean();
        // addDraft runs asynchronously. added becomes true only when the new id is emitted, and
        // the wait below depends on that.
        drafts.addDraft(drafts.createDraft("1")).subscribe(id -> added.set(true));
        assertTrue(host.waitFor(added::get, 10000));
        // Both permissions are granted so that creating a video reaches the draft dialog instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Activity home = host.start(new Intent(host.context, NavigationScreenActivity.class));

        Screens.click(home.findViewById(R.id.tab_record));
        Screens.click(home.findViewById(R.id.add_content_create_video));
        // With a draft for "1" stored, creating a video shows a dialog. Its negative action is the
        // one checked here to start anew.
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();

        // nextStarted returns the intent the home asked for without starting that screen.
        Intent next = Screens.nextStarted(home, 10000);
        assertEquals(RecordingScreenActivity.class.getName(), next.getComponent().getClassName());
        AtomicBoolean gone = new AtomicBoolean();
        // isEmpty() emits true when no draft "1" remains. So starting anew must also discard the
        // stored draft.
        drafts.getDraft("1").isEmpty().subscribe(gone::set);
        assertTrue(host.waitFor(gone::get, 10000));
    }

    @Test
    public void sharesALinkMadeFromTheEmailsTab() throws Exception {
        Activity home = host.start(new Intent(host.context, NavigationScreenActivity.class));
        Screens.click(home.findViewById(R.id.tab_emails));
        assertTrue(host.waitFor(() -> shown(home) instanceof EmailsListFragment, 10000));

        // Screens.menu fails unless new_link is shown on the emails tab.
        Screens.menu(home, R.id.new_link);
        Activity share = (ShareViaLinkScreenActivity) host.runUntil(ShareViaLinkScreenActivity.class, 10000);
        // The share screen hands back the link it made on the server.
        Message link = Screens.fetch(host, "POST", "api/v3/links", "{\"link\":{\"video_id\":101}}", "message", Message.class);
        // The result is set by hand and the share screen is finished. returnResult then delivers
        // that result to the home.
        share.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_MESSAGE", link));
        share.finish();
        host.returnResult();

        // The home has no links tab: the title changes, the list stays, and the link is shared.
        assertTrue(host.waitFor(() -> "Links".equals(String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getTitle())), 10000));
        // The home answers with a chooser intent, which is read rather than started.
        Intent chooser = Screens.nextStarted(home, 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text shared through the chooser is exactly the link's URL.
        assertEquals(link.getLinkUrl(), sent.getStringExtra(Intent.EXTRA_TEXT));
        // The URL must end with the token stored on the server for that message id.
        assertTrue(link.getLinkUrl().endsWith(AppHost.server().store()
                .find("messages", Long.parseLong(link.getId())).path("token").asText()));
    }

    /**
     * Returns the fragment currently in the container, or null before the first commit.
     */
    private static Fragment shown(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static ListView popupList() {
        // The overflow menu appears as a popup window. Its content view is searched for the list
        // of entries.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return find(popup.getContentView());
    }

    /**
     * Depth-first search that returns the first ListView, or null when the tree has none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = find(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
