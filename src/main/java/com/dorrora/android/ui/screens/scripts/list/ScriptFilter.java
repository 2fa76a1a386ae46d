/*
 * Pairs each list filter with a key string and a user-facing label; the constructor sets both, and
 * the two getters read them.
 */
package com.dorrora.android.ui.screens.scripts.list;

public enum ScriptFilter {
    MY("my", "My Scripts"),
    SHARED("shared", "Shared Scripts"),
    FAVORITE("starred", "Favorite Scripts");

    private String filter;
    private String label;

    ScriptFilter(String filter, String label) {
        this.filter = filter;
        this.label = label;
    }

    public String getFilter() {
        return filter;
    }

    public String getLabel() {
        return label;
    }
}
