package com.dorrora.android.services.upload;

/**
 * MIME types used by the upload: IMAGE and VIDEO are asked for in the S3 request (the thumbnail
 * is a PNG, the video an MP4), STREAM is the media type of the streamed PUT body.
 */
public enum ContentType {
    IMAGE("image/png"),
    VIDEO("video/mp4"),
    STREAM("application/octet-stream");

    private final String contentType;

    ContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
