/*
 * Robolectric tests that open a link or an email from the home's drawer list, move to its details
 * screen and check the recipients, sharing, playback and contact links it offers. openDetails is
 * the shared path: open a drawer item, wait for a row with the given title, tap it, and wait for
 * the details screen, whose title must match. Each test starts from a signed-in AppHost and closes
 * every screen afterwards. Expected values come from the server's store, and one test deletes a
 * contact before anything opens.
 */
package com.dorrora.android.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.screens.activity.details.ActivityDetailsScreenActivity;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;
import com.dorrora.android.ui.screens.player.MediaPlayerScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity details of a link and of an email, from their lists' rows. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {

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
     * Returns the details activity; fails if the row does not show within 10 s or if the details
     * title differs from the row's.
     */
    private Activity openDetails(int drawerItem, int listId, String title) {
        Activity main = Screens.openDrawerItem(host, drawerItem);
        RecyclerView list = main.findViewById(listId);
        assertTrue(host.waitFor(() -> Screens.rowWithText(list, R.id.title, title) != null, 10000));
        // rowWithText is called again because the wait keeps only a boolean, not the row.
        Screens.rowWithText(list, R.id.title, title).performClick();
        Activity details = host.runUntil(ActivityDetailsScreenActivity.class, 10000);
        assertEquals(title, ((TextView) details.findViewById(R.id.title)).getText().toString());
        return details;
    }

    /** A link's details share its URL and play its video. */
    @Test
    public void linkDetailsShareTheLinkAndPlayTheVideo() throws Exception {
        Activity details = openDetails(R.id.nav_links, R.id.links_list, "Walkthrough for Jordan");
        RecyclerView recipients = details.findViewById(R.id.recipient_list);
        // A link has exactly one recipient row, and its email address field holds the link URL.
        assertTrue(host.waitFor(() -> Screens.rows(recipients).size() == 1, 10000));
        View row = Screens.rows(recipients).get(0);
        String url = ((TextView) row.findViewById(R.id.email_address)).getText().toString();
        // The URL is passed as the assertion's message, so a failure shows what was there.
        assertTrue(url, url.endsWith("/l/w4lkthr0ugh1"));
        assertEquals("2", ((TextView) row.findViewById(R.id.views)).getText().toString());

        // The info icon starts a chooser; its wrapped EXTRA_INTENT must be a SEND that carries the
        // same URL as text.
        row.findViewById(R.id.profile_link_info).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        // The thumbnail starts the player, and the intent's URI form must name the video file.
        details.findViewById(R.id.thumbnail).performClick();
        Activity player = host.runUntil(MediaPlayerScreenActivity.class, 10000);
        assertTrue(player instanceof MediaPlayerScreenActivity);
        assertTrue(player.getIntent().toUri(0).contains("walkthrough.mp4"));
    }

    /** A link that expires on 31 January 2030 shows the year in its row and its details. */
    @Test
    public void expiryShowsTheYearInRowAndDetails() {
        Activity details = openDetails(R.id.nav_links, R.id.links_list, "Welcome link");
        TextView expiry = details.findViewById(R.id.expiration_date);
        assertTrue(expiry.getText().toString(), expiry.getText().toString().endsWith(" Jan 2030"));
        // The first activity this test started is the home, whose list still holds the row behind
        // the details screen.
        RecyclerView links = host.started.get(0).findViewById(R.id.links_list);
        TextView rowExpiry = Screens.rowWithText(links, R.id.title, "Welcome link").findViewById(R.id.expiration);
        assertTrue(rowExpiry.getText().toString(), rowExpiry.getText().toString().endsWith(" Jan 2030"));
    }

    /** An email's details list its recipients with their activity and open a recipient's contact. */
    @Test
    public void emailDetailsListRecipientsAndOpenTheirContact() {
        Activity details = openDetails(R.id.nav_emails, R.id.emails_list, "Following up on our call");
        RecyclerView recipients = details.findViewById(R.id.recipient_list);
        // Both recipient rows must be bound before either is read.
        assertTrue(host.waitFor(() -> Screens.rowWithText(recipients, R.id.name, "Jordan Price") != null
                && Screens.rowWithText(recipients, R.id.name, "Casey Rivera") != null, 10000));
        assertEquals("1", ((TextView) Screens.rowWithText(recipients, R.id.name, "Jordan Price")
                .findViewById(R.id.opens)).getText().toString());
        // Casey watched 42 seconds, in one watch.
        assertEquals("watch time 00:00:42", ((TextView) Screens.rowWithText(recipients, R.id.name, "Casey Rivera")
                .findViewById(R.id.watch)).getText().toString());

        Screens.rowWithText(recipients, R.id.name, "Casey Rivera").findViewById(R.id.profile_link_info).performClick();
        Activity contact = host.runUntil(ContactDetailsScreenActivity.class, 10000);
        // The contact id travels as a string extra.
        assertEquals("2", contact.getIntent().getStringExtra("EXTRA_CONTACT_ID"));
    }

    /** A recipient whose contact was deleted shows no contact, and its info icon opens nothing. */
    @Test
    public void recipientWithADeletedContactOpensNothing() throws Exception {
        // Deleting contact 2 before any screen opens leaves one of the two recipients without a
        // contact.
        AppHost.server().store().delete("contacts", 2);
        Activity details = openDetails(R.id.nav_emails, R.id.emails_list, "Following up on our call");
        RecyclerView recipients = details.findViewById(R.id.recipient_list);
        assertTrue(host.waitFor(() -> Screens.rows(recipients).size() == 2, 10000));

        // That recipient's row is found by its empty email address.
        Screens.rowWithText(recipients, R.id.email_address, "").findViewById(R.id.profile_link_info).performClick();
        // The 300 ms pass gives any wrongly started screen time to come up before the check that
        // details is still on top.
        host.waitFor(() -> false, 300);
        assertTrue(host.top() instanceof ActivityDetailsScreenActivity);
    }
}
