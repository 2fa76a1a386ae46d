/*
 * Wraps a Message under the JSON key "message", the shape createLinkMessage returns.
 */
package com.dorrora.android.api.path.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

public class MessageContainer {

    @Setter
    @Getter
    @JsonProperty("message")
    Message message;
}
