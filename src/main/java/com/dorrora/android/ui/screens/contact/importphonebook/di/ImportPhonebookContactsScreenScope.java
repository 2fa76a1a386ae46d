/*
 * Runtime-retained scope marking values built once per ImportPhonebookContactsScreenComponent
 * instance.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ImportPhonebookContactsScreenScope {
}
