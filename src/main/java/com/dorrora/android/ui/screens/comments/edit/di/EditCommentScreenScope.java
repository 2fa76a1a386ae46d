/*
 * Scope annotation tying the component and its providers together, so scoped objects exist once
 * per component instance. Runtime retention keeps it readable by reflection.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface EditCommentScreenScope {
}
