/*
 * Post sort and scope strings; CREATED_DECENDING differs from CREATED_ASCENDING only by a leading
 * minus, "-created_at".
 */
package com.dorrora.android.api.path.post;

public enum SortFilter {

    CREATED_ASCENDING("created_at"),
    CREATED_DECENDING("-created_at"),
    SHARED("shared"),
    STARRED("favorites");

    String filterName;

    SortFilter(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

}
