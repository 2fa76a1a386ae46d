/*
 * Creates an UploadProcessor for Dagger from six collaborators: a Context, the UploadsDAO, an
 * UploadNotification, FileStorage, a greenrobot EventBus and a MixpanelController. get forwards
 * the stored module and providers to provideInstance, which resolves them and calls
 * proxyProvideUploadProcessor. That method calls AppModule.provideUploadProcessor and checks the
 * result for null. No value is held between calls, so each get yields whatever the module method
 * returns on that call.
 */
package com.dorrora.android.di;

import android.content.Context;

import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.upload.UploadNotification;
import com.dorrora.android.services.upload.UploadProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppModule_ProvideUploadProcessorFactory implements Factory<UploadProcessor> {
  private final AppModule module;

  /**
   * Context provider, whose value is fetched on each get call rather than at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UploadsDAO> uploadsDAOProvider;

  private final Provider<UploadNotification> uploadNotificationProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MixpanelController> mixpanelControllerProvider;

  /**
   * Stores the module and the six providers without calling any of them, so constructing this
   * factory triggers no dependency resolution.
   */
  public AppModule_ProvideUploadProcessorFactory(AppModule module,
      Provider<Context> contextProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadNotification> uploadNotificationProvider,
      Provider<FileStorage> fileStorageProvider, Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadsDAOProvider = uploadsDAOProvider;
    this.uploadNotificationProvider = uploadNotificationProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.eventBusProvider = eventBusProvider;
    this.mixpanelControllerProvider = mixpanelControllerProvider;
  }

  @Override
  public UploadProcessor get() {
    return provideInstance(module, contextProvider, uploadsDAOProvider, uploadNotificationProvider, fileStorageProvider, eventBusProvider, mixpanelControllerProvider);
  }

  public static UploadProcessor provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadNotification> uploadNotificationProvider,
      Provider<FileStorage> fileStorageProvider, Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    // Each provider is queried once, left to right as listed. If any throws, the ones after it are
    // skipped and the module method is not reached. Repeated get calls query every provider again.
    return proxyProvideUploadProcessor(module, contextProvider.get(), uploadsDAOProvider.get(), uploadNotificationProvider.get(), fileStorageProvider.get(), eventBusProvider.get(), mixpanelControllerProvider.get());
  }

  /**
   * Returns a new factory each time, the same as calling the constructor.
   */
  public static AppModule_ProvideUploadProcessorFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<UploadsDAO> uploadsDAOProvider,
      Provider<UploadNotification> uploadNotificationProvider,
      Provider<FileStorage> fileStorageProvider, Provider<EventBus> eventBusProvider,
      Provider<MixpanelController> mixpanelControllerProvider) {
    return new AppModule_ProvideUploadProcessorFactory(module, contextProvider, uploadsDAOProvider, uploadNotificationProvider, fileStorageProvider, eventBusProvider, mixpanelControllerProvider);
  }

  public static UploadProcessor proxyProvideUploadProcessor(AppModule instance, Context context,
      UploadsDAO uploadsDAO, UploadNotification uploadNotification, FileStorage fileStorage,
      EventBus eventBus, MixpanelController mixpanelController) {
    // Throws NullPointerException with the given message when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNull(instance.provideUploadProcessor(context, uploadsDAO, uploadNotification, fileStorage, eventBus, mixpanelController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
