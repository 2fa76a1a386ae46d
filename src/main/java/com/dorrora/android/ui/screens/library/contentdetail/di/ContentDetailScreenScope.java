/*
 * Scope annotation, retained at runtime, that marks content detail bindings as single per
 * component.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) public @interface ContentDetailScreenScope {
}
