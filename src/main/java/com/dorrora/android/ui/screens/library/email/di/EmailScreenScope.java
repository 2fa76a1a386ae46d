/*
 * Dagger scope that keeps one instance of each marked binding per EmailScreenComponent, with
 * runtime retention.
 */
package com.dorrora.android.ui.screens.library.email.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface EmailScreenScope {
}
