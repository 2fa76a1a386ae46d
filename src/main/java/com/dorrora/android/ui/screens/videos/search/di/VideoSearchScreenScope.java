/*
 * Scope marking bindings that Dagger keeps as one instance per VideoSearchScreenComponent.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoSearchScreenScope {
}
