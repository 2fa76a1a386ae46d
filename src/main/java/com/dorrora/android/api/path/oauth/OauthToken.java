/*
 * Holds the parsed oauth/token response. Jackson maps each snake_case key to its field through the
 * setters, and nothing here checks or derives any value.
 */
package com.dorrora.android.api.path.oauth;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a successful oauth/token call. expires_in is in seconds and created_at in epoch
 * seconds.
 */
public class OauthToken {

    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("refresh_token")
    private String refreshToken;
    @JsonProperty("token_type")
    private String tokenType;
    /**
     * A primitive, so when expires_in is absent from the JSON it stays 0. Adding it to createdAt
     * gives the expiry in epoch seconds: a created_at of 1000 and an expires_in of 7200 give 8200.
     */
    @JsonProperty("expires_in")
    private long expiresIn;
    @JsonProperty("created_at")
    private long createdAt;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Null until the setter runs, as for every reference field here.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
