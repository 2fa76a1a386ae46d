/*
 * One page of the page-layout listing: the layouts from the page_layouts key plus a Meta object
 * read from the meta key, both left null when their key is missing.
 */
package com.dorrora.android.api.path.pagelayouts;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrora.android.api.model.Meta;

import java.util.List;

public class PageLayouts {

    private Meta meta;

    @JsonProperty("page_layouts")
    private List<PageLayout> pageLayouts;

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setPageLayouts(List<PageLayout> pageLayouts) {
        this.pageLayouts = pageLayouts;
    }

    public List<PageLayout> getPageLayouts() {
        return pageLayouts;
    }

    public Meta getMeta() {
        return meta;
    }

}
