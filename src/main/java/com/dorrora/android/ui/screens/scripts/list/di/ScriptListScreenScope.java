/*
 * Scope annotation that ties the view, ScriptsApi and presenter bindings to one
 * ScriptListScreenComponent instance; it is retained at runtime.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptListScreenScope {}
