/*
 * Scope annotation, kept at runtime; bindings marked with it are created once per
 * DraftsScreenComponent instance.
 */
package com.dorrora.android.ui.screens.drafts.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DraftsScreenScope {
}
