/*
 * Scope annotation for splash bindings, kept at runtime for reflection.
 */
package com.dorrora.android.ui.screens.splash.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScreenScope {
}
