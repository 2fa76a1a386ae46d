/*
 * Holds a flat set of on/off permission flags for a user, which Jackson fills from a JSON object
 * and callers read through is-getters. Each flag is a primitive boolean, so a key the server
 * leaves out reads as false rather than null. Callers therefore cannot tell an absent flag from a
 * denied one. Snake_case keys are tied to camelCase fields by @JsonProperty, and the rest bind by
 * field name.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Abilities {
    private boolean email;
    private boolean link;
    /**
     * Jackson applies this rename to the field's setter and is-getter as well. The wire name
     * therefore stays approve_video even though the Java name differs.
     */
    @JsonProperty("approve_video")
    private boolean approveVideo;
    @JsonProperty("approve_script")
    private boolean approveScript;
    /**
     * video_approval is a separate key from approve_video, and script_approval is separate from
     * approve_script. Each pair fills two independent fields, so setting one never changes the
     * other.
     */
    @JsonProperty("video_approval")
    private boolean videoApproval;
    @JsonProperty("script_approval")
    private boolean scriptApproval;
    @JsonProperty("import_contacts")
    private boolean importContacts;
    @JsonProperty("mail_merge")
    private boolean mailMerge;
    @JsonProperty("video_embedding")
    private boolean videoEmbedding;
    @JsonProperty("video_trimming")
    private boolean videoTrimming;
    @JsonProperty("bulk_action")
    private boolean bulkAction;
    @JsonProperty("link_social_share")
    private boolean linkSocialShare;
    @JsonProperty("custom_link_url")
    private boolean customLinkUrl;
    @JsonProperty("green_screen")
    private boolean greenScreen;
    private boolean disclaimer;
    @JsonProperty("admin_emails")
    private boolean adminEmails;
    private boolean replies;
    @JsonProperty("crm_opt_out_check")
    private boolean crmOptOutCheck;
    @JsonProperty("sfdc_package")
    private boolean sfdcPackage;
    @JsonProperty("team_leader")
    private boolean teamLeader;
    private boolean smtp;
    @JsonProperty("force_crm_to_email")
    private boolean forceCrmToEmail;
    private boolean fevo;
    private boolean groupmatics;
    
	/**
	 * Setters only store the value, either during deserialization or when a caller adjusts a flag.
	 * Nothing checks combinations of flags against each other.
	 */
	public void setAdminEmails(boolean adminEmails) {
		this.adminEmails = adminEmails;
	}
	public void setApproveScript(boolean approveScript) {
		this.approveScript = approveScript;
	}
	public void setApproveVideo(boolean approveVideo) {
		this.approveVideo = approveVideo;
	}
	public void setBulkAction(boolean bulkAction) {
		this.bulkAction = bulkAction;
	}
	public void setCrmOptOutCheck(boolean crmOptOutCheck) {
		this.crmOptOutCheck = crmOptOutCheck;
	}
	public void setCustomLinkUrl(boolean customLinkUrl) {
		this.customLinkUrl = customLinkUrl;
	}
	public void setDisclaimer(boolean disclaimer) {
		this.disclaimer = disclaimer;
	}
	public void setEmail(boolean email) {
		this.email = email;
	}
	public void setFevo(boolean fevo) {
		this.fevo = fevo;
	}
	public void setForceCrmToEmail(boolean forceCrmToEmail) {
		this.forceCrmToEmail = forceCrmToEmail;
	}
	public void setGreenScreen(boolean greenScreen) {
		this.greenScreen = greenScreen;
	}
	public void setGroupmatics(boolean groupmatics) {
		this.groupmatics = groupmatics;
	}
	public void setImportContacts(boolean importContacts) {
		this.importContacts = importContacts;
	}
	public void setLink(boolean link) {
		this.link = link;
	}
	public void setLinkSocialShare(boolean linkSocialShare) {
		this.linkSocialShare = linkSocialShare;
	}
	public void setMailMerge(boolean mailMerge) {
		this.mailMerge = mailMerge;
	}
	public void setReplies(boolean replies) {
		this.replies = replies;
	}
	public void setScriptApproval(boolean scriptApproval) {
		this.scriptApproval = scriptApproval;
	}
	public void setSfdcPackage(boolean sfdcPackage) {
		this.sfdcPackage = sfdcPackage;
	}
	public void setSmtp(boolean smtp) {
		this.smtp = smtp;
	}
	public void setTeamLeader(boolean teamLeader) {
		this.teamLeader = teamLeader;
	}
	public void setVideoApproval(boolean videoApproval) {
		this.videoApproval = videoApproval;
	}
	public void setVideoEmbedding(boolean videoEmbedding) {
		this.videoEmbedding = videoEmbedding;
	}
	public void setVideoTrimming(boolean videoTrimming) {
		this.videoTrimming = videoTrimming;
	}
	/**
	 * Getters use the is prefix, which Jackson and bean tooling treat as the boolean accessor. A
	 * false here may mean either a denied ability or a key missing from the response.
	 */
	public boolean isEmail() {
		return email;
	}
	public boolean isLink() {
		return link;
	}
	public boolean isApproveVideo() {
		return approveVideo;
	}
	public boolean isApproveScript() {
		return approveScript;
	}
	public boolean isVideoApproval() {
		return videoApproval;
	}
	public boolean isScriptApproval() {
		return scriptApproval;
	}
	public boolean isImportContacts() {
		return importContacts;
	}
	public boolean isMailMerge() {
		return mailMerge;
	}
	public boolean isVideoEmbedding() {
		return videoEmbedding;
	}
	public boolean isVideoTrimming() {
		return videoTrimming;
	}
	public boolean isBulkAction() {
		return bulkAction;
	}
	public boolean isLinkSocialShare() {
		return linkSocialShare;
	}
	public boolean isCustomLinkUrl() {
		return customLinkUrl;
	}
	public boolean isGreenScreen() {
		return greenScreen;
	}
	public boolean isDisclaimer() {
		return disclaimer;
	}
	public boolean isAdminEmails() {
		return adminEmails;
	}
	public boolean isReplies() {
		return replies;
	}
	public boolean isCrmOptOutCheck() {
		return crmOptOutCheck;
	}
	public boolean isSfdcPackage() {
		return sfdcPackage;
	}
	public boolean isTeamLeader() {
		return teamLeader;
	}
	public boolean isSmtp() {
		return smtp;
	}
	public boolean isForceCrmToEmail() {
		return forceCrmToEmail;
	}
	public boolean isFevo() {
		return fevo;
	}
	public boolean isGroupmatics() {
		return groupmatics;
	}

    
    
}
