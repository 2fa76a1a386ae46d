/*
 * Scope annotation: bindings marked with it exist once per contact list screen component.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ContactListScreenScope {
}
