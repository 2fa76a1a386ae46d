package com.dorrora.android.api.path.user;

/**
 * One watermark or logo image of a group; url is absolute.
 */
public class Logo {

    private String id;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
