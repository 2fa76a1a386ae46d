/*
 * Marks bindings that a component holds once per instance; the annotation is kept at runtime.
 */
package com.dorrora.android.ui.screens.scripts.details.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptDetailsScreenScope {
}
