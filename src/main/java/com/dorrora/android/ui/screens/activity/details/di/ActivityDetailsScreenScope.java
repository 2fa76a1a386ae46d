/*
 * Marks bindings that the activity details component keeps as one instance per component.
 */
package com.dorrora.android.ui.screens.activity.details.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityDetailsScreenScope {
}
