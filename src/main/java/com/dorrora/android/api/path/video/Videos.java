/*
 * Plain holder for one page of videos; each getter returns exactly the list or Meta last passed to
 * its setter, and null when that setter was never called.
 */
package com.dorrora.android.api.path.video;

import com.dorrora.android.api.model.Meta;

import java.util.List;

/**
 * One page of videos with its paging meta.
 */
public class Videos {

    private List<Video> videos;
    private Meta meta;

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public Meta getMeta() {
        return meta;
    }
}
