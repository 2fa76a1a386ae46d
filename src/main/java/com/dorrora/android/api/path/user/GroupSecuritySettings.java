/*
 * Jackson-bound security flags for a group: switches for expiration and password, plus an
 * expiration period.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GroupSecuritySettings {
    @JsonProperty("expiration_enabled")
    private boolean expirationEnabled;
    @JsonProperty("password_enabled")
    private boolean passwordEnabled;
    /**
     * The two switches are primitive and default to false when absent. This boxed period stays
     * null instead, so read it only after a null check.
     */
    @JsonProperty("expiration_period")
    private Integer expirationPeriod;
    
	public void setExpirationEnabled(boolean expirationEnabled) {
		this.expirationEnabled = expirationEnabled;
	}
	public void setExpirationPeriod(Integer expirationPeriod) {
		this.expirationPeriod = expirationPeriod;
	}
	public void setPasswordEnabled(boolean passwordEnabled) {
		this.passwordEnabled = passwordEnabled;
	}
	public boolean isExpirationEnabled() {
		return expirationEnabled;
	}
	public boolean isPasswordEnabled() {
		return passwordEnabled;
	}
	public Integer getExpirationPeriod() {
		return expirationPeriod;
	}
    
    
}
