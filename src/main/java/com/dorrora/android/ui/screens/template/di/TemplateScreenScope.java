package com.dorrora.android.ui.screens.template.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for TemplateScreen UI
 *
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TemplateScreenScope {
}
