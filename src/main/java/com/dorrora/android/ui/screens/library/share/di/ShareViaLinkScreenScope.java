/*
 * Scope marking bindings kept once per ShareViaLinkScreenComponent instance; retained at runtime.
 */
package com.dorrora.android.ui.screens.library.share.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ShareViaLinkScreenScope {
}
