/*
 * Wraps a MessageInput under the key "message" as the body of createEmailMessage.
 */
package com.dorrora.android.api.path.messages;

import lombok.Getter;
import lombok.Setter;

public class MessageInputContainer {

    @Getter
    @Setter
    private MessageInput message;

    public MessageInputContainer(MessageInput message){
        this.message = message;
    }
}
