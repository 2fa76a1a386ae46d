/*
 * Scope for bindings held once per create-script component, kept at runtime.
 */
package com.dorrora.android.ui.screens.scripts.create.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface CreateScriptScreenScope {
}
