/*
 * Serializable set of four notification switches bound by Jackson, with lead_form mapped to
 * leadForm.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * Lombok generates equals and hashCode from all four fields, so two settings objects compare by
 * value rather than identity. Any field added later joins the comparison automatically.
 */
@EqualsAndHashCode
public class NotificationSettings implements Serializable {
    private boolean push;
    private boolean sfdc;
    private boolean email;
    @JsonProperty("lead_form")
    private boolean leadForm;
    
	public void setEmail(boolean email) {
		this.email = email;
	}
	public void setLeadForm(boolean leadForm) {
		this.leadForm = leadForm;
	}
	public void setPush(boolean push) {
		this.push = push;
	}
	public void setSfdc(boolean sfdc) {
		this.sfdc = sfdc;
	}
	public boolean isPush() {
		return push;
	}
	public boolean isSfdc() {
		return sfdc;
	}
	public boolean isEmail() {
		return email;
	}
	public boolean isLeadForm() {
		return leadForm;
	}

    
    
}
