// Stand-in for the unserved Zopim chat SDK: keeps the visitor details that a chat would start
// with. The support chat service itself is not part of this build.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

public final class ZopimChat {

    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static void setVisitorInfo(VisitorInfo visitorInfo) {
        ZopimChat.visitorInfo = visitorInfo;
    }

    /** Null until setVisitorInfo is called. */
    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }
}
