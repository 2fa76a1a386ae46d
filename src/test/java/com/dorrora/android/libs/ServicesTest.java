/*
 * Exercises two app services end to end under Robolectric. Saving a library video from its detail
 * screen must download the server's file into Movies, post a notification and send a media-scan
 * broadcast. Importing phonebook contacts must list only contacts that have an email and upload
 * the ticked one to the server. setUp gets the server from AppHost and stores a session; tearDown
 * drains the main looper and finishes every started activity. The contacts test registers
 * PhonebookProvider under the contacts authority and fills it through addContact and addData, and
 * the import screen then reads those rows back through the same content resolver.
 */
package com.dorrora.android.libs;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.data.persistence.prefs.Preferences;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fetch2 and contacts stand-ins, through the app's FileDownloader and PhonebookService. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        host = new AppHost();
        host.storeSession("user@example.com", "password");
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
    public void saveVideoDownloadsTheServersFileIntoMoviesWithNotifications() throws Exception {
        // A library video whose file is one the server holds (a seeded image stands in for it).
        String base = AppHost.server().baseUrl();
        // Both the raw and thumbnail URLs point at a file the server already holds, so the saved
        // bytes can be compared with its store.
        String file = base + "s3/seed/thumb-walkthrough.png";
        // Creates the video directly through the server's API with the stored access token,
        // outside the app's UI; the reply body is the created video as JSON.
        String created = new OkHttpClient().newCall(new Request.Builder().url(base + "api/v3/videos")
                .header("Authorization", "Bearer " + new Preferences(host.context).getAccessToken())
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"title\":\"Saved clip\",\"raw_url\":\"" + file + "\",\"thumbnail_url\":\"" + file + "\"}"))
                .build()).execute().body().string();
        // Unknown properties are ignored, so extra fields in the server's reply do not stop it
        // from being read into Video.
        Video video = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(created, Video.class);
        // Granted before the save click, so the download can write into external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity detail = host.start(VideoDetailScreenActivity.createLaunchIntent(host.context, video));
        detail.findViewById(R.id.save_video).performClick();

        // The file name is the title plus .mp4: "Saved clip" gives "Saved clip.mp4".
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Saved clip.mp4");
        NotificationManager notifications = (NotificationManager) host.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waiting for the completed-download notification comes before reading the file, so the
        // comparison below sees the finished copy.
        assertTrue(host.waitFor(() -> notificationTitled(notifications, "Downloaded Saved clip.mp4") != null, 15000));
        // The saved file must equal the server's stored file byte for byte.
        assertArrayEquals(AppHost.server().store().file("s3/seed/thumb-walkthrough.png").bytes, Files.readAllBytes(saved.toPath()));
        // A media-scanner broadcast must have been sent for exactly the saved file's file URI.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData())));
    }

    @Test
    public void importShowsThePhonebooksContactsWithEmailAndUploadsTheTickedOne() throws Exception {
        // Registers PhonebookProvider for ContactsContract.AUTHORITY, so the inserts below and the
        // app's contact queries reach its in-memory tables.
        Robolectric.setupContentProvider(PhonebookProvider.class, ContactsContract.AUTHORITY);
        // The stored name has a double space and a third word, yet the row below must show Jamie
        // Fox.
        long jamie = addContact("Jamie  Fox Junior");
        // Two emails, and only the second is primary; the row must show the primary one.
        addData(jamie, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "jamie@old.example.net", null, false);
        addData(jamie, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "jamie@example.net", null, true);
        // The normalized number, not the formatted one, is what the server must end up storing as
        // phone_number.
        addData(jamie, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "(555) 010-9999", "+15550109999", false);
        addData(jamie, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Acme", null, false);
        // Lee has a phone but no email, so the list must hold Jamie alone, a count of 1.
        long lee = addContact("Lee");
        addData(lee, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555 0100", null, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity screen = host.start(ImportPhonebookContactsScreenActivity.createLaunchIntent(host.context));
        RecyclerView list = screen.findViewById(R.id.contact_list);
        // Contacts load asynchronously; a count of 1 means loading finished and Lee was left out.
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 1, 15000));
        View row = row(list, 0);
        assertEquals("Jamie Fox", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("jamie@example.net", ((TextView) row.findViewById(R.id.contact_email)).getText().toString());
        assertEquals("Acme", ((TextView) row.findViewById(R.id.contact_company)).getText().toString());

        // Ticks the contact; the toolbar's done action then starts the import.
        row.performClick();
        // The toolbar builds its menu on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.contact_import_done, 0);
        // The screen must finish before the server's store is read below.
        assertTrue(host.waitFor(screen::isFinishing, 15000));
        // Finds the uploaded contact by email; get() fails the test if no such contact was stored.
        ObjectNode stored = AppHost.server().store().all("contacts").stream()
                .filter(c -> "jamie@example.net".equals(c.path("email").asText())).findFirst().get();
        assertEquals("+15550109999", stored.path("phone_number").asText());
    }

    /**
     * Returns the first posted notification whose title equals title, or null; a missing title
     * becomes the text "null" through String.valueOf and so does not match.
     */
    private static Notification notificationTitled(NotificationManager manager, String title) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        AppHost.layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private long addContact(String displayName) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, displayName);
        // The provider's insert returns the URI with the new row id appended, and parseId reads
        // that id back as the contact id.
        return ContentUris.parseId(host.context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values));
    }

    private void addData(long contactId, String mimeType, String value, String normalized, boolean primary) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.CONTACT_ID, contactId);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        values.put(ContactsContract.Data.DATA1, value);
        // NORMALIZED_NUMBER is the data4 column, so every data row gets it, null where none is
        // given.
        values.put(CommonDataKinds.Phone.NORMALIZED_NUMBER, normalized);
        // Stored as 1 or 0, matching the INTEGER is_primary column.
        values.put(ContactsContract.Data.IS_PRIMARY, primary ? 1 : 0);
        host.context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /** The device's contacts provider, reduced to its contacts and data tables. */
    public static class PhonebookProvider extends ContentProvider {

        /**
         * Created in onCreate and kept for the provider's lifetime.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each registration starts empty.
            db = SQLiteDatabase.create(null);
            // Column names match the ContactsContract constants used by addContact and addData:
            // display_name, contact_id, mimetype, data1, data4 and is_primary.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT,"
                    + " data1 TEXT, data4 TEXT, is_primary INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The first path segment names the table: the contacts URI queries contacts and the
            // data URI queries data; no grouping is applied.
            return db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 on failure, and that id is appended to the
            // request URI.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes and updates are not handled and report zero affected rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
