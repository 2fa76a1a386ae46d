/*
 * Fills the three injected fields of a CameraRecorderFragment (its presenter, watermark controller
 * and user settings) from Dagger providers. injectMembers pulls one value from each provider, in
 * the order presenter, watermark controller, user settings. It hands each value to a static setter
 * that writes straight into the fragment's field. The static setters can also be called on their
 * own to set a single field.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.services.usersettings.UserSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraRecorderFragment_MembersInjector implements MembersInjector<CameraRecorderFragment> {
  private final Provider<CameraRecorderPresenter> presenterProvider;

  private final Provider<WatermarkController> watermarkControllerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public CameraRecorderFragment_MembersInjector(Provider<CameraRecorderPresenter> presenterProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.presenterProvider = presenterProvider;
    this.watermarkControllerProvider = watermarkControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Only wraps the constructor: it stores the providers and calls none of them, so no dependency
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<CameraRecorderFragment> create(
      Provider<CameraRecorderPresenter> presenterProvider,
      Provider<WatermarkController> watermarkControllerProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new CameraRecorderFragment_MembersInjector(presenterProvider, watermarkControllerProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(CameraRecorderFragment instance) {
    // get() is called on every injection, so injecting two fragments asks each provider twice;
    // whether both get the same object depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectWatermarkController(instance, watermarkControllerProvider.get());
    injectUserSettings(instance, userSettingsProvider.get());
  }

  public static void injectPresenter(CameraRecorderFragment instance,
      CameraRecorderPresenter presenter) {
    // Assigns the field directly, so the fragment must declare it non-private and visible from
    // this package.
    instance.presenter = presenter;
  }

  public static void injectWatermarkController(CameraRecorderFragment instance,
      WatermarkController watermarkController) {
    instance.watermarkController = watermarkController;
  }

  public static void injectUserSettings(CameraRecorderFragment instance, UserSettings userSettings) {
    instance.userSettings = userSettings;
  }
}
