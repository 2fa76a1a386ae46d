/*
 * Scope annotation that ties cached bindings to one UploadDetailsScreenComponent instance,
 * retained at runtime.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadDetailsScreenScope {
}
