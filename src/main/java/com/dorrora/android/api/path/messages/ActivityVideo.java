/*
 * Video reference inside an activity: id, thumbnail URL, media type and media URL, with
 * hand-written equals and hashCode over those four values. Equality reads the values through the
 * getters, so a subclass that overrides a getter changes what is compared.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ActivityVideo implements Serializable {
    private String id;
    @JsonProperty("thumbnail_url")
    private String thumbnailUrl;
    @JsonProperty("media_type")
    private String mediaType;
    /**
     * The JSON key media_url is stored in the field named mobileUrl.
     */
    @JsonProperty("media_url")
    private String mobileUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Lets a subclass refuse equality with its parent. Because equals asks the other object as
     * well, both sides must agree before any field is compared.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ActivityVideo;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActivityVideo)) return false;
        ActivityVideo other = (ActivityVideo) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$id = this.getId(), other$id = other.getId();
        // A field pair counts as equal when both values are null, or when equals holds on the
        // non-null one.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$thumbnailUrl = this.getThumbnailUrl(), other$thumbnailUrl = other.getThumbnailUrl();
        if (this$thumbnailUrl == null ? other$thumbnailUrl != null : !this$thumbnailUrl.equals(other$thumbnailUrl))
            return false;
        Object this$mediaType = this.getMediaType(), other$mediaType = other.getMediaType();
        if (this$mediaType == null ? other$mediaType != null : !this$mediaType.equals(other$mediaType)) return false;
        Object this$mobileUrl = this.getMobileUrl(), other$mobileUrl = other.getMobileUrl();
        if (this$mobileUrl == null ? other$mobileUrl != null : !this$mobileUrl.equals(other$mobileUrl)) return false;
        return true;
    }

    /**
     * Combines the four values with prime 59 and uses 43 for a null. With all four null:
     * 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921. The setters change
     * these values, so an instance must not be changed while it sits in a hash-based set or serves
     * as a map key.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $thumbnailUrl = this.getThumbnailUrl();
        result = result * PRIME + ($thumbnailUrl == null ? 43 : $thumbnailUrl.hashCode());
        Object $mediaType = this.getMediaType();
        result = result * PRIME + ($mediaType == null ? 43 : $mediaType.hashCode());
        Object $mobileUrl = this.getMobileUrl();
        result = result * PRIME + ($mobileUrl == null ? 43 : $mobileUrl.hashCode());
        return result;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }
}
