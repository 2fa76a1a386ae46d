package com.dorrora.android.ui.screens.library.list.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * DI scope
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LibraryListModuleScope {
}
