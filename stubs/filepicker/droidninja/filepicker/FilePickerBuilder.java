// Stand-in for the unserved droidninja filepicker library: collects the picker settings and starts
// FilePickerActivity for a result (request code 233; the chosen paths come back in the
// "SELECTED_PHOTOS" string-list extra).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;
import java.util.Collections;

public class FilePickerBuilder {

    static final int REQUEST_CODE_PHOTO = 233;
    static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_VIDEOS = "videos";
    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_GIFS = "gifs";
    static final String EXTRA_MAX_SIZE_MB = "max_size_mb";
    static final String EXTRA_PORTRAIT = "portrait";
    static final String EXTRA_EXTENSIONS = "extensions";

    private final Intent settings = new Intent();
    private final ArrayList<String> extensions = new ArrayList<>();

    private FilePickerBuilder() {
    }

    /** A new builder with the defaults each time. */
    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        settings.putExtra(EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enabled) {
        settings.putExtra(EXTRA_VIDEOS, enabled);
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enabled) {
        settings.putExtra(EXTRA_IMAGES, enabled);
        return this;
    }

    /** The stand-in has no select-all button either way. */
    public FilePickerBuilder enableSelectAll(boolean enabled) {
        return this;
    }

    /** Files larger than this many megabytes are not offered. */
    public FilePickerBuilder setMaxLimitSize(int megabytes) {
        settings.putExtra(EXTRA_MAX_SIZE_MB, megabytes);
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        settings.putExtra(EXTRA_PORTRAIT, orientation == Orientation.PORTRAIT_ONLY);
        return this;
    }

    /** With images on, whether .gif files are offered too. */
    public FilePickerBuilder showGifs(boolean show) {
        settings.putExtra(EXTRA_GIFS, show);
        return this;
    }

    /** The stand-in always shows one flat list of files, without folders. */
    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    /** The stand-in offers no document types besides those given to addFileSupport. */
    public FilePickerBuilder enableDocSupport(boolean enabled) {
        return this;
    }

    /** The stand-in has no camera entry. */
    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        return this;
    }

    /** Files ending in one of the extensions (".mp4" or "mp4") are offered as well. */
    public FilePickerBuilder addFileSupport(String title, String[] fileExtensions) {
        Collections.addAll(extensions, fileExtensions);
        return this;
    }

    /** name is the only sorting type, and the stand-in always sorts by name. */
    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        return this;
    }

    public void pickPhoto(Activity activity) {
        Intent intent = new Intent(settings);
        intent.setClass(activity, FilePickerActivity.class);
        intent.putStringArrayListExtra(EXTRA_EXTENSIONS, extensions);
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}
