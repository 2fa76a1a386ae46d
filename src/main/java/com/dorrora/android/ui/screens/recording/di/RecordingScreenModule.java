/*
 * Describes how each recording-screen object is made. Every provider method carries the recording
 * screen scope, so the component builds each binding at most once and reuses it. A
 * RecordingScreenPresenter is built from its View plus five services. The camera, preview, editor
 * and thumbnail presenters each take that presenter as their first argument, which ties all of
 * them to one shared screen presenter. Each View comes from GatedView for that presenter's View
 * interface, and the DAO and watermark API are derived from objects the AppComponent supplies.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.api.path.watermark.WatermarkApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.controllers.WatermarkController;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailExtractor;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailGeneratorService;
import com.dorrora.android.services.upload.UploadScheduler;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderPresenter;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderPresenterImpl;
import com.dorrora.android.ui.screens.editor.VideoEditorPresenter;
import com.dorrora.android.ui.screens.editor.VideoEditorPresenterImpl;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewPresenter;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewPresenterImpl;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenter;
import com.dorrora.android.ui.screens.recording.RecordingScreenPresenterImpl;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionPresenter;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Has no fields and no constructor arguments, which lets the component builder create a default
 * instance when none is given.
 */
@Module
public class RecordingScreenModule {

    @RecordingScreenScope
    @Provides
    RecordingScreenPresenter provideRecordingScreenPresenter(RecordingScreenPresenter.View gatedView,
                                                             NetworkMonitor networkMonitor,
                                                             DraftsDAO draftsDAO,
                                                             FileStorage fileStorage,
                                                             UploadScheduler uploadScheduler,
                                                             MixpanelController mixpanelController,
                                                             UserPersistence userPersistence){
        return new RecordingScreenPresenterImpl(gatedView, networkMonitor, draftsDAO, fileStorage,
                uploadScheduler,mixpanelController,userPersistence) ;
    }

    @RecordingScreenScope
    @Provides
    RecordingScreenPresenter.View provideRecordingScreenGatedView(){
        // Scoped, so the presenter above always holds the single View object this component made
        // for that interface.
        return GatedView.generateGatedView(RecordingScreenPresenter.View.class);
    }

    @RecordingScreenScope
    @Provides
    CameraRecorderPresenter provideCameraRecorderPresenter(RecordingScreenPresenter recPresenter,
                                                           CameraRecorderPresenter.View gatedView,
                                                           NetworkMonitor networkMonitor,
                                                           FileStorage fileStorage, DraftsDAO draftsDAO,
                                                           UserPersistence userPersistence){
        return new CameraRecorderPresenterImpl(recPresenter,gatedView, networkMonitor,
                fileStorage,draftsDAO,userPersistence);
    }

    @RecordingScreenScope
    @Provides
    CameraRecorderPresenter.View provideRecorderGatedView(){
        return GatedView.generateGatedView(CameraRecorderPresenter.View.class);
    }

    @RecordingScreenScope
    @Provides
    RecorderPreviewPresenter provideRecorderPreviewPresenter(RecordingScreenPresenter recPresenter,
                                                             RecorderPreviewPresenter.View gatedView,
                                                             FileStorage fileStorage, DraftsDAO draftsDAO,
                                                             UserPersistence userPersistence){
        return new RecorderPreviewPresenterImpl(recPresenter,gatedView, null,
                fileStorage,draftsDAO,userPersistence);
    }

    @RecordingScreenScope
    @Provides
    RecorderPreviewPresenter.View provideRecorderPreviewGatedView(){
        return GatedView.generateGatedView(RecorderPreviewPresenter.View.class);
    }

    @RecordingScreenScope
    @Provides
    VideoEditorPresenter provideVideoEditorPresenter(RecordingScreenPresenter recPresenter,
                                                     VideoEditorPresenter.View gatedView,
                                                     FileStorage fileStorage, DraftsDAO draftsDAO,
                                                     UserPersistence userPersistence){
        return new VideoEditorPresenterImpl(recPresenter, gatedView, fileStorage,draftsDAO,userPersistence) ;
    }

    @RecordingScreenScope
    @Provides
    VideoEditorPresenter.View provideVideoEditorGatedView(){
        return GatedView.generateGatedView(VideoEditorPresenter.View.class);
    }

    @RecordingScreenScope
    @Provides
    ThumbnailSelectionPresenter provideThumbnailSelectionPresenter(RecordingScreenPresenter recPresenter,
                                                                   ThumbnailSelectionPresenter.View gatedView,
                                                                   NetworkMonitor networkMonitor,
                                                                   FileStorage fileStorage, DraftsDAO draftsDAO,
                                                                   ThumbnailGeneratorService thumbnailGeneratorService,
                                                                   ThumbnailExtractor thumbnailExtractor,
                                                                   UserPersistence userPersistence){
        return new ThumbnailSelectionPresenterImpl(recPresenter,gatedView, networkMonitor,
                fileStorage,draftsDAO,thumbnailGeneratorService,thumbnailExtractor,userPersistence);
    }

    @RecordingScreenScope
    @Provides
    ThumbnailSelectionPresenter.View provideThumbnailSelectionGatedView(){
        return GatedView.generateGatedView(ThumbnailSelectionPresenter.View.class);
    }

    @RecordingScreenScope
    @Provides
    DraftsDAO provideDraftsDAO(DorroraDatabase dorroraDatabase) {
        return dorroraDatabase.getDraftsDAO();
    }

    @RecordingScreenScope
    @Provides
    ThumbnailGeneratorService provideThumbnailGeneratorService(){
        return new ThumbnailGeneratorService();
    }

    @RecordingScreenScope
    @Provides
    ThumbnailExtractor provideThumbnailExtractor(){
        return new ThumbnailExtractor();
    }

    @RecordingScreenScope
    @Provides
    WatermarkController provideWatermarkController(FileStorage fileStorage, UserPersistence userPersistence,
                                                   WatermarkApi watermarkApi) {
        return new WatermarkController(fileStorage, userPersistence, watermarkApi);
    }

    @RecordingScreenScope
    @Provides
    WatermarkApi provideWatermarkApi(@Named("binaryRestClient") RestClient binaryRestClient) {
        return binaryRestClient.create(WatermarkApi.class);
    }

}
