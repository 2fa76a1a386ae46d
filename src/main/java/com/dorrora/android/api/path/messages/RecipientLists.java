/*
 * One page of recipients with its paging meta. Lombok generates a getter and a setter for both
 * fields at compile time.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.model.Meta;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of getRecipientLists; the recipients come under "recipient_lists".
 */
public class RecipientLists {

    @Getter
    @Setter
    @JsonProperty("recipient_lists")
    private List<Recipient> recipients;
    @Getter
    @Setter
    private Meta meta;
}
