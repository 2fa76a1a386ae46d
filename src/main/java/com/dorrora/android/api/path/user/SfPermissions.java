/*
 * Jackson-bound set of five permission flags, each read from a snake_case key and exposed through
 * get-prefixed getters.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SfPermissions {
    /**
     * Boxed Boolean, unlike the primitive flags elsewhere, so each field has three states: true,
     * false, or null when the key is absent. Unboxing a null in a boolean context throws
     * NullPointerException.
     */
    @JsonProperty("lead_creatable")
    private Boolean leadCreatable;
    @JsonProperty("lead_queryable")
    private Boolean leadQueryable;
    @JsonProperty("user_queryable")
    private Boolean userQueryable;
    @JsonProperty("contact_queryable")
    private Boolean contactQueryable;
    @JsonProperty("opportunity_queryable")
    private Boolean opportunityQueryable;
    
	public void setContactQueryable(Boolean contactQueryable) {
		this.contactQueryable = contactQueryable;
	}
	public void setLeadCreatable(Boolean leadCreatable) {
		this.leadCreatable = leadCreatable;
	}
	public void setLeadQueryable(Boolean leadQueryable) {
		this.leadQueryable = leadQueryable;
	}
	public void setOpportunityQueryable(Boolean opportunityQueryable) {
		this.opportunityQueryable = opportunityQueryable;
	}
	public void setUserQueryable(Boolean userQueryable) {
		this.userQueryable = userQueryable;
	}
	/**
	 * Getters return the boxed value unchanged. Comparing with Boolean.TRUE.equals(...) treats
	 * null as false.
	 */
	public Boolean getLeadCreatable() {
		return leadCreatable;
	}
	public Boolean getLeadQueryable() {
		return leadQueryable;
	}
	public Boolean getUserQueryable() {
		return userQueryable;
	}
	public Boolean getContactQueryable() {
		return contactQueryable;
	}
	public Boolean getOpportunityQueryable() {
		return opportunityQueryable;
	}
    
    
}
