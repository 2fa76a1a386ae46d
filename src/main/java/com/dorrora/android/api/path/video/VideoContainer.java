/*
 * Wraps one Video, the shape VideosApi.getVideo returns for a single id.
 */
package com.dorrora.android.api.path.video;

public class VideoContainer {

    private Video video;

    public void setVideo(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return this.video;
    }
}
