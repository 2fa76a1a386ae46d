/*
 * Dagger factory for GatedSearchCallback, which needs no dependencies. create returns one shared
 * factory instance, while get, provideInstance and newGatedSearchCallback each build a new
 * callback.
 */
package com.dorrora.android.ui.screens.navigation;

import dagger.internal.Factory;

public final class GatedSearchCallback_Factory implements Factory<GatedSearchCallback> {
  private static final GatedSearchCallback_Factory INSTANCE = new GatedSearchCallback_Factory();

  @Override
  public GatedSearchCallback get() {
    return provideInstance();
  }

  public static GatedSearchCallback provideInstance() {
    return new GatedSearchCallback();
  }

  public static GatedSearchCallback_Factory create() {
    return INSTANCE;
  }

  public static GatedSearchCallback newGatedSearchCallback() {
    return new GatedSearchCallback();
  }
}
