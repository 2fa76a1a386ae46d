/*
 * Defines the two contact list filters, each pairing a short name string with a display label,
 * which the getters return unchanged.
 */
package com.dorrora.android.data.api.dorrora.v2.contacts;

public enum ContactFilter {

    ALL("all", "All Contacts"),
    MY("my", "My Contacts");

    private String filterName;
    private String label;

    ContactFilter(String filterName, String label) {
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
