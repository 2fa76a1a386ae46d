/*
 * Lists library sort orders; toString gives snake_case keys, for example "updated_at" for
 * LAST_UPDATED, instead of the constant name.
 */
package com.dorrora.android.ui.screens.library;

public enum Sort {
    LAST_UPDATED,
    ACTIVITIES,
    CREATED_DATE;

    @Override
    public String toString() {
        switch (this) {
            case CREATED_DATE: return "created_at";
            case LAST_UPDATED: return "updated_at";
            case ACTIVITIES: return "activities_count";
            default: return super.toString();
        }
    }

}
