/*
 * Fixed set of list filters, each pairing a display label with the filter name the presenter sends
 * in page layout requests.
 */
package com.dorrora.android.ui.screens.landingpage;

public enum PageLayoutFilter {

    ALL("All Pages", "all"),
    MY("My Pages", "my"),
    SHARED("Shared Pages", "shared"),
    FAVORITE("Starred Pages", "starred");

    private String label;

    private String filterName;

    PageLayoutFilter(String label, String filterName) {
        this.label = label;
        this.filterName = filterName;
    }

    public String getLabel() {
        return label;
    }

    public String getFilterName() {
        return filterName;
    }

}
