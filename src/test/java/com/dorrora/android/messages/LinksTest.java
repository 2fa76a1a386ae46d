/*
 * Robolectric tests of the links flow from the drawer's Links item and of the row menus it shares
 * with the Emails list: listing and search, return from details, creating a link with a picked
 * video, contact and landing page, refusing an incomplete link, notification changes and deletes,
 * and switching between lists in one home screen. Tests start signed in through AppHost and
 * compare screens with the server's store, read through myLinks and the store's find and where.
 * Row actions go through rowMenu, which waits out the options button's guard, taps it and fires
 * the chosen item of the latest popup menu; deleteFromRowMenu adds the confirm dialog and checks
 * both list and store.
 */
package com.dorrora.android.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity;
import com.dorrora.android.ui.screens.activity.list.EndlessActivityListAdapter;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;
import com.dorrora.android.ui.screens.landingpage.LandingPageSelectionScreenActivity;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links, from the drawer's Links item. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Recreated and signed in before each test.
     */
    private AppHost host;

    @Before
    public void signIn() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
    }

    @After
    public void closeScreens() {
        host.closeAll();
    }

    /**
     * Returns the Links list once a known row has shown, or fails after 10 s.
     */
    private RecyclerView openLinks() {
        Activity main = Screens.openDrawerItem(host, R.id.nav_links);
        RecyclerView list = main.findViewById(R.id.links_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, "Walkthrough for Jordan") != null, 10000));
        return list;
    }

    /**
     * Stored messages whose kind is link and whose user id is 1; their count and labels are what
     * the list must match.
     */
    private List<ObjectNode> myLinks() throws Exception {
        return AppHost.server().store().all("messages").stream()
                .filter(m -> "link".equals(m.path("kind").asText()) && m.path("user_id").asLong() == 1)
                .collect(Collectors.toList());
    }

    /**
     * The Links list shows the user's links and a submitted search narrows it, also after a
     * search that no link matched.
     */
    @Test
    public void linksListShowsLinksAndSearches() throws Exception {
        RecyclerView list = openLinks();
        // Every stored link shows as a row right after opening.
        assertEquals(myLinks().size(), Screens.rows(list).size());

        Toolbar toolbar = host.top().findViewById(R.id.toolbar);
        // The action view is expanded before setQuery; passing true submits the query as if the
        // user pressed search.
        toolbar.getMenu().findItem(R.id.search_menu_item).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_menu_item).getActionView();
        // A query nothing matches must show the empty message first, so the next query proves the
        // list recovers from an empty result.
        search.setQuery("no such link", true);
        TextView message = host.top().findViewById(R.id.activity_list_message);
        assertTrue(host.waitFor(() -> "No Activities found".equals(message.getText().toString()), 10000));
        search.setQuery("Welcome", true);

        // Exactly one row, and it is the matching link.
        assertTrue(host.waitFor(() -> Screens.rows(list).size() == 1
                && Screens.rowWithText(list, R.id.title, "Welcome link") != null, 10000));
        // The password-protected link shows its lock.
        assertEquals(View.VISIBLE, Screens.rows(list).get(0).findViewById(R.id.lock).getVisibility());
    }

    /** A row's details, then Back, leave the list with the same rows, each once. */
    @Test
    public void listShowsTheSameRowsAfterARowsDetailsAndBack() throws Exception {
        RecyclerView list = openLinks();
        Screens.rowWithText(list, R.id.title, "Welcome link").performClick();
        // Back finishes details; the row count must then equal the stored count, so a reload did
        // not double the rows.
        host.runUntil(ActivityDetailsScreenActivity.class, 10000).onBackPressed();
        host.returnResult();
        assertEquals(myLinks().size(), Screens.rows(list).size());
    }

    /**
     * A new link from the Links menu (opened after Emails), with a video and a contact picked,
     * shows in the list with the user's other links, each once, and the server stored it with its
     * recipient.
     */
    @Test
    public void sharedLinkShowsInListAndServer() throws Exception {
        // Emails opens first, then the drawer menu switches the same home to Links, so the new
        // link goes into a list that replaced another.
        Activity home = Screens.openDrawerItem(host, R.id.nav_emails);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_links, 0);
        // The condition never holds; the call only lets 300 ms pass for the switch.
        host.waitFor(() -> false, 300);
        Screens.tapToolbarItem(host.top(), R.id.new_link);
        Activity share = host.runUntil(ShareViaLinkScreenActivity.class, 10000);
        TextView page = share.findViewById(R.id.link_landing_page_text);
        // The default landing page label marks the share form as loaded.
        assertTrue(host.waitFor(() -> "Standard page".equals(page.getText().toString()), 10000));
        // The group's security settings turn on the expiration date.
        assertTrue(((Switch) share.findViewById(R.id.email_expiration_date_switch)).isChecked());

        // The video picker lists the user's videos; only an approved one can be picked.
        share.findViewById(R.id.link_video_text).performClick();
        Activity videos = host.runUntil(VideoSearchScreenActivity.class, 10000);
        RecyclerView videoList = videos.findViewById(R.id.list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(videoList, R.id.video_title, "Welcome message") != null
                && Screens.rowWithText(videoList, R.id.video_title, "Product walkthrough") != null, 10000));
        // Picking the unapproved video shows a dialog and keeps the picker open on top; the dialog
        // is dismissed before the approved one is picked.
        Screens.rowWithText(videoList, R.id.video_title, "Product walkthrough").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.top() == videos && !videos.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.rowWithText(videoList, R.id.video_title, "Welcome message").performClick();
        host.returnResult();
        // The picked video's title fills the form once the picker returns.
        assertEquals("Welcome message", ((TextView) share.findViewById(R.id.link_video_text)).getText().toString());

        // The contact picker adds a new contact and picks it.
        share.findViewById(R.id.link_to).performClick();
        Activity contacts = host.runUntil(ContactListScreenActivity.class, 10000);
        // A new contact is created from the picker's menu; done returns to the picker, where the
        // new row must appear before it is picked.
        shadowOf(contacts).clickMenuItem(R.id.contact_list_add_contact);
        Activity create = host.runUntil(CreateContactScreenActivity.class, 10000);
        ((EditText) create.findViewById(R.id.etFirstName)).setText("Quinn");
        ((EditText) create.findViewById(R.id.etLastName)).setText("Harper");
        ((EditText) create.findViewById(R.id.etEmail)).setText("quinn.harper@example.org");
        shadowOf(create).clickMenuItem(R.id.contact_create_done);
        host.returnResult();
        RecyclerView contactList = contacts.findViewById(R.id.contact_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(contactList, R.id.contact_name, "Quinn Harper") != null, 10000));
        Screens.rowWithText(contactList, R.id.contact_name, "Quinn Harper").performClick();
        host.returnResult();
        // The picked contact's name fills the recipient field.
        assertEquals("Quinn Harper", ((TextView) share.findViewById(R.id.link_to_text)).getText().toString());

        ((EditText) share.findViewById(R.id.link_name)).setText("Demo for Quinn");
        // create_link finishes the share screen; returnResult yields the home it goes back to.
        share.findViewById(R.id.create_link).performClick();
        Activity main = host.returnResult();

        // The home shows the Links list again and offers the new link's URL to share.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The home's next started activity is a chooser whose wrapped text holds the new link's
        // path.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/l/"));
        RecyclerView links = Screens.shownList(main, R.id.links_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(links, R.id.title, "Demo for Quinn") != null, 10000));
        // The condition never holds; after this second, the sorted stored labels must equal the
        // sorted row titles, so any duplicate or missing row fails.
        host.waitFor(() -> false, 1000);
        assertEquals(myLinks().stream().map(m -> m.path("link_label").asText()).sorted().collect(Collectors.toList()),
                Screens.rows(links).stream().map(row -> ((TextView) row.findViewById(R.id.title)).getText().toString())
                        .sorted().collect(Collectors.toList()));
        // Once the Links list it replaced has faded out, the shown one still answers a search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The search on the list now shown must narrow it to a single row.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.search_menu_item).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search_menu_item).getActionView()).setQuery("Welcome", true);
        assertTrue(host.waitFor(() -> Screens.rows(links).size() == 1, 10000));
        ObjectNode link = myLinks().stream().filter(m -> "Demo for Quinn".equals(m.path("link_label").asText()))
                .findFirst().get();
        // The store must hold the picked video's id 102, an expiration because the switch was on,
        // and a recipient whose contact has the typed email.
        assertEquals(102, link.path("video_id").asInt());
        assertTrue(link.hasNonNull("expiration"));
        ObjectNode recipient = AppHost.server().store().where("recipients", "message_id", link.path("id").asLong()).get(0);
        assertEquals("quinn.harper@example.org",
                AppHost.server().store().find("contacts", recipient.path("contact_id").asLong()).path("email").asText());
    }

    /** The landing page picker's choice replaces the default page. */
    @Test
    public void landingPagePickerSetsThePage() {
        openLinks();
        Screens.tapToolbarItem(host.top(), R.id.new_link);
        Activity share = host.runUntil(ShareViaLinkScreenActivity.class, 10000);
        TextView page = share.findViewById(R.id.link_landing_page_text);
        assertTrue(host.waitFor(() -> "Standard page".equals(page.getText().toString()), 10000));

        // The picker's chosen page replaces the default label on the share form.
        share.findViewById(R.id.link_landing_page).performClick();
        Activity pages = host.runUntil(LandingPageSelectionScreenActivity.class, 10000);
        RecyclerView pageList = pages.findViewById(R.id.page_layout_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(pageList, R.id.page_layout_name, "Event page") != null, 10000));
        Screens.rowWithText(pageList, R.id.page_layout_name, "Event page").performClick();
        host.returnResult();

        assertEquals("Event page", page.getText().toString());
    }

    /** A link with no name and no video is refused before anything is sent. */
    @Test
    public void linkWithoutNameOrVideoIsRefused() throws Exception {
        openLinks();
        int before = myLinks().size();
        Screens.tapToolbarItem(host.top(), R.id.new_link);
        Activity share = host.runUntil(ShareViaLinkScreenActivity.class, 10000);
        // The condition never holds; 500 ms lets the form settle before create is tapped.
        host.waitFor(() -> false, 500);

        // With the form empty, create must set errors on both the name and the video fields, keep
        // the share screen on top and open, and store nothing.
        share.findViewById(R.id.create_link).performClick();
        host.waitFor(() -> false, 500);

        assertNotNull(((EditText) share.findViewById(R.id.link_name)).getError());
        assertNotNull(((EditText) share.findViewById(R.id.link_video_text)).getError());
        assertTrue(host.top() == share && !share.isFinishing());
        assertEquals(before, myLinks().size());
    }

    /** The row menu's notification settings change what the server stored. */
    @Test
    public void changeNotificationsUpdatesServer() throws Exception {
        RecyclerView list = openLinks();
        // The wait at the end rereads this same node, so it relies on the store updating the node
        // in place.
        ObjectNode stored = AppHost.server().store().find("messages", 2);
        boolean emailBefore = stored.path("notification_settings").path("email").asBoolean();

        rowMenu(list, "Welcome link", R.id.activity_list_item_notifications);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Switch email = dialog.getCustomView().findViewById(R.id.email_notification_switch);
        // The dialog's switch starts at the stored value.
        assertEquals(emailBefore, email.isChecked());
        email.performClick();
        // The switch is flipped and the positive button confirms; the stored flag must then become
        // the opposite of its earlier value.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(host.waitFor(() -> stored.path("notification_settings").path("email").asBoolean() != emailBefore, 10000));
    }

    /** Deleting a link from its row menu removes it from the list and the server. */
    @Test
    public void deleteRemovesLink() throws Exception {
        // Inserted before the list opens so the first load includes it; the returned node carries
        // the id that deleteFromRowMenu looks up.
        ObjectNode link = AppHost.server().store().insert("messages", (ObjectNode) new com.fasterxml.jackson.databind.ObjectMapper()
                .readTree("{\"kind\":\"link\",\"user_id\":1,\"link_label\":\"Old link\",\"video_id\":101,"
                        + "\"token\":\"0ldl1nk00001\",\"created_at\":1700000000,"
                        + "\"notification_settings\":{\"push\":false,\"sfdc\":false,\"email\":true,\"lead_form\":false}}"));
        RecyclerView list = openLinks();
        deleteFromRowMenu(list, "Old link", "Walkthrough for Jordan", link);
    }

    /**
     * Links, Emails and Links opened straight after each other from the drawer:
     * each lists its own rows, a delete and a notification change in Emails show there at once, and
     * a row of the Links opened last opens its details at once.
     */
    @Test
    public void listsOpenedStraightAfterEachOtherEachWork() throws Exception {
        // An extra email for the Emails list to delete.
        ObjectNode doomed = AppHost.server().store().insert("messages", (ObjectNode) new com.fasterxml.jackson.databind.ObjectMapper()
                .readTree("{\"kind\":\"email\",\"user_id\":1,\"subject\":\"Old email\",\"video_id\":101,\"created_at\":1700000000}"));
        openLinks();
        Activity main = host.top();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Switches the same home from Links to Emails; shownList picks the list now shown.
        nav.getMenu().performIdentifierAction(R.id.nav_emails, 0);
        host.waitFor(() -> false, 300);
        RecyclerView emails = Screens.shownList(main, R.id.emails_list);
        deleteFromRowMenu(emails, "Old email", "Following up on our call", doomed);

        rowMenu(emails, "Following up on our call", R.id.activity_list_item_notifications);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((Switch) dialog.getCustomView().findViewById(R.id.email_notification_switch)).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The change is read from the adapter's data set rather than the store, so the row's own
        // data must update.
        assertTrue(host.waitFor(() -> ((EndlessActivityListAdapter) emails.getAdapter()).getDataSet().stream()
                .anyMatch(m -> "Following up on our call".equals(m.getSubject()) && !m.getNotificationSettings().isEmail()), 10000));

        // Back to Links in the same home: every stored link must show, and a row tap must open
        // details.
        nav.getMenu().performIdentifierAction(R.id.nav_links, 0);
        host.waitFor(() -> false, 300);
        RecyclerView links = Screens.shownList(main, R.id.links_list);
        int linkCount = myLinks().size();
        assertTrue(host.waitFor(() -> Screens.rows(links).size() == linkCount, 10000));
        Screens.rowWithText(links, R.id.title, "Welcome link").performClick();
        assertTrue(host.runUntil(ActivityDetailsScreenActivity.class, 10000) instanceof ActivityDetailsScreenActivity);
    }

    /**
     * Deletes the stored message shown as the title from its row menu, confirming: the row goes
     * while another stays, and the server has it no more.
     */
    private void deleteFromRowMenu(RecyclerView list, String title, String staying, ObjectNode stored) throws Exception {
        // Waits for the row, then confirms the delete; the row must leave while the staying row
        // remains, and find must return null for the stored id.
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, title) != null, 10000));
        rowMenu(list, title, R.id.activity_list_item_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, title) == null
                && Screens.rowWithText(list, R.id.title, staying) != null, 10000));
        assertNull(AppHost.server().store().find("messages", stored.path("id").asLong()));
    }

    /**
     * Taps the options button of the row with this title and calls the popup's item listener
     * directly with the item found by id.
     */
    private void rowMenu(RecyclerView list, String title, int itemId) {
        // The options button takes one tap in 750 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.rowWithText(list, R.id.title, title).findViewById(R.id.message_options).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener comes from the popup's shadow; findItem returns null for an id not in the
        // menu, and that null would be passed on.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
