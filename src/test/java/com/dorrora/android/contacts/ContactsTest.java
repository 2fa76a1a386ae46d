/*
 * Drives the contacts screens end to end under Robolectric against the server that AppHost starts,
 * signed in as the first user. Each test opens the contacts tab of the main activity and acts
 * through menus, popups, dialogs and list rows. It then checks the server's store, the adapters'
 * loaded data or the views. Helpers reach each list through the tab fragment's children by their
 * scope argument, and they force layout because the paused clock never draws a frame. Contacts are
 * seeded straight into the store, and tearDown removes every contact whose id was not in the
 * snapshot that setUp takes.
 */
package com.dorrora.android.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity;
import com.dorrora.android.ui.screens.contact.list.ContactListFragment;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts list, create, edit, delete, details and the phonebook import. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * The host of the current test; its constructor restarts the server, so each test begins from
     * the seeded data.
     */
    private AppHost host;
    /**
     * The main activity most recently started, by openContacts or by a test itself; menu and
     * listFragment read from it.
     */
    private FragmentActivity main;
    /**
     * Contact ids present right after sign-in, the baseline that tearDown compares against.
     */
    private Set<Long> contactsBefore;

    @Before
    public void setUp() throws Exception {
        // Starts the server if no earlier test did; the host constructor below replaces it with a
        // fresh one either way.
        AppHost.server();
        host = new AppHost();
        // Signs in through the server's OAuth pages and saves tokens, user info and features, so
        // MainActivity opens already signed in.
        host.storeSession("user@example.com", "password");
        contactsBefore = store().all("contacts").stream().map(c -> c.path("id").asLong()).collect(Collectors.toSet());
    }

    @After
    public void tearDown() throws Exception {
        // Contacts made here would head the lists of later tests in this JVM.
        for (ObjectNode c : new ArrayList<>(store().all("contacts"))) {
            // A contact added during the test has an id missing from the snapshot, whether a
            // helper inserted it or the app created it.
            if (!contactsBefore.contains(c.path("id").asLong())) {
                store().delete("contacts", c.path("id").asLong());
            }
        }
    }

    @Test
    public void listsAllAndMyContactsPagesAndSearches() throws Exception {
        // Eight extra contacts of user 2, with created_at from 1600000000 to 1600000007, lengthen
        // the All list; the count check below needs every page loaded.
        for (int i = 0; i < 8; i++) {
            contact(2, "Paged", "Person " + i, 1600000000L + i);
        }
        openContacts();
        RecyclerView all = list("all");
        // Counts every stored contact, seeded and added, which the All list must match once all
        // pages are in.
        int total = store().all("contacts").size();
        // Layout is re-run on every poll, since a fixed-size list only applies inserts on a frame
        // and the paused clock never reaches one.
        assertTrue(host.waitFor(() -> names(layout(all)).size() == total, 10000));
        assertTrue(names(all).containsAll(Arrays.asList("Jordan Price", "Taylor Nguyen", "Paged Person 0")));
        // The My list holds only the signed-in user's contacts: a seeded contact of theirs is in
        // it and a colleague's is not.
        List<String> mine = names(list("my"));
        assertTrue(mine.contains("Jordan Price"));
        assertFalse(mine.contains("Taylor Nguyen"));

        MenuItem searchItem = menu().findItem(R.id.contact_search);
        // The item is expanded first, as a tap on the search icon would do, and setQuery with true
        // then submits the query rather than only setting the text.
        searchItem.expandActionView();
        ((SearchView) searchItem.getActionView()).setQuery("rivera", true);
        // The wait's result is dropped, so a timeout fails in the assertEquals below, which shows
        // the names actually listed.
        host.waitFor(() -> names(all).equals(Arrays.asList("Casey Rivera")), 10000);
        assertEquals(Arrays.asList("Casey Rivera"), names(all));

        // Closing the search lists every contact again, each once.
        searchItem.collapseActionView();
        // Same pattern as above: the wait only gives the reload time, and the two assertions
        // report what it produced.
        host.waitFor(() -> names(layout(all)).size() == total, 10000);
        assertEquals(total, names(all).size());
        // A set of the names with the same size as the list means no contact came back twice when
        // the full list reloaded.
        assertEquals(total, new HashSet<>(names(all)).size());
    }

    @Test
    public void createsContactFromListMenu() throws Exception {
        openContacts();
        CreateContactScreenActivity create = startCreate();
        // The nanoTime suffix makes the email unique in this JVM, so stored, which takes the first
        // match, finds this contact.
        String email = "avery.brooks." + System.nanoTime() + "@example.org";
        type(create, R.id.etFirstName, "Avery");
        type(create, R.id.etLastName, "Brooks");
        type(create, R.id.etCompany, "Brookside");
        type(create, R.id.etEmail, email);
        select(create, R.id.contact_create_done);

        // Once the screen is finishing, the contact is expected to be in the store already; the
        // checks below do not wait.
        assertTrue(host.waitFor(create::isFinishing, 10000));
        ObjectNode stored = stored(email);
        assertEquals("Brooks", stored.path("last_name").asText());
        assertEquals("Brookside", stored.path("company").asText());
        // User id 1 is the signed-in user here, the same owner that contact(1, ...) gives a test's
        // own contacts.
        assertEquals(1, stored.path("user_id").asLong());
        // Hands the create screen's result back to main, whose My list is then expected to reload
        // with the new name.
        host.returnResult();
        assertTrue(host.waitFor(() -> names(list("my")).contains("Avery Brooks"), 10000));
    }

    @Test
    public void missingLastNameOrBadEmailIsNotSent() throws Exception {
        openContacts();
        CreateContactScreenActivity create = startCreate();
        // Store size before the two bad submits, so any contact they sent would show up as a
        // difference.
        int before = store().all("contacts").size();

        type(create, R.id.etFirstName, "Nameless");
        type(create, R.id.etEmail, "nameless@example.org");
        select(create, R.id.contact_create_done);
        // A missing last name is reported both on its field and in a dialog titled Invalid
        // Contact.
        assertEquals("Please enter a name", error(create, R.id.tilLastName));
        assertEquals("Invalid Contact", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());

        type(create, R.id.etLastName, "Person");
        type(create, R.id.etEmail, "not-an-email");
        select(create, R.id.contact_create_done);
        assertEquals("Please enter a valid email address", error(create, R.id.tilEmail));
        // Runs the looper for the full half second with a condition that never holds, giving any
        // request time to reach the server before the checks.
        host.waitFor(() -> false, 500);
        assertFalse(create.isFinishing());
        assertEquals(before, store().all("contacts").size());
    }

    @Test
    public void editsContactFromRowMenu() throws Exception {
        // A created_at 1000 seconds after now is later than any seeded contact's, so this row
        // heads the My list and row(my, 0) picks it.
        ObjectNode row = contact(1, "Edit", "Me " + System.nanoTime(), System.currentTimeMillis() / 1000 + 1000);
        openContacts();
        RecyclerView my = list("my");
        // The row's options button opens a popup menu; ShadowPopupMenu hands back the latest one
        // so that Edit can be picked.
        row(my, 0).findViewById(R.id.contact_options).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.contact_list_item_edit, 0);
        EditContactScreenActivity edit = (EditContactScreenActivity) host.runUntil(EditContactScreenActivity.class, 10000);
        // The edit screen opens filled in with the row's last name.
        assertEquals(row.path("last_name").asText(), ((TextView) edit.findViewById(R.id.etLastName)).getText().toString());

        type(edit, R.id.etCompany, "Edited Co");
        select(edit, R.id.contact_edit_done);
        assertTrue(host.waitFor(edit::isFinishing, 10000));
        assertEquals("Edited Co", store().find("contacts", row.path("id").asLong()).path("company").asText());
        host.returnResult();
        // The edited contact stays at the head of the list, so its company at position 0 shows
        // that the list reloaded.
        assertTrue(host.waitFor(() -> data(my).size() > 0 && "Edited Co".equals(data(my).get(0).getCompany()), 10000));
    }

    @Test
    public void phoneEmptiedInEditIsClearedOnServerAndInDetails() throws Exception {
        ObjectNode row = contact(1, "Phone", "Cleared " + System.nanoTime(), System.currentTimeMillis() / 1000 + 1000)
                .put("phone_number", "+1 555 0100");
        openContacts();
        // Clicking the row itself, rather than its options button, opens the details screen.
        row(list("my"), 0).performClick();
        ContactDetailsScreenActivity details = (ContactDetailsScreenActivity) host.runUntil(ContactDetailsScreenActivity.class, 10000);
        // The phone shows as the value of the phone ProfileView once the contact has loaded.
        assertTrue(host.waitFor(() -> "+1 555 0100".equals(profileValue(details, R.id.phone)), 10000));

        select(details, R.id.contact_details_edit);
        EditContactScreenActivity edit = (EditContactScreenActivity) host.runUntil(EditContactScreenActivity.class, 10000);
        // An empty string rather than an untouched field: the save has to clear the phone.
        type(edit, R.id.etPhone, "");
        select(edit, R.id.contact_edit_done);
        // Waits for the edit screen to finish and hands its result to details, which is then
        // expected to reload the contact.
        host.returnResult();
        // path gives a MissingNode, whose isNull is false, for an absent field, so this holds only
        // if the server stored an explicit JSON null.
        assertTrue(store().find("contacts", row.path("id").asLong()).path("phone_number").isNull());
        assertTrue(host.waitFor(() -> profileValue(details, R.id.phone).isEmpty(), 10000));
    }

    /** After a log-out, a second user's session follows that user: the contacts' row menus and the support chat. */
    @Test
    public void secondUserAfterLogoutGetsTheirOwnRowMenusAndSupportChat() throws Exception {
        // This first main activity is kept in main; openContacts replaces it with a new one after
        // the second sign-in.
        main = (FragmentActivity) host.start(new Intent(host.context, MainActivity.class));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Settings is opened and its support view awaited, so the first user's settings screen
        // loads before the log-out.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertTrue(host.waitFor(() -> main.findViewById(R.id.contact_support) != null, 10000));
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        host.runUntil(LoginScreenActivity.class, 10000);
        // Finishes and destroys every screen of the first session, so the second session's screens
        // start on an empty stack.
        host.closeAll();

        // Stores the second user's tokens, info and features over the first user's.
        host.storeSession("colleague@example.com", "colleague");
        openContacts();
        RecyclerView all = list("all");
        assertTrue(host.waitFor(() -> names(layout(all)).contains("Taylor Nguyen"), 10000));
        row(all, names(all).indexOf("Taylor Nguyen")).findViewById(R.id.contact_options).performClick();
        // Delete is offered on a contact that the first user's My list lacked, so the row menu
        // judges ownership by the second user.
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.contact_list_item_delete));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertTrue(host.waitFor(() -> main.findViewById(R.id.contact_support) != null, 10000));
        main.findViewById(R.id.contact_support).performClick();
        Activity chat = host.runUntil(ZopimChatActivity.class, 10000);
        // The chat screen's first content child is a TextView whose text must end with the second
        // user's email.
        String visitor = ((TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(visitor, visitor.endsWith("colleague@example.com"));
    }

    @Test
    public void deletesOwnContactAfterConfirming() throws Exception {
        ObjectNode row = contact(1, "Delete", "Me " + System.nanoTime(), System.currentTimeMillis() / 1000 + 1000);
        // Built as the lists show names: first and last name joined by a space.
        String name = "Delete " + row.path("last_name").asText();
        openContacts();
        RecyclerView all = list("all");
        // Its future created_at puts it first in the All list too.
        assertEquals(name, names(all).get(0));

        row(all, 0).findViewById(R.id.contact_options).performClick();
        // Delete asks first; the positive button of the latest dialog confirms it.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.contact_list_item_delete, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The non-empty guard keeps the wait from passing on a list that is empty while it
        // reloads.
        assertTrue(host.waitFor(() -> !names(all).isEmpty() && !names(all).contains(name), 10000));
        // find gives null once the row is gone from the store.
        assertNull(store().find("contacts", row.path("id").asLong()));
    }

    @Test
    public void colleaguesContactOffersNoDelete() throws Exception {
        // Owned by user 2 and, through its future created_at, first in the All list.
        contact(2, "Not", "Mine " + System.nanoTime(), System.currentTimeMillis() / 1000 + 1000);
        openContacts();
        row(list("all"), 0).findViewById(R.id.contact_options).performClick();
        Menu popup = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertNotNull(popup.findItem(R.id.contact_list_item_edit));
        // Edit is offered on a colleague's contact, but delete is not.
        assertNull(popup.findItem(R.id.contact_list_item_delete));
    }

    @Test
    public void showsContactDetailsWithMessagesSentToIt() throws Exception {
        openContacts();
        RecyclerView all = list("all");
        assertTrue(host.waitFor(() -> names(layout(all)).contains("Jordan Price"), 10000));
        // Looked up by name, since the seeded contact's row position depends on the other contacts
        // present.
        row(all, names(all).indexOf("Jordan Price")).performClick();
        ContactDetailsScreenActivity details = (ContactDetailsScreenActivity) host.runUntil(ContactDetailsScreenActivity.class, 10000);

        RecyclerView sent = details.findViewById(R.id.activity_list);
        // The seeded contact has two messages sent to it; the wait covers the details screen
        // loading them.
        assertTrue(host.waitFor(() -> sent.getAdapter().getItemCount() == 2, 10000));
        assertEquals("Jordan Price", profileValue(details, R.id.name));
        assertEquals("Northwind", profileValue(details, R.id.company));
        assertEquals("jordan.price@example.org", profileValue(details, R.id.email));
        // Rows follow the list's own order: the first message was opened and the second had its
        // page viewed.
        View first = row(sent, 0);
        assertEquals("Following up on our call", ((TextView) first.findViewById(R.id.subject)).getText().toString());
        assertEquals("Opened", ((TextView) first.findViewById(R.id.message_state)).getText().toString());
        assertEquals("Page Viewed", ((TextView) row(sent, 1).findViewById(R.id.message_state)).getText().toString());
    }

    @Test
    public void importsSelectedPhonebookContacts() throws Exception {
        // The phonebook is set up before the import screen queries contacts.
        phonebook();
        openContacts();
        // onMenuItemSelected with FEATURE_OPTIONS_PANEL delivers the item as a pick from main's
        // options menu.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu().findItem(R.id.contact_list_import_contacts));
        ImportPhonebookContactsScreenActivity im =
                (ImportPhonebookContactsScreenActivity) host.runUntil(ImportPhonebookContactsScreenActivity.class, 10000);
        RecyclerView rows = im.findViewById(R.id.contact_list);
        // The phonebook entry without an email is left out.
        assertTrue(host.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000));

        row(rows, 0).performClick();
        // Clicking each of the two rows selects it for import.
        row(rows, 1).performClick();
        select(im, R.id.contact_import_done);
        assertTrue(host.waitFor(im::isFinishing, 10000));
        ObjectNode quinn = stored("quinn.harper@example.net");
        assertEquals("Harper", quinn.path("last_name").asText());
        // The company comes from the Organization data row of the same phonebook contact.
        assertEquals("Harbor Co", quinn.path("company").asText());
        assertNotNull(stored("sam.ortiz@example.net"));
        host.returnResult();
        // The open tab (All) started the import and reloads.
        assertTrue(host.waitFor(() -> names(list("all")).containsAll(Arrays.asList("Quinn Harper", "Sam Ortiz")), 10000));
    }

    @Test
    public void importWithNothingSelectedSendsNothing() throws Exception {
        phonebook();
        openContacts();
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu().findItem(R.id.contact_list_import_contacts));
        ImportPhonebookContactsScreenActivity im =
                (ImportPhonebookContactsScreenActivity) host.runUntil(ImportPhonebookContactsScreenActivity.class, 10000);
        assertTrue(host.waitFor(() -> ((RecyclerView) im.findViewById(R.id.contact_list)).getAdapter().getItemCount() == 2, 10000));
        // Store size before Done, so any contact sent would show up as a difference.
        int before = store().all("contacts").size();

        select(im, R.id.contact_import_done);
        // Same full-length wait as in the create test, so a stray request would land before the
        // count check.
        host.waitFor(() -> false, 500);
        // An empty selection is refused with a dialog, and the screen stays open.
        assertEquals("No Contacts Selected", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertFalse(im.isFinishing());
        assertEquals(before, store().all("contacts").size());
    }

    // --- helpers ---

    private void openContacts() {
        // Each call starts a new MainActivity on top of the host's stack and keeps it in main.
        main = (FragmentActivity) host.start(new Intent(host.context, MainActivity.class));
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_contacts, 0);
        // Both lists need loaded data, not just attached fragments, before a test reads their
        // rows.
        assertTrue(host.waitFor(() -> listFragment("my") != null && !data(list("all")).isEmpty()
                && !data(list("my")).isEmpty(), 10000));
    }

    private ContactListFragment listFragment(String scope) {
        // The tabs fragment in fragment_container holds the scoped ContactListFragments as its
        // children.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (tabs == null || !tabs.isAdded()) {
            // Null tells a waiting caller to keep polling until the tabs fragment is added.
            return null;
        }
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // The view check skips a fragment whose view is not created yet, which list would
            // otherwise dereference.
            if (f instanceof ContactListFragment && scope.equals(f.getArguments().getString("scope")) && f.getView() != null) {
                return (ContactListFragment) f;
            }
        }
        return null;
    }

    private RecyclerView list(String scope) {
        // Needs a non-null fragment with a view, which openContacts waits for.
        return listFragment(scope).getView().findViewById(R.id.contact_list);
    }

    /** Picks an item of a screen's own options menu. */
    private static void select(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
    }

    private Menu menu() {
        // The shadow gives the options menu as it was last built for main.
        return shadowOf(main).getOptionsMenu();
    }

    private CreateContactScreenActivity startCreate() {
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu().findItem(R.id.contact_list_add_contact));
        return (CreateContactScreenActivity) host.runUntil(CreateContactScreenActivity.class, 10000);
    }

    @SuppressWarnings("unchecked")
    private static List<Contact> data(RecyclerView list) {
        // Reads the adapter's loaded items directly, so contacts count whether or not their rows
        // are laid out.
        return ((AbstractRecyclerViewFooterAdapter<Contact>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        // Joins first and last name with one space: "Paged" and "Person 3" give "Paged Person 3".
        return data(list).stream().map(c -> c.getFirstName() + " " + c.getLastName()).collect(Collectors.toList());
    }

    private static RecyclerView layout(RecyclerView list) {
        // Exactly 1080 by 1920 pixels, a phone-sized area that holds several rows.
        return AppHost.layout(list, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        // Advancing the paused main clock by one second runs delayed main-thread work, such as a
        // pending list update, before the row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first layout applies pending adapter changes before the scroll; the second lays the
        // rows out at the new position.
        layout(list).scrollToPosition(position);
        layout(list);
        // The holder is null unless the position has a laid-out view, so a position off the list
        // fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sets the text directly, with no key events; the screens read the field when Done is picked.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // getError is null while no error is shown, and null is passed on.
        return error == null ? null : error.toString();
    }

    private static String profileValue(Activity activity, int id) {
        // Each profile field is a ProfileView, whose value child carries the shown text.
        return ((TextView) activity.findViewById(id).findViewById(R.id.value)).getText().toString();
    }

    private static Store store() throws Exception {
        // The store of the current server, which setUp's host has just restarted.
        return AppHost.server().store();
    }

    private static ObjectNode stored(String email) throws Exception {
        // The first stored contact with that email, or null if none matches.
        return store().all("contacts").stream().filter(c -> email.equals(c.path("email").asText())).findFirst().orElse(null);
    }

    private static ObjectNode contact(long userId, String first, String last, long createdAt) throws Exception {
        return store().insert("contacts", JsonNodeFactory.instance.objectNode().put("user_id", userId)
                .put("first_name", first).put("last_name", last).put("company", "Test Co")
                .put("email", last.replace(' ', '.').toLowerCase() + "@example.org").put("created_at", createdAt));
    }

    /** The device's phonebook: two people with an email and one without. */
    private void phonebook() {
        // Grants READ_CONTACTS, so the app's permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers Phonebook under the contacts authority, so the app's ContactsContract queries
        // reach it.
        Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
    }

    /** A contacts provider holding three phonebook entries. */
    public static class Phonebook extends ContentProvider {
        /**
         * Each row holds a contact id, then a display name; a Contacts query must project exactly
         * these two columns in this order, since addRow needs one value per column.
         */
        private static final Object[][] PEOPLE = {{1L, "Quinn Harper"}, {2L, "Sam Ortiz"}, {3L, "Nobody Emailed"}};
        /** contact id, MIME type, value (email address, phone number or company). */
        private static final Object[][] DATA = {
                {1L, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "quinn.harper@example.net"},
                {1L, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Harbor Co"},
                {1L, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0199"},
                {2L, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "sam.ortiz@example.net"},
                {3L, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0198"}};

        @Override
        public boolean onCreate() {
            // There is nothing to load, and true reports the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the caller's projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                for (Object[] person : PEOPLE) {
                    cursor.addRow(person);
                }
                return cursor;
            }
            for (Object[] data : DATA) {
                // Any other URI needs the MIME type as its first selection argument, and rows of
                // other types are skipped; the Email type matches ids 1 and 2, so contact 3 has no
                // email.
                if (data[1].equals(args[0])) {
                    // The value fills every data column asked for (number and normalized number
                    // alike), then contact id and primary.
                    Object[] row = new Object[projection.length];
                    Arrays.fill(row, data[2]);
                    row[projection.length - 2] = data[0];
                    // For a four-column phone query, contact 1 gets its number in the first two
                    // columns, then 1L and 1.
                    row[projection.length - 1] = 1;
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it reports no type, inserts nothing, and deletes and
            // updates no rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
