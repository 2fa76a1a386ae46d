package com.dorrora.android.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Paging block sent as "meta" next to every list response. The server also sends current_page,
 * total_count and per_page; only the page count is read.
 */
public class Meta {

    @JsonProperty("total_pages")
    private int totalPages;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
