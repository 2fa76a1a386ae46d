package com.dorrora.android.ui.screens.library.detail.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for dependencies provided by the video detail screen component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoDetailScreenScope {}
