/*
 * Checks the library list shown in MainActivity: its three tabs, the type checkboxes, sorting,
 * search, pull-to-refresh with paging, filtering by tags, deleting from a row's menu and the
 * approval state on video rows. Each test builds a fresh Library, which signs in, opens
 * MainActivity and waits for the All tab's first rows, and closes it afterwards. Titles are read
 * through Library.titles, which binds each adapter row into its own view, and assertShows waits
 * for an exact list of titles before asserting it. Tests that add or change rows in the server's
 * store undo this in finally blocks or rely on rows that they created themselves.
 */
package com.dorrora.android.library;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;
import com.dorrora.server.Store;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library's browse, filter by tags and delete from MainActivity with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Gives access to the host, MainActivity and the three tab lists.
     */
    private Library library;

    @Before
    public void start() throws Exception {
        library = new Library();
    }

    @After
    public void close() {
        // Finishes the started activities and removes the home components the activity registered.
        library.close();
    }

    @Test
    public void tabsTypesSortAndSearch() {
        // All: own items and shared ones, last updated first; My: own; Shared: the colleague's shared items.
        assertTrue(library.titles(0).toString(), library.titles(0).containsAll(Arrays.asList("Product walkthrough", "Quarterly update")));
        // The My and Shared lists may load after All; the test waits until both hold rows.
        assertTrue(library.host.waitFor(() -> library.titles(1).size() > 0 && library.titles(2).size() > 0, 10000));
        assertFalse(library.titles(1).contains("Quarterly update"));
        // Shared holds the colleague's shared items, in this exact order.
        assertEquals(Arrays.asList("Quarterly update", "Company news", "Case study", "Onboarding tips"), library.titles(2));

        // Only documents: the one box checked can't be unchecked, as one type stays selected.
        CheckBox docs = library.main.findViewById(R.id.doc_checkbox_filter);
        // With only documents checked, that box is disabled so at least one type stays selected.
        docs.setChecked(true);
        assertFalse(docs.isEnabled());
        assertShows(0, "Pricing sheet", "Case study");

        // Sort by creation date.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        library.main.findViewById(R.id.sort_card_view).performClick();
        // Robolectric keeps the popup last shown, here the sort menu.
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the creation date entry.
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.sort_creation_date));
        // Sorting by creation date gives the same two documents in the same order.
        assertShows(0, "Pricing sheet", "Case study");
        assertEquals(library.main.getString(R.string.sort_creation_date),
                ((TextView) library.main.findViewById(R.id.content_sort_text)).getText().toString());

        // Search: a match, none, and an empty search (all documents again).
        ((CheckBox) library.main.findViewById(R.id.video_checkbox_filter)).setChecked(true);
        // With videos checked as well, all six seeded items show again.
        assertShows(0, "Pricing sheet", "Welcome message", "Product walkthrough", "Case study", "Onboarding tips", "Quarterly update");
        MenuItem searchItem = shadowOf(library.main).getOptionsMenu().findItem(R.id.contact_search);
        searchItem.expandActionView();
        SearchView search = (SearchView) searchItem.getActionView();
        // The true argument submits the query as if the user pressed search.
        search.setQuery("walk", true);
        assertShows(0, "Product walkthrough");
        // An empty search is not sent: the list stays as it was.
        search.setQuery("", true);
        // The condition is never true, so this waits the full 500 ms, time enough for any reload
        // to show.
        library.host.waitFor(() -> false, 500);
        assertEquals(Arrays.asList("Product walkthrough"), library.titles(0));
        search.setQuery("nothing like this", true);
        // The empty-list message sits two levels above the list, beside it in the tab's layout.
        TextView message = ((View) library.list(0).getParent().getParent()).findViewById(R.id.video_list_message);
        assertTrue(library.host.waitFor(() -> message.getText().length() > 0, 10000));
        assertEquals(library.main.getString(R.string.no_content_founds), message.getText().toString());
        // No arguments: the list shows no titles at all.
        assertShows(0);

        // Closing the search shows all items again.
        searchItem.collapseActionView();
        // Collapsing the search view drops the query and reloads the full list.
        assertShows(0, "Pricing sheet", "Welcome message", "Product walkthrough", "Case study", "Onboarding tips", "Quarterly update");
    }

    @Test
    public void pullToRefreshAndEndlessPaging() throws Exception {
        Store store = AppHost.server().store();
        List<Long> added = new ArrayList<>();
        try {
            // Twelve links of the signed-in user, with timestamps rising with i, so Page item 12
            // is the newest.
            for (int i = 1; i <= 12; i++) {
                ObjectNode item = JsonNodeFactory.instance.objectNode().put("type", "hyperlink").put("title", "Page item " + i)
                        .put("user_id", 1).put("shared", false).put("favorite", false).put("activities_count", 0)
                        .put("created_at", 1800000000 + i).put("updated_at", 1800000000 + i);
                // Each link gets its own nested itemable with an id, a URL and a finished state.
                item.putObject("itemable").put("id", 900 + i).put("url", "https://example.com/" + i).put("state", "finished");
                item.putArray("tag_ids");
                added.add(store.insert("items", item).path("id").asLong());
            }
            // The list loaded before the inserts, so a refresh is needed to see them.
            library.pullToRefresh(0);
            // The first page holds ten items, newest first; the list asks for the rest as it is shown.
            assertTrue(library.host.waitFor(() -> library.titles(0).contains("Page item 12"), 10000));
            // Each poll scrolls 5000 px down so the list reaches its end and asks for the next
            // page; it stops at 21 titles, the 12 added plus 9 more.
            library.host.waitFor(() -> {
                library.list(0).scrollBy(0, 5000);
                return library.titles(0).size() == 12 + 9;
            }, 10000);
            // The failure message shows the titles read and the adapter's count, which differ by
            // the loading row.
            assertEquals(library.titles(0).toString() + library.list(0).getAdapter().getItemCount(), 12 + 9, library.titles(0).size());
        } finally {
            // The added items are deleted even if an assertion fails.
            for (long id : added) {
                store.delete("items", id);
            }
        }
    }

    @Test
    public void filterByTags() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The tags card opens the filter screen, which returns its choice as a result.
        library.main.findViewById(R.id.tags_card_view).performClick();
        FilterTagsScreenActivity tags = (FilterTagsScreenActivity) library.host.runUntil(FilterTagsScreenActivity.class, 10000);
        RecyclerView categories = tags.findViewById(R.id.tags_list);
        // The "Audience" category: Prospects and Customers.
        assertTrue(library.host.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2, 10000));
        // Laid out so that findViewHolderForAdapterPosition has a holder to return.
        Library.layout(categories);
        ((CheckBox) categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_check)).setChecked(true);
        tags.findViewById(R.id.apply_btn).performClick();
        // Apply finishes the filter screen; returnResult then hands its result to MainActivity.
        assertTrue(tags.isFinishing());
        library.host.returnResult();
        assertShows(0, "Product walkthrough", "Help centre", "Welcome message", "Case study");
        // The indicator counts the selected tags: the checked category's two.
        assertEquals("2", ((TextView) library.main.findViewById(R.id.selected_tag_indicator)).getText().toString());
    }

    @Test
    public void deleteOwnItemButNotAColleagues() throws Exception {
        Store store = AppHost.server().store();
        // A video owned by user 1, so its row menu should offer delete.
        ObjectNode item = JsonNodeFactory.instance.objectNode().put("type", "video").put("title", "Old take")
                .put("user_id", 1).put("shared", false).put("favorite", false).put("activities_count", 0)
                .put("created_at", 1900000000).put("updated_at", 1900000000);
        item.putArray("tag_ids");
        long id = store.insert("items", item).path("id").asLong();
        ObjectNode video = store.insert("videos", JsonNodeFactory.instance.objectNode().put("item_id", id)
                .put("desktop_url", "{base}s3/seed/welcome.mp4").put("state", "finished").putNull("content_approval_id"));
        // Links the item to its video, as the video already points back through item_id.
        item.put("video_id", video.path("id").asLong());
        // The list loaded before the insert, so it is refreshed before the row is looked for.
        library.pullToRefresh(0);
        library.host.waitFor(() -> library.titles(0).contains("Old take"), 10000);
        assertTrue(library.titles(0).toString(), library.titles(0).contains("Old take"));

        // A colleague's video: the menu offers no delete.
        library.row(0, "Quarterly update").findViewById(R.id.imageButton).performClick();
        // The colleague's row menu keeps its delete entry hidden.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.post_list_item_delete).isVisible());

        library.row(0, "Old take").findViewById(R.id.imageButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Menu items = menu.getMenu();
        assertTrue(items.findItem(R.id.post_list_item_delete).isVisible());
        // The listener is called directly with the delete entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(items.findItem(R.id.post_list_item_delete));
        assertTrue(library.host.waitFor(() -> !library.titles(0).contains("Old take"), 10000));
        // The server removes the item and its linked video.
        assertNull(store.find("items", id));
        assertNull(store.find("videos", video.path("id").asLong()));
        // Item 6 is still in the store, so only the chosen item was deleted.
        assertNotNull(store.find("items", 6));
    }

    /** A video row shows its approval state with the state's drawable, an approved one its activities. */
    @Test
    public void videoRowsShowTheirApprovalState() throws Exception {
        // An approval in state submitted is inserted for video 103 and linked from it, which turns
        // its row to Pending.
        Store store = AppHost.server().store();
        ObjectNode pending = store.insert("content_approvals", JsonNodeFactory.instance.objectNode().put("approver_id", 0)
                .put("content_id", 103).put("content_type", "Video").put("state", "submitted"));
        store.find("videos", 103).put("content_approval_id", pending.path("id").asLong());
        // Refreshing reloads the rows so the new approval state is shown.
        library.pullToRefresh(0);
        assertTrue(library.host.waitFor(() -> library.titles(0).contains("Quarterly update")
                && "Pending".equals(state("Quarterly update").getText().toString()), 10000));
        // The state's drawable is the left compound drawable, and its level follows the state: 2
        // for Pending, 1 for Unapproved, 3 for Declined.
        assertEquals(2, state("Quarterly update").getCompoundDrawables()[0].getLevel());
        assertEquals("Unapproved", state("Product walkthrough").getText().toString());
        assertEquals(1, state("Product walkthrough").getCompoundDrawables()[0].getLevel());
        assertEquals("Declined", state("Onboarding tips").getText().toString());
        assertEquals(3, state("Onboarding tips").getCompoundDrawables()[0].getLevel());
        // An approved video shows its activity count instead of a state.
        assertEquals("3 activities", state("Welcome message").getText().toString());
    }

    private TextView state(String title) {
        // row() lays out tab 0 and throws if no row has that title.
        return library.row(0, title).findViewById(R.id.video_state);
    }

    /**
     * Waits up to 10 s for the exact titles, then asserts them with the adapter count and the
     * list's message as the failure text; with no titles it checks that the list is empty.
     */
    private void assertShows(int tab, String... titles) {
        library.host.waitFor(() -> library.shows(tab, Arrays.asList(titles)), 10000);
        RecyclerView list = library.list(tab);
        assertEquals(list.getAdapter().getItemCount() + " " + ((TextView) ((View) list.getParent().getParent())
                .findViewById(R.id.video_list_message)).getText(), Arrays.asList(titles), library.titles(tab));
    }
}
