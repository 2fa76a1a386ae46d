/*
 * Lists the states a script can be in, from unsaved to reviewed.
 */
package com.dorrora.android.ui.screens.scripts;

public enum ScriptState {
    NEW,
    NOT_SUBMITTED,
    SUBMITTED,
    APPROVED,
    REJECTED
}
