/*
 * Reads and writes camera, caption and autocue preferences in one private SharedPreferences file.
 * Each setter writes one key with apply, which updates memory at once and writes to disk in the
 * background. Each getter returns a fixed default when the key is absent. Facing and Filter are
 * stored by enum constant name and restored with valueOf.
 */
package com.dorrora.android.media.camera;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrora.android.media.camera.filters.Filter;

/**
 * Record camera settings:
 *  - camera facing
 *  - applied filter
 *  - etc
 *
 */
public class CameraSettings {
    public enum Facing {
        FRONT,
        BACK;
    }

    private static final String SHARED_PREFS_NAME           = "CameraSettings";

    private static final String PREF_CAMERA_FACING          = "PREF_CAMERA_FACING";
    private static final String PREF_CAMERA_FILTER          = "PREF_CAMERA_FILTER";

    private static final String PREF_CAPTION_TEXT           = "PREF_CAPTION_TEXT";
    private static final String PREF_CAPTION_POSITION       = "PREF_CAPTION_POSITION";
    private static final String PREF_CAPTION_SIZE           = "PREF_CAPTION_SIZE";
    private static final String PREF_CAPTION_COLOUR         = "PREF_CAPTION_COLOUR";
    private static final String PREF_CAPTION_MODE           = "PREF_CAPTION_MODE";

    private static final String PREF_AUTOCUE_SIZE           = "PREF_AUTOCUE_SIZE";
    private static final String PREF_AUTOCUE_SPEED          = "PREF_AUTOCUE_SPEED";


    private SharedPreferences sharedPreferences;

    public CameraSettings(Context context) {
        this.sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public Facing getCameraFacing() {
        String facing = Facing.FRONT.name();
        // Defaults to FRONT. If the stored string matches no constant, valueOf throws
        // IllegalArgumentException.
        facing = sharedPreferences.getString(PREF_CAMERA_FACING, facing);
        return Facing.valueOf(facing);
    }

    public void setFacing(Facing facing) {
        // A null facing throws NullPointerException at name().
        sharedPreferences.edit().putString(PREF_CAMERA_FACING, facing.name()).apply();
    }

    public Filter getFilter() {
        String filter = Filter.NONE.name();
        // Defaults to Filter.NONE. A stored name that matches no Filter constant makes valueOf
        // throw IllegalArgumentException.
        filter = sharedPreferences.getString(PREF_CAMERA_FILTER, filter);
        return Filter.valueOf(filter);
    }

    public void setFilter(Filter filter) {
        sharedPreferences.edit().putString(PREF_CAMERA_FILTER, filter.name()).apply();
    }

    public void setCaption(String caption) {
        // Surrounding whitespace is stripped before storing, for example "  hi " becomes "hi". A
        // null caption is passed through unchanged.
        if(caption != null) { caption = caption.trim(); }
        sharedPreferences.edit().putString(PREF_CAPTION_TEXT, caption).apply();
    }

    public String getCaption() {
        // Returns null when no caption has been stored.
        return sharedPreferences.getString(PREF_CAPTION_TEXT, null);
    }

    public void setCaptionPosition(float captionPosition) {
        sharedPreferences.edit().putFloat(PREF_CAPTION_POSITION, captionPosition).apply();
    }

    public float getCaptionPosition() {
        // Defaults: position 0, and size 1.0 in getCaptionSize.
        return sharedPreferences.getFloat(PREF_CAPTION_POSITION, 0);
    }

    public void setCaptionSize(float captionSize) {
        sharedPreferences.edit().putFloat(PREF_CAPTION_SIZE, captionSize).apply();
    }

    public float getCaptionSize() {
        return sharedPreferences.getFloat(PREF_CAPTION_SIZE, 1.0f);
    }

    public void setCaptionMode(int mode) {
        sharedPreferences.edit().putInt(PREF_CAPTION_MODE, mode).apply();
    }

    public int getCaptionMode() {
        // Defaults to mode 1 when nothing is stored.
        return sharedPreferences.getInt(PREF_CAPTION_MODE, 1);
    }

    public void setCaptionColour(int colour) {
        sharedPreferences.edit().putInt(PREF_CAPTION_COLOUR, colour).apply();
    }

    public int getCaptionColour() {
        return sharedPreferences.getInt(PREF_CAPTION_COLOUR, 0xFFFFFFFF);
    }

    public void setAutocueSize(int size) {
        sharedPreferences.edit().putInt(PREF_AUTOCUE_SIZE, size).apply();
    }

    public int getAutocueSize() {
        // Defaults: autocue size 15, and speed 0 in getAutocueSpeed.
        return sharedPreferences.getInt(PREF_AUTOCUE_SIZE, 15);
    }

    public void setAutocueSpeed(int speed) {
        sharedPreferences.edit().putInt(PREF_AUTOCUE_SPEED, speed).apply();
    }

    public int getAutocueSpeed() {
        return sharedPreferences.getInt(PREF_AUTOCUE_SPEED, 0);
    }
}
