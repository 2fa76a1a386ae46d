package com.dorrora.android.ui.screens.recording.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * For objects held at the recording screen scope.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RecordingScreenScope {
}
