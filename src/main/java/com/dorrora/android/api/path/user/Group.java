/*
 * Jackson-bound description of a user's group: its identity, watermark and logo lists, member
 * count and nested security settings. Snake_case keys are mapped by @JsonProperty.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Group {
    private String id;
    private String name;
    /**
     * Integer rather than int, so a missing watermark_limit stays null. Callers must null-check
     * before unboxing, or a NullPointerException follows.
     */
    @JsonProperty("watermark_limit")
    private Integer watermarkLimit;
    /**
     * watermarks and logos share the element type Logo but come from separate keys. Setters keep
     * the list reference passed in, and either list is null if its key is absent.
     */
    private List<Logo> watermarks;
    private List<Logo> logos;
    @JsonProperty("user_count")
    private Integer userCount;
    @JsonProperty("group_security_settings")
    private GroupSecuritySettings groupSecuritySettings;
    
	public void setGroupSecuritySettings(GroupSecuritySettings groupSecuritySettings) {
		this.groupSecuritySettings = groupSecuritySettings;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogos(List<Logo> logos) {
		this.logos = logos;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserCount(Integer userCount) {
		this.userCount = userCount;
	}
	public void setWatermarkLimit(Integer watermarkLimit) {
		this.watermarkLimit = watermarkLimit;
	}
	public void setWatermarks(List<Logo> watermarks) {
		this.watermarks = watermarks;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Integer getWatermarkLimit() {
		return watermarkLimit;
	}
	public List<Logo> getWatermarks() {
		return watermarks;
	}
	public List<Logo> getLogos() {
		return logos;
	}
	public Integer getUserCount() {
		return userCount;
	}
	public GroupSecuritySettings getGroupSecuritySettings() {
		return groupSecuritySettings;
	}
    
    
}
