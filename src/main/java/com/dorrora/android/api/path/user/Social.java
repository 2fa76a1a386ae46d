/*
 * Three profile links, each set and read on its own with no checks; any may be null, and nothing
 * ensures a value is a full URL rather than a bare handle.
 */
package com.dorrora.android.api.path.user;

/**
 * The user's social profile links.
 */
public class Social {

    private String facebook;
    private String twitter;
    private String linkedin;

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedin() {
        return linkedin;
    }
}
