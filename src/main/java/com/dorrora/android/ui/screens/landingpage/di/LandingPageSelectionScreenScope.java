/*
 * Scope annotation, kept at runtime; providers marked with it keep one instance per component.
 */
package com.dorrora.android.ui.screens.landingpage.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LandingPageSelectionScreenScope {
}
