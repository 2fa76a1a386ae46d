/*
 * Declares a javax.inject scope annotation that its retention policy keeps at runtime.
 */
package com.dorrora.android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
