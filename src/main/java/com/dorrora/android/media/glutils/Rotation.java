package com.dorrora.android.media.glutils;

/**
 * Clockwise rotation of a texture, in steps of 90 degrees.
 */
public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
