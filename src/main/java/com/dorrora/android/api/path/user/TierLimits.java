/*
 * Three int counts with plain setters and getters; since they are int, a stored zero cannot be
 * told from an unset one, and no range is enforced, so negative values pass through.
 */
package com.dorrora.android.api.path.user;

/**
 * Per-tier counts; primitives, so a missing key reads as 0.
 */
public class TierLimits {

    private int videos;
    private int emails;
    private int links;

    public void setVideos(int videos) {
        this.videos = videos;
    }

    public void setEmails(int emails) {
        this.emails = emails;
    }

    public void setLinks(int links) {
        this.links = links;
    }

    public int getVideos() {
        return videos;
    }

    public int getEmails() {
        return emails;
    }

    public int getLinks() {
        return links;
    }
}
