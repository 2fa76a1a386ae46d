/*
 * Exercises the scripts feature under Robolectric: the scripts list reached through MainActivity's
 * drawer, the create/open screen, the edit screen, the details screen, and the list started with
 * the SELECT_APPROVED_SCRIPT action as a picker. Tests seed and read rows through the server
 * Store, act through taps, options menus, row popup menus and confirm dialogs, then poll with
 * host.waitFor until the adapter's data or a stored row shows the change. Titles carry
 * System.nanoTime so a test can tell its own rows apart, and script() dates new rows ahead of the
 * seeded ones so they head the list. Child screens report back through host.returnResult, after
 * which the list or picker is expected to reload.
 */
package com.dorrora.android.scripts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.scripts.create.CreateScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.details.ScriptDetailsScreenActivity;
import com.dorrora.android.ui.screens.scripts.edit.EditScriptScreenActivity;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenActivity;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scripts list, create / open, submit, edit, details and the approved-script picker. */
@RunWith(RobolectricTestRunner.class)
public class ScriptsTest {

    private AppHost host;
    /**
     * Set by openScriptList and used for the spinner, search and floating buttons; picker-only
     * tests leave it null.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        // Each test starts signed in as this user;
        // userWithoutApprovalAbilityGetsUseInsteadOfSubmit stores another session over it.
        host.storeSession("user@example.com", "password");
    }

    @Test
    public void listShowsMyScriptsSearchesAndDeletesFromRowMenu() throws Exception {
        // The newest row (see script), so it is expected first in the list and is the row
        // deleteFirstRow removes.
        ObjectNode doomed = script(1, "Doomed script " + System.nanoTime(), "Soon gone.", null);
        RecyclerView list = openScriptList();

        List<String> titles = titles(list);
        assertEquals(doomed.path("title").asText(), titles.get(0));
        assertTrue(titles.containsAll(Arrays.asList("Intro script", "Follow-up script", "Old pitch")));
        // The seeded titles show under the My filter; Team script, the colleague's, must not.
        assertFalse(titles.contains("Team script"));

        deleteFirstRow(list);
        // Also requiring Intro script keeps a list that is briefly empty during a reload from
        // passing as a finished delete.
        assertTrue(host.waitFor(() -> !titles(list).contains(doomed.path("title").asText())
                && titles(list).contains("Intro script"), 10000));
        // The row is gone from the server store, not only from the screen.
        assertNull(store().find("scripts", doomed.path("id").asLong()));

        // The title spinner's Shared filter shows the colleague's shared script, then back to My.
        Spinner filters = main.findViewById(R.id.spinner_nav);
        assertEquals(View.VISIBLE, filters.getVisibility());
        filters.setSelection(1);
        assertTrue(host.waitFor(() -> titles(list).equals(Arrays.asList("Team script")), 10000));
        filters.setSelection(0);
        assertTrue(host.waitFor(() -> titles(list).contains("Intro script"), 10000));

        SearchView search = (SearchView) menu(main).findItem(R.id.script_search).getActionView();
        // The lower-case query must still find Follow-up script and leave only that row, so the
        // search ignores case.
        search.setQuery("follow-up", true);
        assertTrue(host.waitFor(() -> titles(list).equals(Arrays.asList("Follow-up script")), 10000));
    }

    @Test
    public void createsScriptUndoesAndSavesChangesThenDeletesIt() throws Exception {
        openScriptList();
        String title = "New pitch " + System.nanoTime();
        selectMenu(main, R.id.add_script);
        CreateScriptScreenActivity create = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);
        // The New Script heading and hidden status mark create mode; an opened script shows Script
        // Details instead.
        assertEquals("New Script", create.getSupportActionBar().getTitle());
        assertEquals(View.GONE, create.findViewById(R.id.status).getVisibility());

        this.<TextView>view(create, R.id.script_title).setText(title);
        this.<TextView>view(create, R.id.script_body).setText("Hello there.");
        selectMenu(create, R.id.script_create);
        assertTrue(host.waitFor(() -> "Status: not submitted".equals(text(create, R.id.status)), 10000));
        // Throws NoSuchElementException if no stored row has this exact title.
        ObjectNode stored = stored(title);
        assertEquals("Hello there.", stored.path("body").asText());
        assertTrue(menu(create).findItem(R.id.script_submit).isVisible());

        // edit_button toggles editing; the second press drops the unsaved title change, so the
        // original title comes back.
        create.findViewById(R.id.edit_button).performClick();
        this.<TextView>view(create, R.id.script_title).setText("Changed");
        create.findViewById(R.id.edit_button).performClick();
        assertEquals(title, text(create, R.id.script_title));

        // A third press re-enters editing, and this time the change is saved with script_update.
        create.findViewById(R.id.edit_button).performClick();
        this.<TextView>view(create, R.id.script_body).setText("Hello again.");
        selectMenu(create, R.id.script_update);
        // Polls the node fetched earlier, so this relies on the store changing that same node when
        // the update arrives.
        assertTrue(host.waitFor(() -> "Hello again.".equals(stored.path("body").asText()), 10000));

        create.findViewById(R.id.delete_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(host.waitFor(create::isFinishing, 10000));
        assertNull(store().find("scripts", stored.path("id").asLong()));
        // Deleting after the confirm dialog finishes the screen with RESULT_OK and removes the row
        // from the store.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void rejectedScriptShowsItsStatusAndOffersResubmit() throws Exception {
        RecyclerView list = openScriptList();
        // Old pitch is a seeded script with a rejected approval; it is found by title rather than
        // by a fixed position.
        row(list, titles(list).indexOf("Old pitch")).performClick();
        CreateScriptScreenActivity open = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);

        assertEquals("Script Details", open.getSupportActionBar().getTitle());
        assertEquals("Status: rejected", text(open, R.id.status));
        assertTrue(menu(open).findItem(R.id.script_submit).isVisible());
        // A rejected script can be submitted again but not used.
        assertFalse(menu(open).findItem(R.id.script_use).isVisible());
    }

    @Test
    public void emptyBodyIsNotSaved() throws Exception {
        openScriptList();
        selectMenu(main, R.id.add_script);
        CreateScriptScreenActivity create = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);
        // Stored count before the attempt, to show afterwards that nothing was added.
        int before = store().all("scripts").size();

        this.<TextView>view(create, R.id.script_title).setText("Title only");
        // A body of only spaces counts as empty.
        this.<TextView>view(create, R.id.script_body).setText("   ");
        selectMenu(create, R.id.script_create);
        // A condition that is never true makes this a pause of the whole 500, long enough for any
        // save to reach the store; the result is ignored.
        host.waitFor(() -> false, 500);

        assertEquals("Title and script must not be empty",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(before, store().all("scripts").size());
        // The validation dialog appears and the screen stays open for correction.
        assertFalse(create.isFinishing());
    }

    @Test
    public void scriptMadeFromTheAddButtonShowsInTheList() throws Exception {
        RecyclerView list = openScriptList();
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.create_script_fab).performClick();
        // Advances the main looper 50 ms after the two taps so the work they posted runs before
        // the wait for the create screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        CreateScriptScreenActivity create = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);
        String title = "From the add button " + System.nanoTime();
        this.<TextView>view(create, R.id.script_title).setText(title);
        this.<TextView>view(create, R.id.script_body).setText("Made from home.");
        selectMenu(create, R.id.script_create);
        assertTrue(host.waitFor(() -> "Status: not submitted".equals(text(create, R.id.status)), 10000));

        create.onBackPressed();
        // Backing out and handing the create screen's result back makes the list reload with the
        // new title.
        host.returnResult();
        assertTrue(host.waitFor(() -> titles(list).contains(title), 10000));
    }

    @Test
    public void submitsOpenedScriptForApproval() throws Exception {
        // With no approval id the script is not submitted; as the newest row it is row 0.
        ObjectNode row = script(1, "To approve " + System.nanoTime(), "Please approve me.", null);
        RecyclerView list = openScriptList();
        row(list, 0).performClick();
        CreateScriptScreenActivity open = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);
        assertEquals(row.path("title").asText(), text(open, R.id.script_title));
        assertEquals("Status: not submitted", text(open, R.id.status));

        selectMenu(open, R.id.script_submit);
        assertTrue(host.waitFor(() -> "Status: submitted for approval".equals(text(open, R.id.status)), 10000));
        // The script node's content_approval_id is read only after the submit, so the store must
        // have set it on that node; the linked approval row is in state submitted.
        assertEquals("submitted", store().find("content_approvals", row.path("content_approval_id").asLong()).path("state").asText());
        // After submitting, the submit item stays in the menu but disabled.
        assertFalse(menu(open).findItem(R.id.script_submit).isEnabled());

        open.onBackPressed();
        host.returnResult();
        // state gives an empty string until the reloaded list holds the row with an approval, so
        // the poll never compares against null.
        assertTrue(host.waitFor(() -> state(list, row.path("title").asText()).equals("submitted"), 10000));
    }

    @Test
    public void editsScriptFromRowMenu() throws Exception {
        ObjectNode row = script(1, "To edit " + System.nanoTime(), "Old words.", null);
        RecyclerView list = openScriptList();
        // The freshly inserted row is first, so this opens its edit screen.
        EditScriptScreenActivity edit = editFirstRow(list);
        assertEquals("Old words.", text(edit, R.id.script_body));

        this.<TextView>view(edit, R.id.script_body).setText("New words.");
        selectMenu(edit, R.id.script_update);
        assertTrue(host.waitFor(edit::isFinishing, 10000));
        // The node returned by insert shows the new body.
        assertEquals("New words.", row.path("body").asText());

        host.returnResult();
        // bodies reads the adapter's data, so the reload after the returned result is seen without
        // a layout pass.
        assertTrue(host.waitFor(() -> bodies(list).contains("New words."), 10000));
    }

    @Test
    public void detailsShowPickedScriptAndItsEditThenUseIt() throws Exception {
        ScriptListScreenActivity picker = startPicker();
        row(list(picker), 0).performClick();
        ScriptDetailsScreenActivity details = (ScriptDetailsScreenActivity) host.runUntil(ScriptDetailsScreenActivity.class, 10000);

        assertEquals("Intro script", text(details, R.id.script_title));
        // Only the "Last update: " prefix is checked, since the date text depends on the clock.
        assertTrue(text(details, R.id.script_date).startsWith("Last update: "));
        assertEquals("Use", menu(details).findItem(R.id.scripts_details_use).getTitle().toString());

        details.findViewById(R.id.script_edit).performClick();
        // Edit is reachable from the details screen as well as from a row menu.
        EditScriptScreenActivity edit = (EditScriptScreenActivity) host.runUntil(EditScriptScreenActivity.class, 10000);
        assertEquals("Intro script", text(edit, R.id.script_title));

        // The saved body shows on the details screen and is the one Use hands on.
        this.<TextView>view(edit, R.id.script_body).setText("Edited words.");
        selectMenu(edit, R.id.script_update);
        assertTrue(host.waitFor(edit::isFinishing, 10000));
        host.returnResult();
        // Checked right after returnResult: the details screen shows the saved body once the edit
        // screen's result comes back.
        assertEquals("Edited words.", text(details, R.id.script_body));
        selectMenu(details, R.id.scripts_details_use);
        // Use sets the details screen's result, carrying the edited Script as a Serializable
        // extra.
        assertEquals("Edited words.", ((Script) shadowOf(details).getResultIntent()
                .getSerializableExtra(ScriptDetailsScreenActivity.EXTRA_SCRIPT)).getBody());
    }

    @Test
    public void pickerReturnsApprovedScriptChosenInDetails() throws Exception {
        ScriptListScreenActivity picker = startPicker();
        // In picker mode only approved scripts are listed, and of the seeded ones only Intro
        // script shows.
        assertEquals(Arrays.asList("Intro script"), titles(list(picker)));

        row(list(picker), 0).performClick();
        ScriptDetailsScreenActivity details = (ScriptDetailsScreenActivity) host.runUntil(ScriptDetailsScreenActivity.class, 10000);
        selectMenu(details, R.id.scripts_details_use);
        // Use finishes the details screen at once, with no wait.
        assertTrue(details.isFinishing());
        // Delivering the details result makes the picker finish with RESULT_OK and the chosen
        // Script under its own EXTRA_SCRIPT.
        host.returnResult();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Intro script", ((Script) shadowOf(picker).getResultIntent()
                .getSerializableExtra(ScriptListScreenActivity.EXTRA_SCRIPT)).getTitle());
    }

    @Test
    public void pickerDeletesFromRowMenuAndSharedFilterHidesRowMenuOfOthersScripts() throws Exception {
        // Approval id 3 puts the new row among the picker's scripts, ahead of Intro script because
        // it is newer.
        ObjectNode doomed = script(1, "Spare pitch " + System.nanoTime(), "Soon gone.", 3L);
        ScriptListScreenActivity picker = startPicker();
        RecyclerView list = list(picker);
        assertEquals(Arrays.asList(doomed.path("title").asText(), "Intro script"), titles(list));

        // One reload after the delete: the remaining script shows once.
        deleteFirstRow(list);
        assertTrue(host.waitFor(() -> titles(list).equals(Arrays.asList("Intro script")), 10000));
        assertNull(store().find("scripts", doomed.path("id").asLong()));
        // A one-second window in which a second reload would add rows; its outcome is ignored and
        // the next line checks there is still one title.
        host.waitFor(() -> titles(list).size() > 1, 1000);
        assertEquals(Arrays.asList("Intro script"), titles(list));

        // Index 1 of the spinner is the Shared filter, which lists Team script.
        this.<Spinner>view(picker, R.id.spinner_nav).setSelection(1);
        assertTrue(host.waitFor(() -> titles(list).equals(Arrays.asList("Team script")), 10000));
        // Team script is another user's, so its options button is INVISIBLE, hidden but still
        // taking its space.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.script_options).getVisibility());
    }

    @Test
    public void pickerShowsEachScriptOnceAfterEditFromRowMenu() throws Exception {
        // Approved through id 3 and the newest, so it is the row editFirstRow opens.
        ObjectNode edited = script(1, "Spare pitch " + System.nanoTime(), "Old words.", 3L);
        ScriptListScreenActivity picker = startPicker();
        RecyclerView list = list(picker);
        EditScriptScreenActivity edit = editFirstRow(list);
        this.<TextView>view(edit, R.id.script_body).setText("New words.");
        selectMenu(edit, R.id.script_update);
        assertTrue(host.waitFor(edit::isFinishing, 10000));
        assertEquals("New words.", edited.path("body").asText());

        // The edited script is no longer approved; the other one shows once.
        host.returnResult();
        assertTrue(host.waitFor(() -> titles(list).contains("Intro script"), 10000));
        // The same one-second check for duplicate rows as in the delete test.
        host.waitFor(() -> titles(list).size() > 1, 1000);
        assertEquals(Arrays.asList("Intro script"), titles(list));
    }

    @Test
    public void userWithoutApprovalAbilityGetsUseInsteadOfSubmit() throws Exception {
        // Replaces the setUp session with the colleague's before the list opens.
        host.storeSession("colleague@example.com", "colleague");
        RecyclerView list = openScriptList();
        row(list, 0).performClick();
        CreateScriptScreenActivity open = (CreateScriptScreenActivity) host.runUntil(CreateScriptScreenActivity.class, 10000);
        Menu menu = menu(open);

        assertEquals("Team script", text(open, R.id.script_title));
        assertFalse(menu.findItem(R.id.script_submit).isVisible());
        assertTrue(menu.findItem(R.id.script_use).isVisible());
        // The status line is hidden for this user.
        assertEquals(View.GONE, open.findViewById(R.id.status).getVisibility());
    }

    // --- helpers ---

    private RecyclerView openScriptList() {
        main = host.start(new Intent(host.context, MainActivity.class));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Opens the scripts section as a tap on the drawer item would.
        nav.getMenu().performIdentifierAction(R.id.nav_scripts, 0);
        // The fragment's view must exist before the list inside it can be found; this wait's
        // result is not checked, so a missing view fails on the next line.
        host.waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView() != null, 10000);
        RecyclerView list = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.script_list);
        // Waits for the first load, so callers can read titles and rows straight away.
        assertTrue(host.waitFor(() -> !titles(list).isEmpty(), 10000));
        return list;
    }

    private ScriptListScreenActivity startPicker() {
        // With the SELECT_APPROVED_SCRIPT action the list screen acts as a picker and returns the
        // chosen script as its result.
        Intent intent = ScriptListScreenActivity.createLaunchIntent(host.context).setAction("SELECT_APPROVED_SCRIPT");
        ScriptListScreenActivity picker = (ScriptListScreenActivity) host.start(intent);
        assertTrue(host.waitFor(() -> !titles(list(picker)).isEmpty(), 10000));
        return picker;
    }

    /** Deletes the list's first script through its row menu and the confirm dialog. */
    private EditScriptScreenActivity editFirstRow(RecyclerView list) {
        // Opens the first row's popup menu, chooses its edit item and waits for the edit screen;
        // deleteFirstRow takes the same path to the delete item and then confirms.
        row(list, 0).findViewById(R.id.script_options).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.script_list_item_edit, 0);
        return (EditScriptScreenActivity) host.runUntil(EditScriptScreenActivity.class, 10000);
    }

    private static void deleteFirstRow(RecyclerView list) {
        row(list, 0).findViewById(R.id.script_options).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.script_list_item_delete, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.script_list);
    }

    @SuppressWarnings("unchecked")
    private static List<Script> data(RecyclerView list) {
        // Reads the adapter's backing list rather than laid-out views, so rows off screen count
        // too; the cast assumes the list uses that footer adapter.
        return ((AbstractRecyclerViewFooterAdapter<Script>) list.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView list) {
        return data(list).stream().map(Script::getTitle).collect(Collectors.toList());
    }

    private static List<String> bodies(RecyclerView list) {
        return data(list).stream().map(Script::getBody).collect(Collectors.toList());
    }

    private static String state(RecyclerView list, String title) {
        // Rows without a content approval are skipped; with no match the result is an empty
        // string, not null.
        return data(list).stream().filter(s -> title.equals(s.getTitle()) && s.getContentApproval() != null)
                .map(s -> s.getContentApproval().getState()).findFirst().orElse("");
    }

    /** The laid-out row at the position, after the one-click guard's interval has passed. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Laying out at 1080 × 1920 creates the view holders; findViewHolderForAdapterPosition
        // returns null for a position not laid out, and the next line then throws.
        AppHost.layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        // The caller picks V, as in this.<TextView>view(...); a wrong V fails with
        // ClassCastException where the result is used.
        return (V) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's options menu, on its toolbar once the toolbar has built it. */
    private static Menu menu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Taps an item of the screen's options menu; only a shown item can be tapped. */
    private static void selectMenu(Activity activity, int itemId) {
        assertTrue(menu(activity).findItem(itemId).isVisible());
        menu(activity).performIdentifierAction(itemId, 0);
    }

    private static Store store() throws Exception {
        return AppHost.server().store();
    }

    private static ObjectNode stored(String title) throws Exception {
        // Exact title match; get() throws if there is none, so callers use titles made unique with
        // System.nanoTime.
        return store().all("scripts").stream().filter(s -> title.equals(s.path("title").asText())).findFirst().get();
    }

    /** A script row of the given user, newest of all, so it heads the list. */
    private static ObjectNode script(long userId, String title, String body, Long approvalId) throws Exception {
        // Seconds since the epoch plus 1000, so the row sorts ahead of existing ones: 5,000,000 ms
        // gives 5,000 + 1,000 = 6,000.
        long now = System.currentTimeMillis() / 1000 + 1000;
        ObjectNode row = JsonNodeFactory.instance.objectNode().put("title", title).put("body", body)
                .put("user_id", userId).put("shared", false).put("favorite", false)
                .put("created_at", now).put("updated_at", now);
        // Put separately so a null approvalId is stored as JSON null, which leaves the script with
        // no content approval.
        row.put("content_approval_id", approvalId);
        // insert returns the stored node, whose id tests later use to check deletion.
        return store().insert("scripts", row);
    }
}
