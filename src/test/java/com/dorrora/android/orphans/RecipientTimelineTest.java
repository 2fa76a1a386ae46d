/*
 * Opens the activity timeline of a recipient id and compares it with the local server's store. For
 * recipient 3, the list shows exactly as many items as the stored activity_details, and the second
 * item shows the expected type and description. For recipient 4 the screen shows an error snackbar
 * and stays empty. Setup drops the cached timeline component, reopens the click guard and stores a
 * session before any screen starts.
 */
package com.dorrora.android.orphans;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenActivity;
import com.dorrora.android.ui.screens.activity.activitylist.di.ActivityListScreenComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The activity timeline of one recipient of a sent message. */
@RunWith(RobolectricTestRunner.class)
public class RecipientTimelineTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Removing the cached component makes the screen load recipient data anew rather than
        // reuse another test's.
        ComponentManager.get().removeComponent(ActivityListScreenComponent.KEY);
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
    public void showsTheRecipientsActivities() throws Exception {
        Activity screen = host.start(ActivityListScreenActivity.createLaunchIntent(host.context, "3"));
        RecyclerView list = screen.findViewById(R.id.activity_list);
        // The expected count comes from the store, so the list must hold exactly one item per
        // stored detail, with no extra item.
        int stored = AppHost.server().store().find("recipients", 3).path("activity_details").size();
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == stored, 10000));

        // Position 1 is the second item. Screens.row lays out the list first, so the holder exists
        // for the lookup.
        TextView type = Screens.row(list, 1).findViewById(R.id.activity_detail_type);
        TextView description = Screens.row(list, 1).findViewById(R.id.activity_detail_description);
        assertEquals("response", type.getText().toString());
        assertEquals("Replied", description.getText().toString());
    }

    @Test
    public void anotherUsersRecipientIsRefused() throws Exception {
        // Recipient 4 got a message of the colleague's.
        Activity screen = host.start(ActivityListScreenActivity.createLaunchIntent(host.context, "4"));
        // The error comes back asynchronously, so the snackbar check is repeated for up to 10
        // seconds.
        assertTrue(host.waitFor(() -> Screens.snackbar(screen, "Could not get recipient activity data"), 10000));
        // A refused recipient loads nothing: the adapter stays at zero items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.activity_list)).getAdapter().getItemCount());
    }
}
