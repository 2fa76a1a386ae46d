/*
 * Drives a post's comments screen against the local server and its store: listing comments,
 * posting a new one, editing and deleting the user's own comment, and refusing a blank edit. Each
 * test first drops the comments and edit components that ComponentManager caches, reopens
 * ButterKnife's click guard and stores a session, so screens start without state from an earlier
 * test. The helpers open a post's screen and wait for its first page, insert comments straight
 * into the server's store, and read the bodies the list's adapter holds. New bodies carry
 * System.nanoTime(), so a lookup by exact text finds only the comment this test made.
 */
package com.dorrora.android.orphans;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenActivity;
import com.dorrora.android.ui.screens.comments.edit.di.EditCommentScreenComponent;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenActivity;
import com.dorrora.android.ui.screens.comments.list.di.CommentsScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comments of a post: list, post, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Removing both keys makes the next comments and edit screens build fresh components
        // instead of reusing ones cached by an earlier test.
        ComponentManager.get().removeComponent(CommentsScreenComponent.KEY);
        ComponentManager.get().removeComponent(EditCommentScreenComponent.KEY);
        // The guard is a static field. A test that ended right after a tap leaves it shut, and
        // this test's first click would then be swallowed.
        Screens.resetClickGuard();
        AppHost.server();
        host = new AppHost();
        // The session must exist before any screen starts, because screens and Screens.fetch read
        // the access token from Preferences.
        host.storeSession("user@example.com", "password");
    }

    @After
    public void tearDown() {
        host.closeAll();
    }

    @Test
    public void listsAndPostsComments() throws Exception {
        Activity screen = open("1");
        RecyclerView list = screen.findViewById(R.id.comments_list);
        assertTrue(bodies(list).containsAll(List.of("Looks great!", "Thanks, feedback welcome.")));
        // Only the user's own comment offers edit and delete.
        View colleagues = Screens.row(list, bodies(list).indexOf("Looks great!"));
        assertEquals("Sam Lee", ((TextView) colleagues.findViewById(R.id.poster_name)).getText().toString());
        assertEquals(View.GONE, colleagues.findViewById(R.id.comment_edit).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, bodies(list).indexOf("Thanks, feedback welcome."))
                .findViewById(R.id.comment_delete).getVisibility());

        // The nanoTime suffix makes the body unique, so bodies(list).contains(body) and
        // comment(body) can only match this post.
        String body = "Posted " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.comment_message_input)).setText("  " + body + " ");
        Screens.click(screen.findViewById(R.id.comment_send));
        // Sending answers asynchronously, so the adapter is polled for up to 10 seconds until the
        // new body appears.
        assertTrue(host.waitFor(() -> bodies(list).contains(body), 10000));
        ObjectNode stored = comment(body);
        // post_id 1 matches the post opened with "1", and user_id 1 is the signed-in user, the
        // same id that mine() gives the user's own comments.
        assertEquals(1, stored.path("post_id").asLong());
        assertEquals(1, stored.path("user_id").asLong());
        // After a successful send the input must be empty again.
        assertEquals("", ((EditText) screen.findViewById(R.id.comment_message_input)).getText().toString());
        // Posting sets the screen's result to RESULT_OK for whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void editsOwnComment() throws Exception {
        // The comment is inserted before open() so that the first page already contains it.
        ObjectNode mine = mine("Before the edit " + System.nanoTime());
        Activity screen = open("2");
        RecyclerView list = screen.findViewById(R.id.comments_list);
        Screens.click(Screens.row(list, bodies(list).indexOf(mine.path("body").asText())).findViewById(R.id.comment_edit));

        // Tapping edit starts the edit screen. runUntil drives the looper until that activity
        // exists and returns it, or gives up after 10 seconds.
        EditCommentScreenActivity edit = (EditCommentScreenActivity) host.runUntil(EditCommentScreenActivity.class, 10000);
        EditText text = edit.findViewById(R.id.comment_edit_text);
        assertEquals(mine.path("body").asText(), text.getText().toString());
        tapInto(edit, text);
        text.setText("After the edit");
        // Pausing and resuming must keep the typed text rather than restore the original body,
        // which the assertion below checks.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        assertEquals("After the edit", text.getText().toString());
        // Screens.menu throws if the update item is hidden, so this also checks that the item is
        // shown.
        Screens.menu(edit, R.id.update_comment);
        // Hands the edit screen's result back to the comments screen, which then shows the new
        // body.
        host.returnResult();

        assertTrue(host.waitFor(() -> bodies(list).contains("After the edit"), 10000));
        // mine is the node that the store's insert returned. This check passes only if the
        // server's update is visible through that same node.
        assertEquals("After the edit", mine.path("body").asText());
    }

    @Test
    public void deletesOwnComment() throws Exception {
        ObjectNode mine = mine("To be deleted " + System.nanoTime());
        Activity screen = open("2");
        RecyclerView list = screen.findViewById(R.id.comments_list);
        // Delete acts at once: no confirmation is handled before waiting for the row to disappear.
        Screens.click(Screens.row(list, bodies(list).indexOf(mine.path("body").asText())).findViewById(R.id.comment_delete));

        assertTrue(host.waitFor(() -> !bodies(list).contains(mine.path("body").asText()), 10000));
        // find returns null once the server has removed the row.
        assertNull(AppHost.server().store().find("comments", mine.path("id").asLong()));
        // Only the chosen comment goes. The other comment already on post 2 must stay in the list.
        assertTrue(bodies(list).contains("Very helpful."));
    }

    @Test
    public void blankEditIsNotSent() throws Exception {
        String kept = "Kept as is " + System.nanoTime();
        ObjectNode mine = mine(kept);
        Activity screen = open("2");
        RecyclerView list = screen.findViewById(R.id.comments_list);
        Screens.click(Screens.row(list, bodies(list).indexOf(mine.path("body").asText())).findViewById(R.id.comment_edit));

        EditCommentScreenActivity edit = (EditCommentScreenActivity) host.runUntil(EditCommentScreenActivity.class, 10000);
        EditText text = edit.findViewById(R.id.comment_edit_text);
        tapInto(edit, text);
        // Three spaces count as an empty comment, so the update must be refused on the client.
        text.setText("   ");
        Screens.menu(edit, R.id.update_comment);
        // Screens.snackbar looks only once, so waitFor repeats the check until the message shows
        // or 5 seconds pass.
        assertTrue(host.waitFor(() -> Screens.snackbar(edit, "Please enter a comment"), 5000));
        // The refused edit keeps the edit screen open, and the stored body stays exactly as
        // inserted.
        assertFalse(edit.isFinishing());
        assertEquals(kept, mine.path("body").asText());
    }

    /** The user taps into the field; Robolectric's activity keeps its focused view apart. */
    private static void tapInto(Activity activity, EditText field) {
        field.requestFocus();
        // requestFocus alone does not change what Robolectric reports as the activity's current
        // focus, so both are set.
        shadowOf(activity).setCurrentFocus(field);
    }

    private Activity open(String postId) {
        Activity screen = host.start(CommentsScreenActivity.createLaunchIntent(host.context, postId));
        RecyclerView list = screen.findViewById(R.id.comments_list);
        // open() returns only after the first page holds at least one comment. Rows a test depends
        // on must therefore be inserted before calling it.
        assertTrue(host.waitFor(() -> !bodies(list).isEmpty(), 10000));
        return screen;
    }

    /** A comment of the signed-in user on post 2, as an earlier visit would have left it. */
    private static ObjectNode mine(String body) throws Exception {
        // created_at and updated_at are stored in epoch seconds, for example 1700000000123 ms
        // becomes 1700000000.
        long now = System.currentTimeMillis() / 1000;
        return AppHost.server().store().insert("comments", JsonNodeFactory.instance.objectNode().put("post_id", 2)
                .put("user_id", 1).put("body", body).put("created_at", now).put("updated_at", now));
    }

    private static ObjectNode comment(String body) throws Exception {
        // Returns the first stored comment whose body matches exactly, or null if none does.
        return AppHost.server().store().all("comments").stream()
                .filter(c -> body.equals(c.path("body").asText())).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<String> bodies(RecyclerView list) {
        // The cast relies on the list's adapter being the footer adapter of Comment. Null entries
        // in its data are dropped before the bodies are read.
        return ((AbstractRecyclerViewFooterAdapter<Comment>) list.getAdapter()).getData().stream()
                .filter(c -> c != null).map(Comment::getBody).collect(Collectors.toList());
    }
}
