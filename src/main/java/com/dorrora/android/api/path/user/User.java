/*
 * User profile as returned by the server and bound by Jackson. It holds identity fields, group and
 * team links, and nested objects for permissions, license, limits, notification defaults and
 * abilities. Setters only store references, so nested objects and lists are shared with whoever
 * passed them in. getUserName is the only method with logic: it joins the first and last names,
 * falling back to whichever one is present.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable, Cloneable  {
    private String id;
    private String email;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    private String company;
    @JsonProperty("phone_number")
    private String phoneNumber;
    /**
     * watermarks here is a list of strings, unlike in Group, where watermarks are Logo objects.
     */
    private List<String> watermarks;
    /**
     * groupId is a plain string key, while group below holds a nested Group. The two are filled
     * independently, and nothing keeps them in sync.
     */
    @JsonProperty("group_id")
    private String groupId;
    private boolean admin;
    /**
     * Timestamps stay as raw strings. No parsing happens in this class, so their format is
     * whatever the server sends.
     */
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("last_sign_in")
    private String lastSignIn;
    /**
     * Primitive booleans such as firstSignIn, admin and licensed read as false when their keys are
     * absent.
     */
    @JsonProperty("first_sign_in")
    private boolean firstSignIn;
    @JsonProperty("sf_user")
    private boolean sfUser;
    @JsonProperty("sf_permissions")
    private SfPermissions sfPermissions;
    private License license;
    private boolean licensed;
    /**
     * The key limits_info fills limits; the Java name drops the _info suffix.
     */
    @JsonProperty("limits_info")
    private Limits limits;
    @JsonProperty("additional_info")
    private AdditionalInfo additionalInfo;
    /**
     * int, so a missing default_page_id reads as 0.
     */
    @JsonProperty("default_page_id")
    private int defaultPageId;
    private String signature;
    /**
     * The key notification_defaults fills notificationSettings, so these settings are the user's
     * defaults as sent.
     */
    @JsonProperty("notification_defaults")
    private NotificationSettings notificationSettings;
    private boolean checklist;
    private Social social;
    @JsonProperty("team_id")
    private String teamId;
    @JsonProperty("avatar_url")
    private String avatarUrl;
    private Group group;
    private List<Team> teams;
    private TierLimits tierLimits;
    private Abilities abilities;
	public void setAbilities(Abilities abilities) {
		this.abilities = abilities;
	}
	public void setAdditionalInfo(AdditionalInfo additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	public void setAdmin(boolean admin) {
		this.admin = admin;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public void setChecklist(boolean checklist) {
		this.checklist = checklist;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public void setDefaultPageId(int defaultPageId) {
		this.defaultPageId = defaultPageId;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setFirstSignIn(boolean firstSignIn) {
		this.firstSignIn = firstSignIn;
	}
	public void setGroup(Group group) {
		this.group = group;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setLastSignIn(String lastSignIn) {
		this.lastSignIn = lastSignIn;
	}
	public void setLicense(License license) {
		this.license = license;
	}
	public void setLicensed(boolean licensed) {
		this.licensed = licensed;
	}
	public void setLimits(Limits limits) {
		this.limits = limits;
	}
	public void setNotificationSettings(NotificationSettings notificationSettings) {
		this.notificationSettings = notificationSettings;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setSfPermissions(SfPermissions sfPermissions) {
		this.sfPermissions = sfPermissions;
	}
	public void setSfUser(boolean sfUser) {
		this.sfUser = sfUser;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setSocial(Social social) {
		this.social = social;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public void setTeams(List<Team> teams) {
		this.teams = teams;
	}
	public void setTierLimits(TierLimits tierLimits) {
		this.tierLimits = tierLimits;
	}
	public void setWatermarks(List<String> watermarks) {
		this.watermarks = watermarks;
	}
	public String getId() {
		return id;
	}
	public String getEmail() {
		return email;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getCompany() {
		return company;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public List<String> getWatermarks() {
		return watermarks;
	}
	public String getGroupId() {
		return groupId;
	}
	public boolean isAdmin() {
		return admin;
	}
	public String getCreatedAt() {
		return createdAt;
	}
	public String getLastSignIn() {
		return lastSignIn;
	}
	public boolean isFirstSignIn() {
		return firstSignIn;
	}
	public boolean isSfUser() {
		return sfUser;
	}
	public SfPermissions getSfPermissions() {
		return sfPermissions;
	}
	public License getLicense() {
		return license;
	}
	public boolean isLicensed() {
		return licensed;
	}
	public Limits getLimits() {
		return limits;
	}
	public AdditionalInfo getAdditionalInfo() {
		return additionalInfo;
	}
	public int getDefaultPageId() {
		return defaultPageId;
	}
	public String getSignature() {
		return signature;
	}
	public NotificationSettings getNotificationSettings() {
		return notificationSettings;
	}
	public boolean isChecklist() {
		return checklist;
	}
	public Social getSocial() {
		return social;
	}
	public String getTeamId() {
		return teamId;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public Group getGroup() {
		return group;
	}
	public List<Team> getTeams() {
		return teams;
	}
	public TierLimits getTierLimits() {
		return tierLimits;
	}
	public Abilities getAbilities() {
		return abilities;
	}
	/**
	 * Builds a display name from firstName and lastName, treating only null as missing. An empty
	 * string counts as present.
	 */
	public String getUserName() {
        // Examples: both null gives ""; firstName "Ann" with lastName null gives "Ann"; "Ann" and
        // "Lee" give "Ann Lee"; firstName "" with lastName "Lee" gives " Lee" with a leading
        // space.
        if (firstName == null && lastName == null) {
            return "";
        } else if (firstName == null) {
            return lastName;
        } else if (lastName == null) {
            return firstName;
        } else {
            // String.format joins the two names with a single space and does no trimming.
            return String.format("%s %s", firstName, lastName);
        }

    }
    

}
