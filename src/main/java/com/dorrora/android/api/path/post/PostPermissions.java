/*
 * Carries account, team and user permission lists, string tags and the attached postable's id and
 * type. CreatePost embeds it as permissions, so each field is written under its JsonProperty key.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PostPermissions {

    @JsonProperty("account_permissions")
    private List<AccountPermission> accountPermissions;

    /**
     * Primitive int, so an unset id is sent as 0 rather than omitted under Jackson's default
     * inclusion.
     */
    @JsonProperty("postable_id")
    private int postableId;

    /**
     * Serialized through the JsonProperty names on the PostableType constants, e.g. PAGE_LAYOUT is
     * written as "PageLayout".
     */
    @JsonProperty("postable_type")
    private PostableType postableType;

    @JsonProperty("tags")
    private List<String> tags;

    @JsonProperty("team_permissions")
    private List<TeamPermission> teamPermissions;

    /**
     * A null list is written as JSON null under Jackson's default inclusion, which differs from an
     * empty array.
     */
    @JsonProperty("user_permissions")
    private List<UserPermission> userPermissions;

    public void setAccountPermissions(List<AccountPermission> accountPermissions) {
        this.accountPermissions = accountPermissions;
    }

    public void setPostableId(int postableId) {
        this.postableId = postableId;
    }

    public void setPostableType(PostableType postableType) {
        this.postableType = postableType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeamPermissions(List<TeamPermission> teamPermissions) {
        this.teamPermissions = teamPermissions;
    }

    public void setUserPermissions(List<UserPermission> userPermissions) {
        this.userPermissions = userPermissions;
    }

    public List<UserPermission> getUserPermissions() {
        return userPermissions;
    }

    public List<TeamPermission> getTeamPermissions() {
        return teamPermissions;
    }

    public List<AccountPermission> getAccountPermissions() {
        return accountPermissions;
    }

    public PostableType getPostableType() {
        return postableType;
    }

    public int getPostableId() {
        return postableId;
    }

    public List<String> getTags() {
        return tags;
    }

}
