/*
 * Post feed scopes, each pairing a fixed filter string with a readable label, e.g. MY_UPDATES
 * gives "my" and "My Updates".
 */
package com.dorrora.android.api.path.post;

public enum PostFilter {

    ALL_UPDATES("my_and_shared", "All Updates"),
    MY_UPDATES("my", "My Updates");

    private String filterName;
    private String label;

    PostFilter(String filterName, String label) {
        this.filterName = filterName;
        this.label = label;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getLabel() {
        return label;
    }

}
