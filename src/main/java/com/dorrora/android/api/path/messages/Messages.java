/*
 * One page of listed messages plus its Meta, returned by the listing calls.
 */
package com.dorrora.android.api.path.messages;

import com.dorrora.android.api.model.Meta;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class Messages {

    @Getter
    @Setter
    private List<Message> messages;
    @Getter
    @Setter
    private Meta meta;
}
