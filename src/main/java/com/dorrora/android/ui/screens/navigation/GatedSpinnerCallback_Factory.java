/*
 * Dagger factory for GatedSpinnerCallback, which needs no dependencies. create returns one shared
 * factory instance, while get, provideInstance and newGatedSpinnerCallback each build a new
 * callback.
 */
package com.dorrora.android.ui.screens.navigation;

import dagger.internal.Factory;

public final class GatedSpinnerCallback_Factory implements Factory<GatedSpinnerCallback> {
  private static final GatedSpinnerCallback_Factory INSTANCE = new GatedSpinnerCallback_Factory();

  @Override
  public GatedSpinnerCallback get() {
    return provideInstance();
  }

  public static GatedSpinnerCallback provideInstance() {
    return new GatedSpinnerCallback();
  }

  public static GatedSpinnerCallback_Factory create() {
    return INSTANCE;
  }

  public static GatedSpinnerCallback newGatedSpinnerCallback() {
    return new GatedSpinnerCallback();
  }
}
