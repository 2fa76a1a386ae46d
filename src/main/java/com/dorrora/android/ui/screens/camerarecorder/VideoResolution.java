package com.dorrora.android.ui.screens.camerarecorder;

/**
 * Recording resolutions offered on the camera screen. UserSettings stores the constant by name, so
 * renaming a constant loses the saved choice.
 */
public enum VideoResolution {
    P480("480p", 640, 480),
    P720("720p", 1280, 720),
    P1080("1080p", 1920, 1080);

    private final String name;
    private final int width;
    private final int height;

    VideoResolution(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
