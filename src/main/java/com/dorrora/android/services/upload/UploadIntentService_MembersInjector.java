/*
 * Dagger members injector that fills the four package-visible @Inject fields of
 * UploadIntentService. Each field has its own Provider, passed in through the constructor or
 * create. injectMembers calls get() on each provider once per injection, in field declaration
 * order, and assigns each result through a static helper. The static helpers can also be called on
 * their own to set a single field.
 */
package com.dorrora.android.services.upload;

import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.path.video.VideoUploadApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadIntentService_MembersInjector implements MembersInjector<UploadIntentService> {
    private final Provider<UploadNotification> uploadNotificationProvider;

    private final Provider<UploadProcessor> uploadProcessorProvider;

    private final Provider<VideoUploadApi> videoUploadApiProvider;

    private final Provider<UploadMediaApi> uploadMediaApiProvider;

    public UploadIntentService_MembersInjector(
            Provider<UploadNotification> uploadNotificationProvider,
            Provider<UploadProcessor> uploadProcessorProvider,
            Provider<VideoUploadApi> videoUploadApiProvider,
            Provider<UploadMediaApi> uploadMediaApiProvider) {
        this.uploadNotificationProvider = uploadNotificationProvider;
        this.uploadProcessorProvider = uploadProcessorProvider;
        this.videoUploadApiProvider = videoUploadApiProvider;
        this.uploadMediaApiProvider = uploadMediaApiProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface
     * type.
     */
    public static MembersInjector<UploadIntentService> create(
            Provider<UploadNotification> uploadNotificationProvider,
            Provider<UploadProcessor> uploadProcessorProvider,
            Provider<VideoUploadApi> videoUploadApiProvider,
            Provider<UploadMediaApi> uploadMediaApiProvider) {
        return new UploadIntentService_MembersInjector(uploadNotificationProvider, uploadProcessorProvider, videoUploadApiProvider, uploadMediaApiProvider);
    }

    /**
     * A fresh get() on every call means the providers' scoping decides whether service instances
     * share objects. Unscoped providers give each injected service new ones.
     */
    @Override
    public void injectMembers(UploadIntentService instance) {
        injectUploadNotification(instance, uploadNotificationProvider.get());
        injectUploadProcessor(instance, uploadProcessorProvider.get());
        injectVideoUploadApi(instance, videoUploadApiProvider.get());
        injectUploadMediaApi(instance, uploadMediaApiProvider.get());
    }

    public static void injectUploadNotification(UploadIntentService instance,
            UploadNotification uploadNotification) {
        // Writes the field directly. This works because the field is package-private and this
        // class is in the same package.
        instance.uploadNotification = uploadNotification;
    }

    public static void injectUploadProcessor(UploadIntentService instance,
            UploadProcessor uploadProcessor) {
        instance.uploadProcessor = uploadProcessor;
    }

    public static void injectVideoUploadApi(UploadIntentService instance,
            VideoUploadApi videoUploadApi) {
        instance.videoUploadApi = videoUploadApi;
    }

    public static void injectUploadMediaApi(UploadIntentService instance,
            UploadMediaApi uploadMediaApi) {
        instance.uploadMediaApi = uploadMediaApi;
    }
}
