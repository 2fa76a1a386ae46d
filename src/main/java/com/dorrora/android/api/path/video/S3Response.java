/*
 * Jackson model for the reply of VideoUploadApi.getS3Request: a remote path string plus a nested
 * S3Headers object read from the JSON key header.
 */
package com.dorrora.android.api.path.video;

import com.fasterxml.jackson.annotation.JsonProperty;

public class S3Response {

    @JsonProperty("remote_path")
    private String remotePath;

    /**
     * The singular key header maps to s3Headers; if the key is missing, this field stays null.
     */
    @JsonProperty("header")
    private S3Headers s3Headers;

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setS3Headers(S3Headers s3Headers) {
        this.s3Headers = s3Headers;
    }

    @Override
    public String toString() {
        return "S3Response(remotePath=" + this.getRemotePath() + ", s3Headers=" + this.getS3Headers() + ")";
    }

    public String getRemotePath() {
        return this.remotePath;
    }

    public S3Headers getS3Headers() {
        return this.s3Headers;
    }
}
