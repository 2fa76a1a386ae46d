/*
 * Scope annotation kept at runtime; bindings marked with it get one instance per
 * EditScriptScreenComponent.
 */
package com.dorrora.android.ui.screens.scripts.edit.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface EditScriptScreenScope {
}
