/*
 * Message sort keys, each constant wrapping a fixed snake_case string, e.g. TOTAL_ACTIVITIES
 * yields "total_activities" from getSortOption.
 */
package com.dorrora.android.api.path.messages;

public enum SortOption {

    CREATED_AT("created_at"),
    SENT_DATE("sent_date"),
    ACTIVITY_DATE("activity_date"),
    TOTAL_ACTIVITIES("total_activities"),
    SUBJECT("subject");

    private String sortOption;

    SortOption(String sortOption) {
        this.sortOption = sortOption;
    }

    public String getSortOption() {
        return sortOption;
    }

}
