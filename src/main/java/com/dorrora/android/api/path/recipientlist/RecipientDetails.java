/*
 * Wraps the single recipient_list object of a JSON response so Jackson can unwrap it into a
 * RecipientList.
 */
package com.dorrora.android.api.path.recipientlist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecipientDetails {
    @JsonProperty("recipient_list")
    private RecipientList recipientList;

    public void setRecipientList(RecipientList recipientList) {
        this.recipientList = recipientList;
    }

    public RecipientList getRecipientList() {
        return recipientList;
    }
}
