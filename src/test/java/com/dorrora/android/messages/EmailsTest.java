/*
 * Robolectric tests of the email flow reached from the drawer's Emails item: composing and
 * sending, refusing incomplete emails, paging and pull-to-refresh of the list, and the list's
 * feature gate. The helpers chain: openEmails waits for a known row, newEmail taps the toolbar's
 * new-email item and waits for the landing page label, and addRecipient types into the chips field
 * and picks the first suggestion. myEmails reads the server store directly, so tests compare what
 * the screens show with what was stored. closeScreens switches the emails feature back on after
 * each test, since one test turns it off in the store.
 */
package com.dorrora.android.messages;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.emailtpl.EmailTemplateScreenActivity;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.pchmn.materialchips.ChipsInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Emails, from the drawer's Emails item. */
@RunWith(RobolectricTestRunner.class)
public class EmailsTest {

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
    public void closeScreens() throws Exception {
        // Closes every screen before the feature reset, then restores the emails feature a test
        // may have turned off.
        host.closeAll();
        AppHost.server().store().features().put("emails", true);
    }

    private RecyclerView openEmails() {
        Activity main = Screens.openDrawerItem(host, R.id.nav_emails);
        RecyclerView list = main.findViewById(R.id.emails_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, "Following up on our call") != null, 10000));
        return list;
    }

    /**
     * Every stored message whose kind is email and whose user id is 1.
     */
    private static List<ObjectNode> myEmails() throws Exception {
        return AppHost.server().store().all("messages").stream()
                .filter(m -> "email".equals(m.path("kind").asText()) && m.path("user_id").asLong() == 1)
                .collect(Collectors.toList());
    }

    private Activity newEmail() {
        Screens.tapToolbarItem(host.top(), R.id.new_email);
        Activity email = host.runUntil(EmailScreenActivity.class, 10000);
        TextView page = email.findViewById(R.id.email_landing_page_text);
        // The landing page label turning to its default text is what marks the form as loaded.
        assertTrue(host.waitFor(() -> "Standard page".equals(page.getText().toString()), 10000));
        return email;
    }

    /** Types into the recipient field and picks the first suggestion the contact search offers. */
    private void addRecipient(Activity email, String typed) {
        ChipsInput to = email.findViewById(R.id.email_to);
        ((EditText) to.getChildAt(1)).setText(typed);
        // Polls the latest ListPopupWindow until it shows at least one suggestion; index 0 is then
        // picked, whether or not it is the only one.
        assertTrue(host.waitFor(() -> {
            ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            return popup != null && popup.isShowing() && popup.getListView().getCount() > 0;
        }, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
    }

    /**
     * An email to two recipient chips, with a template that brings its subject and video, is
     * stored with its recipients and shows in the list.
     */
    @Test
    public void sentEmailShowsInListAndServer() throws Exception {
        openEmails();
        Activity email = newEmail();
        // The sender field shows the signed-in user's email.
        assertEquals("user@example.com", ((TextView) email.findViewById(R.id.email_from)).getText().toString());
        addRecipient(email, "jordan");
        addRecipient(email, "casey");
        assertEquals(2, ((ChipsInput) email.findViewById(R.id.email_to)).getSelectedChipList().size());

        email.findViewById(R.id.email_tpl_text).performClick();
        FragmentActivity templates = (FragmentActivity) host.runUntil(EmailTemplateScreenActivity.class, 10000);
        // The wait's result is not asserted, so a missing fragment fails on get(0) instead.
        host.waitFor(() -> !templates.getSupportFragmentManager().getFragments().isEmpty(), 5000);
        // The template list lives in the first fragment's view under the contact_list id.
        RecyclerView templateList = templates.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.contact_list);
        assertTrue(host.waitFor(() -> Screens.rowWithText(templateList, R.id.name, "First touch") != null, 10000));
        Screens.rowWithText(templateList, R.id.name, "First touch").performClick();
        // Returning the picked template must fill the email's subject and video name.
        host.returnResult();
        assertEquals("A quick video for you", ((TextView) email.findViewById(R.id.email_subject)).getText().toString());
        assertEquals("Product walkthrough", ((TextView) email.findViewById(R.id.email_video_text)).getText().toString());

        // Sending finishes the email screen; returnResult yields the home activity it goes back
        // to.
        shadowOf(email).clickMenuItem(R.id.email_send);
        Activity main = host.returnResult();

        // The home shows the Emails list again.
        assertTrue(host.waitFor(() -> Screens.rowWithText(Screens.shownList(main, R.id.emails_list), R.id.title,
                "A quick video for you") != null, 10000));
        // get() on the Optional fails the test if no stored email has this subject.
        ObjectNode sent = myEmails().stream().filter(m -> "A quick video for you".equals(m.path("subject").asText()))
                .findFirst().get();
        // 101 is the video id the test expects the chosen template to carry.
        assertEquals(101, sent.path("video_id").asInt());
        // Recipients' contact ids are sorted so insertion order does not matter; they must be
        // exactly 1 and 2, one per chip.
        List<Long> recipients = AppHost.server().store().where("recipients", "message_id", sent.path("id").asLong())
                .stream().map(r -> r.path("contact_id").asLong()).sorted().collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList(1L, 2L), recipients);
    }

    /** An email with no recipient, or with no subject, is refused and nothing is sent. */
    @Test
    public void emailWithoutRecipientOrSubjectIsRefused() throws Exception {
        openEmails();
        // Stored count before sending, compared at the end to prove nothing was stored.
        int before = myEmails().size();
        Activity email = newEmail();

        // With no recipient, sending must show the recipient snackbar.
        shadowOf(email).clickMenuItem(R.id.email_send);
        assertTrue(Screens.snackbarShows(host, email, "Please select at least one recipient"));

        addRecipient(email, "robin");
        ((EditText) email.findViewById(R.id.email_subject)).setText("   ");
        // A subject of only spaces counts as missing: with a recipient set, the subject snackbar
        // shows, the screen stays open and the store gains no email.
        shadowOf(email).clickMenuItem(R.id.email_send);
        host.waitFor(() -> false, 500);

        assertTrue(Screens.snackbarShows(host, email, "Please enter a Subject"));
        assertFalse(email.isFinishing());
        assertEquals(before, myEmails().size());
    }

    /** The Emails list pages and shows a new email on pull-to-refresh. */
    @Test
    public void emailsListPagesAndRefreshes() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Eleven extra emails, all with the same older created_at; the assertion then bounds the
        // total to 11..20.
        for (int i = 1; i <= 11; i++) {
            AppHost.server().store().insert("messages", (ObjectNode) mapper.readTree("{\"kind\":\"email\",\"user_id\":1,"
                    + "\"subject\":\"Bulk " + i + "\",\"video_id\":101,\"created_at\":1600000000}"));
        }
        int all = myEmails().size();
        assertTrue(all > 10 && all <= 20);
        // Laid out on a tall screen, the first page's last row shows and asks for the next page.
        RecyclerView list = openEmails();
        // Every stored email must show as a row, including Bulk 1.
        assertTrue(host.waitFor(() -> Screens.rows(list).size() == all
                && Screens.rowWithText(list, R.id.title, "Bulk 1") != null, 10000));

        // A later created_at than the bulk rows, added after the list has loaded so only a refresh
        // can bring it in.
        AppHost.server().store().insert("messages", (ObjectNode) mapper.readTree("{\"kind\":\"email\",\"user_id\":1,"
                + "\"subject\":\"Just sent\",\"video_id\":101,\"created_at\":1800000000}"));
        SwipeRefreshLayout refresh = host.top().findViewById(R.id.swiperefresh);
        // The private mListener field of the refresh layout is read and called directly, in place
        // of a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, "Just sent") != null, 10000));
    }

    /** The Emails list's feature gate: with emails disabled for the group the list says so and loads nothing. */
    @Test
    public void disabledEmailsShowTheAdminMessage() throws Exception {
        // The feature is turned off first, then the session is stored again before the drawer
        // opens.
        AppHost.server().store().features().put("emails", false);
        host.storeSession("user@example.com", "password");
        Activity main = Screens.openDrawerItem(host, R.id.nav_emails);
        // The condition never holds; the call only lets a second pass for the list to react.
        host.waitFor(() -> false, 1000);

        // The gate shows the admin message, leaves the list empty and hides the new-email item.
        assertEquals("Your admin has disabled email for your organization",
                ((TextView) main.findViewById(R.id.activity_list_message)).getText().toString());
        assertEquals(0, Screens.rows(main.findViewById(R.id.emails_list)).size());
        assertFalse(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.new_email).isVisible());
    }
}
