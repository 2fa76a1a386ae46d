/*
 * Envelope for the group-members response. Its JSON key users is bound to groupMembers, which
 * stays null if that key is absent.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GroupMembers {

    @JsonProperty("users")
    private List<GroupMember> groupMembers;

    public void setGroupMembers(List<GroupMember> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public List<GroupMember> getGroupMembers() {
        return groupMembers;
    }
}
