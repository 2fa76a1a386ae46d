/*
 * Unwraps the "message" key of detail responses into a MessageRecipient.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class MessageDetail {


    @Getter
    @Setter
    @JsonProperty("message")
    private MessageRecipient message;
}
