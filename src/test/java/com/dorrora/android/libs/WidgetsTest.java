/*
 * Robolectric tests that drive four widgets through real view calls and check what each shows: the
 * contact list's search view, the home screen's bottom bar, the email recipient chips field and
 * the media range view. Every test but the last starts its screen through an AppHost that setUp
 * creates and signs in. tearDown idles the main looper and finishes every activity that host
 * started. The last test builds a bare AppCompatActivity, sizes the seek bar by hand and feeds it
 * synthetic touches. The private helpers read names from a RecyclerView, find the list inside the
 * latest popup and build touch events.
 */
package com.dorrora.android.libs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;
import com.dorrora.android.ui.screens.library.email.EmailScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.MediaRangeView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.pchmn.materialchips.ChipsInput;
import com.yahoo.mobile.client.android.util.RangeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search bar, bottom bar, chips input and range bar stand-ins, in the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Recreated before each test; its started list is what tearDown finishes.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        // The session is stored before any screen starts, so every screen in the test begins with
        // it.
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued, such as ButterKnife's re-enabling of clicks, which
        // would otherwise stay off for the later tests of this JVM.
        shadowOf(Looper.getMainLooper()).idle();
        // Finishes each activity in the host's started list, so none stays alive into the next
        // test.
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void contactSearchAsksTheServerAndClosingRestoresTheList() {
        Activity screen = host.start(new Intent(host.context, ContactListScreenActivity.class));
        RecyclerView list = screen.findViewById(R.id.contact_list);
        // Waits up to 15 s for the first load, so mine then holds the unfiltered names in list
        // order for comparison after the search closes.
        assertTrue(host.waitFor(() -> names(list).contains("Jordan Price"), 15000));
        List<String> mine = names(list);

        // The toolbar builds its menu on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // Fires the search menu item as if tapped; the next assertion requires the search view to
        // be open.
        menu.performIdentifierAction(R.id.contact_search, 0);
        MaterialSearchView search = screen.findViewById(R.id.search_view);
        assertTrue(search.isSearchOpen());
        ((EditText) search.getChildAt(0)).setText("rivera");
        // equals requires the single matching name and no other row, not just that the match is
        // present.
        assertTrue(host.waitFor(() -> names(list).equals(listOf("Casey Rivera")), 15000));

        // Back first closes the open search instead of leaving the screen.
        screen.onBackPressed();
        assertFalse(search.isSearchOpen());
        // containsAll waits until every earlier name is back; the equals after it also requires
        // the same order and no extra rows.
        assertTrue(host.waitFor(() -> names(list).containsAll(mine), 15000));
        assertEquals(mine, names(list));
    }

    @Test
    public void bottomBarTabsSwapTheFragmentAndRecordOpensTheAddMenu() {
        // The home's component (and its presenter's replayed calls) may be left from another screen.
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        FragmentActivity screen = (FragmentActivity) host.start(new Intent(host.context, NavigationScreenActivity.class));
        View bar = screen.findViewById(R.id.bottom_navigation);

        // After the tap, a 200 ms pause lets the fragment change happen before the container is
        // read.
        bar.findViewById(R.id.tab_emails).performClick();
        // The condition never holds and the result is ignored; the call is used only for the time
        // it spends.
        host.waitFor(() -> false, 200);
        // getClass is compared with equals, so the container must hold exactly the EMAILS tab's
        // fragment class, not a subclass.
        assertEquals(NavigationTab.EMAILS.getNavigationFragmentClass(),
                screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertTrue(bar.findViewById(R.id.tab_emails).isSelected());

        // Record is not a destination: selection stays on Emails and only the add-content menu
        // turns visible.
        bar.findViewById(R.id.tab_record).performClick();
        host.waitFor(() -> false, 200);
        assertTrue(bar.findViewById(R.id.tab_emails).isSelected());
        assertFalse(bar.findViewById(R.id.tab_record).isSelected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_content_menu).getVisibility());
    }

    @Test
    public void emailRecipientIsAddedAsAChipFromTheContactSearch() {
        Activity screen = host.start(EmailScreenActivity.createLaunchIntent(host.context, null));
        ChipsInput to = screen.findViewById(R.id.email_to);

        ((EditText) to.getChildAt(1)).setText("casey");
        // popupList returns null until a popup shows, so it is checked before getCount; exactly
        // one suggestion must match the typed text.
        assertTrue(host.waitFor(() -> popupList() != null && popupList().getCount() == 1, 15000));
        // A null view at position 0 is enough to pick the single suggestion.
        popupList().performItemClick(null, 0, 0);

        assertEquals(1, to.getSelectedChipList().size());
        assertEquals("Casey Rivera", to.getSelectedChipList().get(0).getLabel());
        // The chip keeps the contact's id as the string "2", not a number.
        assertEquals("2", to.getSelectedChipList().get(0).getId());
    }

    @Test
    public void draggingTheStartThumbUpdatesTheTrimStartOnlyWhenReleased() {
        // A bare activity hosts the view, so no screen, host or server is involved.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaRangeView range = new MediaRangeView(activity);
        activity.setContentView(range);
        // Range 0..60000 ms over a 1000 px bar: the test expects x=500 to mean 30000 ms, shown as
        // 00:30.
        range.setRange(0, 60000);
        List<Long> starts = new ArrayList<>();
        // Starts are recorded as positive values and ends negated, so one list shows both kinds of
        // call and their order.
        range.setOnRangeUpdateListener(new MediaRangeView.OnRangeUpdateListener() {
            @Override
            public void onStartUpdated(long startValue) {
                starts.add(startValue);
            }

            @Override
            public void onEndUpdated(long endValue) {
                starts.add(-endValue);
            }
        });
        RangeSeekBar<?> bar = range.findViewById(R.id.range);
        // Measured and laid out by hand to 1000 x 100 px, since no frame pass runs here; touches
        // use y=50, the bar's vertical middle.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);

        // Down at x=0 grabs the start thumb; the move updates the label at once, but the listener
        // must stay silent until the finger lifts.
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, 500);
        assertEquals("00:30", ((TextView) range.findViewById(R.id.time_start)).getText().toString());
        assertTrue(starts.isEmpty());
        touch(bar, MotionEvent.ACTION_UP, 500);

        // One start of 30000 and no negated end entry, so the end thumb was left alone.
        assertEquals(listOf(30000L), starts);
        assertEquals(30000L, range.getTrimStart());
        assertEquals(60000L, range.getTrimEnd());

        // A new range resets the trim to its bounds, so the earlier 30000 start gives way to
        // 10000.
        range.setRange(10000, 60000);
        assertEquals(10000L, range.getTrimStart());
        assertEquals(60000L, range.getTrimEnd());
    }

    /**
     * Builds a single-pointer event at (x, 50) with down and event time both now and no meta
     * state, and recycles it right after dispatch.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Returns the list in the latest popup only while it shows, else null; the content is either
     * the ListView itself or a group whose first child is cast to one.
     */
    private static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        View content = popup.getContentView();
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
    }

    /**
     * Lays the list out at 1080 x 4000 first so rows get bound, then reads each adapter position's
     * name; positions with no holder or no name view are skipped, so the result can be shorter
     * than the item count.
     */
    private static List<String> names(RecyclerView list) {
        AppHost.layout(list, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.contact_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Fixed-size list backed by the array; equals against another List compares elements in order.
     */
    @SafeVarargs
    private static <T> List<T> listOf(T... values) {
        return java.util.Arrays.asList(values);
    }
}
