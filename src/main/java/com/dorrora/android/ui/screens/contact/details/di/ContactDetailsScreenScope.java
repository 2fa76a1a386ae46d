/*
 * Scope marking bindings kept once per contact details screen component instance.
 */
package com.dorrora.android.ui.screens.contact.details.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ContactDetailsScreenScope {}
