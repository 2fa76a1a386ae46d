/*
 * Two strings with setters and getters; each getter returns whatever was last set, including null,
 * with no trimming and no check that website is a URL.
 */
package com.dorrora.android.api.path.user;

/**
 * The user's "additional_info" block.
 */
public class AdditionalInfo {

    private String title;
    private String website;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }
}
