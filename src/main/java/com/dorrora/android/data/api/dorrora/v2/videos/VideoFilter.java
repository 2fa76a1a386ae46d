/*
 * Defines three video filters, each pairing a short name string with a display label; the fields
 * have no access modifier, so same-package code can read them without the getters.
 */
package com.dorrora.android.data.api.dorrora.v2.videos;

@Deprecated
public enum VideoFilter {

    SAVED("my", "My Library"),
    SHARED("shared", "Shared"),
    STARRED("favorites", "Starred");

    String filterName;
    String label;

    private VideoFilter(String filterName, String label) {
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
