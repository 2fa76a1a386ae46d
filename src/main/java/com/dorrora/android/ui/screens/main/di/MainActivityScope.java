package com.dorrora.android.ui.screens.main.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A Dagger scope for objects that live as long as the main activity component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainActivityScope {
}
