/*
 * Scope annotation for navigation-screen bindings; RUNTIME retention keeps it visible to
 * reflection.
 */
package com.dorrora.android.ui.screens.navigation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NavigationScreenScope {
}
