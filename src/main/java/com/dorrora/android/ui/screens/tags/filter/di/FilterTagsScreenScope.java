/*
 * Defines the Dagger scope that binds the screen's objects to one component instance, retained at
 * runtime.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FilterTagsScreenScope {
}
