/*
 * Single-int permission entry whose accountId field maps to the JSON key account_permission,
 * defaulting to 0 when absent.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountPermission {

    @JsonProperty("account_permission")
    private int accountId;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }

}
