/*
 * Holds the HTTP header values nested in an S3Response, bound by Jackson from JSON keys spelled as
 * header names. Values are set by Jackson or the setters and read back through the getters;
 * nothing is checked or computed here.
 */
package com.dorrora.android.api.path.video;

import com.fasterxml.jackson.annotation.JsonProperty;

public class S3Headers {

    @JsonProperty("Authorization")
    private String authorization;

    @JsonProperty("Date")
    private String date;

    @JsonProperty("Content-Type")
    private String contentType;

    @JsonProperty("Host")
    private String host;

    /**
     * The JSON key x-amz-acl is not a legal Java identifier, so the annotation maps it onto acl,
     * while getAcl and setAcl follow the field name.
     */
    @JsonProperty("x-amz-acl")
    private String acl;

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String toString() {
        return "S3Headers(authorization=" + this.getAuthorization() + ", date=" + this.getDate() + ", contentType=" + this.getContentType() + ", host=" + this.getHost() + ", acl=" + this.getAcl() + ")";
    }

    public String getAuthorization() {
        return this.authorization;
    }

    public String getDate() {
        return this.date;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getHost() {
        return this.host;
    }

    public String getAcl() {
        return this.acl;
    }
}
