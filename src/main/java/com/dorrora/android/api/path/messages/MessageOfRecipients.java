package com.dorrora.android.api.path.messages;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Client-side pair built by the activity details screen from the message details and the
 * recipient lists responses. Never sent or read as JSON.
 */
public class MessageOfRecipients {

    @Getter
    @Setter
    private MessageRecipient message;
    @Getter
    @Setter
    private List<Recipient> recipients;
}
