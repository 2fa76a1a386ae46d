/*
 * Envelope for the single-layout response, whose layout sits under the page_layout key;
 * getPageLayout returns null if that key is absent.
 */
package com.dorrora.android.api.path.pagelayouts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PageLayoutContainer {

    @JsonProperty("page_layout")
    private PageLayout pageLayout;

    public void setPageLayout(PageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    public PageLayout getPageLayout() {
        return pageLayout;
    }

}
