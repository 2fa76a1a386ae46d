/*
 * Jackson-bound usage limits for a user. It holds counts and period labels for emails and links,
 * whether each limit has been reached, two plain flags and a trial video size limit. Every count
 * is a primitive int, so a missing key reads as 0, not null.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Limits {
    /**
     * emails_limit, emails_limit_period and emails_limit_reached arrive as three separate keys.
     * Nothing here derives the reached flag from the count, so it reflects only what the server
     * sent.
     */
    @JsonProperty("emails_limit")
    private int emailsLimit;
    @JsonProperty("emails_limit_period")
    private String emailsLimitPeriod;
    @JsonProperty("emails_limit_reached")
    private boolean emailsLimitReached;
    @JsonProperty("links_limit")
    private int linksLimit;
    @JsonProperty("links_limit_period")
    private String linksLimitPeriod;
    @JsonProperty("links_limit_reached")
    private boolean linksLimitReached;
    /**
     * activities and links bind by field name. links is distinct from the links_limit group above
     * and has its own setter and isLinks getter.
     */
    private boolean activities;
    private boolean links;
    @JsonProperty("trial_video_size_limit")
    private int trialVideoSizeLimit;
    
	public void setActivities(boolean activities) {
		this.activities = activities;
	}
	public void setEmailsLimit(int emailsLimit) {
		this.emailsLimit = emailsLimit;
	}
	public void setEmailsLimitPeriod(String emailsLimitPeriod) {
		this.emailsLimitPeriod = emailsLimitPeriod;
	}
	public void setEmailsLimitReached(boolean emailsLimitReached) {
		this.emailsLimitReached = emailsLimitReached;
	}
	public void setLinks(boolean links) {
		this.links = links;
	}
	public void setLinksLimit(int linksLimit) {
		this.linksLimit = linksLimit;
	}
	public void setLinksLimitPeriod(String linksLimitPeriod) {
		this.linksLimitPeriod = linksLimitPeriod;
	}
	public void setLinksLimitReached(boolean linksLimitReached) {
		this.linksLimitReached = linksLimitReached;
	}
	public void setTrialVideoSizeLimit(int trialVideoSizeLimit) {
		this.trialVideoSizeLimit = trialVideoSizeLimit;
	}
	public boolean isLinks() {
		return links;
	}
	public boolean isActivities() {
		return activities;
	}
	public int getTrialVideoSizeLimit() {
		return trialVideoSizeLimit;
	}
	public int getEmailsLimit() {
		return emailsLimit;
	}
	public String getEmailsLimitPeriod() {
		return emailsLimitPeriod;
	}
	public boolean isEmailsLimitReached() {
		return emailsLimitReached;
	}
	public int getLinksLimit() {
		return linksLimit;
	}
	public String getLinksLimitPeriod() {
		return linksLimitPeriod;
	}
	public boolean isLinksLimitReached() {
		return linksLimitReached;
	}

    
    
}
