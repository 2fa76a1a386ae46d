package com.dorrora.android.ui.screens.activity.activitylist.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ActivityListScreenActivity Screen Scope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityListScreenScope {
}
