/*
 * Single-int team permission entry whose teamId field maps to the JSON key id, 0 when absent.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TeamPermission {

    @JsonProperty("id")
    private int teamId;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }

}
