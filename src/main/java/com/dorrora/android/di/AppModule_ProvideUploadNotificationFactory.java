/*
 * Supplies an UploadNotification built by AppModule.provideUploadNotification from a Context. The
 * constructor and create only keep the provider. The Context is fetched on each get, and the
 * module method is called anew each time.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.services.upload.UploadNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUploadNotificationFactory implements Factory<UploadNotification> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUploadNotificationFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadNotification get() {
    return provideInstance(module, contextProvider);
  }

  public static UploadNotification provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context provider is queried once per call, and its value goes straight into the module
    // method.
    return proxyProvideUploadNotification(module, contextProvider.get());
  }

  public static AppModule_ProvideUploadNotificationFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUploadNotificationFactory(module, contextProvider);
  }

  public static UploadNotification proxyProvideUploadNotification(AppModule instance,
      Context context) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideUploadNotification(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
