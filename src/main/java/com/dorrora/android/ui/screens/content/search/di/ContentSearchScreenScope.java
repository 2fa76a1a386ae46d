/*
 * Scope annotation that ties the search screen's scoped providers to a single component instance.
 */
package com.dorrora.android.ui.screens.content.search.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentSearchScreenScope { }
