/*
 * Logo kinds, written to and read from JSON as watermark and landing_page.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum LogoType {
    @JsonProperty("watermark") WATERMARK,
    @JsonProperty("landing_page") LANDING_PAGE;

}
