package com.dorrora.android.events;

/**
 * Posted (sticky) after a link or an email has been sent, so the activity lists reload.
 */
public class RefreshActivitiesEvent {
}
