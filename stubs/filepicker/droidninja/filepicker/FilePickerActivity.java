// Stand-in for the unserved droidninja filepicker library: lists the matching files found under
// the public Movies, DCIM and Download folders, sorted by name, lets the user tick up to the
// maximum count and returns their paths with Done. It must be declared in the app manifest.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FilePickerActivity extends Activity {

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS};

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(FilePickerBuilder.EXTRA_PORTRAIT, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        maxCount = intent.getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        findFiles(intent);

        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName() + "\n" + file.getParent());
        }
        listView = new ListView(this);
        listView.setChoiceMode(maxCount == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, maxCount == 1
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "Up to " + maxCount + " files", Toast.LENGTH_SHORT).show();
            }
        });

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        setTitle(files.isEmpty() ? "No matching files" : "Choose files");
    }

    /** Nothing ticked counts as cancelled, so a result always holds at least one path. */
    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                paths.add(files.get(i).getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(FilePickerBuilder.KEY_SELECTED_MEDIA, paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void findFiles(Intent intent) {
        List<String> extensions = new ArrayList<>();
        for (String extension : intent.getStringArrayListExtra(FilePickerBuilder.EXTRA_EXTENSIONS)) {
            extensions.add(extension.replaceFirst("^\\.", "").toLowerCase(Locale.ROOT));
        }
        boolean videos = intent.getBooleanExtra(FilePickerBuilder.EXTRA_VIDEOS, false);
        boolean images = intent.getBooleanExtra(FilePickerBuilder.EXTRA_IMAGES, true);
        boolean gifs = intent.getBooleanExtra(FilePickerBuilder.EXTRA_GIFS, true);
        long maxBytes = intent.getIntExtra(FilePickerBuilder.EXTRA_MAX_SIZE_MB, Integer.MAX_VALUE) * 1024L * 1024L;

        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), extensions, videos, images, gifs, maxBytes);
        }
        Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
    }

    private void collect(File dir, List<String> extensions, boolean videos, boolean images, boolean gifs,
                         long maxBytes) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, extensions, videos, images, gifs, maxBytes);
                continue;
            }
            String name = child.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            boolean wanted = extensions.contains(extension)
                    || (videos && mimeType != null && mimeType.startsWith("video/"))
                    || (images && mimeType != null && mimeType.startsWith("image/") && (gifs || !extension.equals("gif")));
            if (wanted && child.length() <= maxBytes) {
                files.add(child);
            }
        }
    }
}
