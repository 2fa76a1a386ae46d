package com.dorrora.android.ui.screens.player.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for components that have the same life cycle as the media player screen.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MediaPlayerScreenScope {
}
