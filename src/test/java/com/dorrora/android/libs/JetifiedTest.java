/*
 * Runs the contact list screen under Robolectric and checks two things through it: that the debug
 * drawer wraps the screen's layout, and that the caption dialog, built from material-dialogs,
 * MaterialEditText and the colour picker, behaves as the screen needs. For each test, setUp gets
 * the server from AppHost, stores a signed-in session and starts ContactListScreenActivity.
 * tearDown then drains the main looper and finishes every activity the host lists as started. The
 * private find helper walks the view tree by type to reach views the test does not look up by id.
 */
package com.dorrora.android.libs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.ui.dialog.CaptionOverlayDialog;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.palaima.debugdrawer.view.DebugView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jetified libraries at run time: the debug drawer, material-dialogs, MaterialEditText, colorpicker. */
@RunWith(RobolectricTestRunner.class)
public class JetifiedTest {

    /**
     * Created anew for each test; its started list is what tearDown finishes.
     */
    private AppHost host;
    /**
     * The contact list activity started in setUp; it is both the dialog's context and the owner of
     * the fragment manager the colour picker is added to.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        // Stored before the screen starts, so the session is already in place when the activity is
        // created.
        host.storeSession("user@example.com", "password");
        screen = host.start(new Intent(host.context, ContactListScreenActivity.class));
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued, such as ButterKnife's re-enabling of clicks, which
        // would otherwise stay off for the later tests of this JVM.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : host.started) {
            activity.finish();
        }
    }

    @Test
    public void screenGetsTheDebugDrawerAroundItsLayout() {
        // Searched by type from the window's decor view, because the drawer sits around the
        // screen's layout rather than inside it.
        DrawerLayout drawer = find(screen.getWindow().getDecorView(), DrawerLayout.class);
        assertNotNull(drawer);
        // The screen's own list must be a descendant of the drawer, which proves the drawer wraps
        // the layout.
        assertNotNull(drawer.findViewById(R.id.contact_list));
        // If no DebugView exists, find returns null and the next line fails with a
        // NullPointerException rather than an assertion message.
        DebugView modules = find(drawer, DebugView.class);
        assertTrue(modules.getChildCount() > 0);
    }

    @Test
    public void captionDialogEnablesOkForTextAndHandsOnTheTrimmedCaption() {
        // Records every listener call in order, so the final comparison also proves that
        // onTextRemoved was never called.
        List<Object> heard = new ArrayList<>();
        new CaptionOverlayDialog(screen, new CaptionOverlayDialog.Listener() {
            @Override
            public void onTextUpdated(String text) {
                heard.add(text);
            }

            @Override
            public void onTextRemoved() {
                heard.add("removed");
            }

            @Override
            public void onModeSelected(int mode) {
                heard.add(mode);
            }

            @Override
            public void onColourSelected(int colour) {
                heard.add(colour);
            }
        }, null, CaptionOverlayDialog.MODE_BANNER, screen, Color.RED).showDialog();

        // The newest dialog Robolectric has tracked is the one showDialog just opened.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ok = dialog.getActionButton(DialogAction.POSITIVE);
        assertFalse(ok.isEnabled());
        MaterialEditText caption = (MaterialEditText) dialog.findViewById(R.id.caption);
        // Whitespace alone must leave OK disabled, so the enabling check looks at the text without
        // its surrounding spaces.
        caption.setText("   ");
        assertFalse(ok.isEnabled());
        caption.setText("  Hello there ");
        assertTrue(ok.isEnabled());

        // The colour control opens ColorPickerDialog as a platform fragment tagged ColourDialog;
        // executePendingTransactions commits it at once so the lookup below can find it.
        dialog.findViewById(R.id.caption_colour).performClick();
        screen.getFragmentManager().executePendingTransactions();
        assertTrue(screen.getFragmentManager().findFragmentByTag("ColourDialog") instanceof ColorPickerDialog);

        ok.performClick();
        // The caption arrives trimmed from "  Hello there ", followed by the mode and colour,
        // which equal the constructor's MODE_BANNER and Color.RED because nothing changed them.
        assertEquals(java.util.Arrays.asList("Hello there", CaptionOverlayDialog.MODE_BANNER, Color.RED), heard);
    }

    /**
     * Depth-first search in child order: returns view itself when it has the type, otherwise the
     * first matching descendant, or null when there is none. Example: searching the decor view for
     * DrawerLayout descends until it meets the drawer and returns it without looking inside.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
