/*
 * Scope marking bindings that live once per CommentsScreenComponent instance; it is retained at
 * runtime.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CommentsScreenScope {
}
