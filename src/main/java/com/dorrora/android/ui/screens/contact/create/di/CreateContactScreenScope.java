package com.dorrora.android.ui.screens.contact.create.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings marked with this scope are created once per component instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CreateContactScreenScope {
}
