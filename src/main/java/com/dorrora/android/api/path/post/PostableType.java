/*
 * Postable kinds, each bound by JsonProperty to a JSON string such as "EmailTemplate" for
 * EMAIL_TEMPLATE; unmatched strings fail to map under Jackson defaults.
 */
package com.dorrora.android.api.path.post;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum PostableType {

    @JsonProperty("Video")
    VIDEO,

    @JsonProperty("EmailTemplate")
    EMAIL_TEMPLATE,

    @JsonProperty("Script")
    SCRIPT,

    @JsonProperty("PageLayout")
    PAGE_LAYOUT,

    @JsonProperty("Document")
    DOCUMENT,

    @JsonProperty("Link")
    LINK

}
