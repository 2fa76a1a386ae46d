/*
 * Holds the thumbnail strings of a page layout, read from assets_thumbnails, and the list stays
 * null if the key is absent.
 */
package com.dorrora.android.api.path.email;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class PageLayout implements Serializable {
    @JsonProperty("assets_thumbnails")
    private List<String> assetsThumbnails;

    public List<String> getAssetsThumbnails() {
        return assetsThumbnails;
    }
}
