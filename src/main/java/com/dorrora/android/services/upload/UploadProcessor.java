/*
 * Takes one stored upload through a blocking RxJava chain. The chain prepares the thumbnail,
 * prepares the video, asks for an S3 location and sends each file there, then registers the video
 * through createVideo. Each step records its progress or failure stage through updateStage, which
 * sets the stage on the Upload, refreshes the notification and writes the row synchronously.
 * Per-file state is passed between steps in two UploadMedia holders that the lambdas capture.
 * Sticky UploadingVideoEvent posts mark the start and the end, and the busy flag read by isBusy
 * stays set for the whole call plus a five-second pause.
 */
package com.dorrora.android.services.upload;

import android.content.Context;

import com.dorrora.android.api.path.uploadmedia.UploadMediaApi;
import com.dorrora.android.api.path.video.S3Response;
import com.dorrora.android.api.path.video.VideoCreate;
import com.dorrora.android.api.path.video.VideoUploadApi;
import com.dorrora.android.events.UploadingVideoEvent;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.persistence.upload.Stage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.services.mixpanel.MixpanelController;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class UploadProcessor {

    /**
     * True from the start of processUpload until after the pause in its finally block;
     * UploadScheduler reads it through isBusy to decide whether to start another upload.
     */
    private boolean busy;

    private final UploadsDAO uploadsDAO;
    private final FileStorage fileStorage;
    private final EventBus eventBus;
    private final MixpanelController mixpanelController;
    private final UploadNotification uploadNotification;
    /**
     * Both processors are built in the constructor rather than passed in, so changing the
     * implementation means changing the constructor.
     */
    private ThumbnailProcessor thumbnailProcessor;
    private VideoEditingProcessor videoEditingProcessor;
    /**
     * Assigned at the start of each processUpload call and read by the chain in uploadFiles; null
     * until the first call.
     */
    private VideoUploadApi videoUploadApi;
    private UploadMediaApi uploadMediaApi;

    public UploadProcessor(Context context, UploadsDAO uploadsDAO, UploadNotification uploadNotification, FileStorage fileStorage, EventBus eventBus, MixpanelController mixpanelController) {
        this.uploadsDAO = uploadsDAO;
        this.uploadNotification = uploadNotification;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
        this.mixpanelController = mixpanelController;

        // The thumbnail processor is built with the same storage and DAO as this class, so the
        // stage rows it may write go to the same store.
        thumbnailProcessor = new ThumbnailProcessorNoOp(fileStorage, uploadsDAO);
        videoEditingProcessor = new VideoEditingProcessorFFMpeg(context, fileStorage, uploadsDAO);
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Blocks the calling thread until the whole chain ends. The APIs are kept in fields because
     * the chain steps read them. A failure is logged and FINISHED is posted; the upload stays
     * stored with the failed stage its step recorded.
     */
    public void processUpload(VideoUploadApi videoUploadApi, UploadMediaApi uploadMediaApi, Upload upload) {
        this.videoUploadApi = videoUploadApi;
        this.uploadMediaApi = uploadMediaApi;
        try {
            Timber.d("---> Processing %s", upload);
            // Set inside the try so the finally block always clears it, whatever step fails.
            busy = true;
            // Sticky, so an event bus subscriber that registers later still receives the latest
            // state; the thumbnail URI comes from the storage path for this user and media id.
            eventBus.postSticky(new UploadingVideoEvent(
                    UploadingVideoEvent.State.STARTED,
                    upload.getDraft().getTitle(),
                    fileStorage.getThumbnailFile(upload.getUserId(), upload.getMediaId()).toURI().toString())
            );
            // Blocks until every step has finished; any step's error is rethrown here and jumps to
            // the catch, which skips the SUCCESS stage, the cleanup and the analytics.
            uploadFiles(upload);
            // Update the status of the upload to indicate it is finished.
            updateStage(upload, Stage.SUCCESS);
            // Clean up the database and the files.
            uploadsDAO.deleteUpload(upload)
                    .doOnEvent((count, throwable) -> {
                        // deleteUpload emits the number of rows removed; the media files are
                        // deleted only when at least one row went, so a row that was already gone
                        // leaves the files alone.
                        if (count > 0) {
                            fileStorage.deleteMediaFiles(upload.getUserId(), upload.getMediaId());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .blockingGet();

            eventBus.postSticky(new UploadingVideoEvent(UploadingVideoEvent.State.FINISHED, null, null));

            // The reported length is end minus start of the draft, e.g. start 2000 and end 12000
            // give 10000.
            mixpanelController.mediaUploaded(upload.getDraft().getTitle(), upload.getDraft().getEndTime() - upload.getDraft().getStartTime());
            mixpanelController.flush();

            Timber.d("---> Processed %s", upload);
        } catch (Exception e) {
            Timber.d("---> Processing failed %s, %s", upload, e.getMessage());
            // Same FINISHED event with null title and thumbnail as on success, so listeners see
            // the end of processing here but not whether it worked; the stored stage carries that.
            eventBus.postSticky(new UploadingVideoEvent(UploadingVideoEvent.State.FINISHED, null, null));
        } finally {
            try {
                // Keeps busy true five more seconds, so the scheduler's five-second poll does not
                // pick up the next upload at once; an interrupt only cuts the pause short and busy
                // is still cleared.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // Do nothing.
            }
            busy = false;
        }
    }

    /**
     * Runs the whole upload as one Single chain and blocks until it ends. Each flatMap starts only
     * after the one before it succeeds, and the first error skips every later step. Each step sets
     * a -ING stage on subscribe, a done stage on success and a FAILED stage on error. Both the S3
     * location request and the file upload record the same UPLOAD_*_FAILED stage, so the stage
     * alone does not tell which of the two failed.
     */
    private void uploadFiles(Upload upload) {
        // These holders are filled as the chain runs: updateUploadMedia fills the type, file and
        // body when a file is ready, and setS3Response adds the location. Later steps read these
        // values, so the steps have to stay in this order.
        final UploadMedia thumbnailMedia = new UploadMedia();
        final UploadMedia videoMedia = new UploadMedia();

        // The dummy Object only starts the chain, so the thumbnail step runs once blockingGet
        // subscribes.
        Single.fromCallable(Object::new)
                .flatMap(o ->
                        thumbnailProcessor
                                .processThumbnail(upload)
                                .subscribeOn(Schedulers.computation())
                                .doOnSubscribe(ignored -> Timber.d("---> Processing thumbnail"))
                                .doOnSubscribe(ignored -> updateStage(upload, Stage.PROCESSING_THUMBNAIL))
                                .doOnSuccess(file -> updateStage(upload, Stage.PROCESSED_THUMBNAIL))
                                .doOnSuccess(file -> updateUploadMedia(thumbnailMedia, file, ContentType.IMAGE))
                                .doOnSuccess(file -> Timber.d("---> Processed thumbnail"))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.PROCESSED_THUMBNAIL_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Processing thumbnail error"))
                )
                .flatMap(o ->
                        videoEditingProcessor
                                .processVideo(upload)
                                .subscribeOn(Schedulers.computation())
                                .doOnSubscribe(ignored -> Timber.d("---> Processing video"))
                                .doOnSubscribe(ignored -> updateStage(upload, Stage.PROCESSING_VIDEO))
                                .doOnSuccess(file -> updateStage(upload, Stage.PROCESSED_VIDEO))
                                .doOnSuccess(file -> updateUploadMedia(videoMedia, file, ContentType.VIDEO))
                                .doOnSuccess(file -> Timber.d("---> Processed video"))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.PROCESSED_VIDEO_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Processing video error"))
                )
                .flatMap(file ->
                        videoUploadApi.getS3Request(thumbnailMedia.getContentType()
                                .getContentType())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(ignored -> Timber.d("---> Getting S3 thumbnail upload location"))
                                .doOnSubscribe(ignored -> updateStage(upload, Stage.UPLOADING_THUMBNAIL))
                                .doOnSuccess(thumbnailMedia::setS3Response)
                                .doOnSuccess(response -> Timber.d("---> Getting S3 thumbnail upload location: %s", response.toString()))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.UPLOAD_THUMBNAIL_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Failed to get S3 thumbnail upload location"))
                )
                .flatMap(s3Response ->
                        uploadMedia(s3Response, thumbnailMedia)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(ignored -> Timber.d("---> Uploading thumbnail"))
                                .doOnSubscribe(ignored -> uploadNotification.setTotalBytes((int)thumbnailMedia.getMediaFile().length()))
                                .doOnSuccess(response -> updateStage(upload, Stage.UPLOADED_THUMBNAIL))
                                .doOnSuccess(response -> Timber.d("---> Uploaded thumbnail"))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.UPLOAD_THUMBNAIL_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Error uploading thumbnail"))
                )
                .flatMap(file ->
                        videoUploadApi.getS3Request(videoMedia.getContentType()
                                .getContentType())
                                .doOnSubscribe(ignored -> Timber.d("---> Getting S3 video upload location"))
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(ignored -> updateStage(upload, Stage.UPLOADING_VIDEO))
                                .doOnSuccess(response -> Timber.d("---> Getting S3 video upload location: %s", response.toString()))
                                .doOnSuccess(videoMedia::setS3Response)
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.UPLOAD_VIDEO_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Failed to get S3 video upload location"))
                )
                .flatMap(s3Response ->
                        uploadMedia(s3Response, videoMedia)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(ignored -> Timber.d("---> Uploading video"))
                                .doOnSubscribe(ignored -> uploadNotification.setTotalBytes((int)videoMedia.getMediaFile().length()))
                                .doOnSuccess(response -> updateStage(upload, Stage.UPLOADED_VIDEO))
                                .doOnSuccess(response -> Timber.d("---> Uploaded video"))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> updateStage(upload, Stage.UPLOAD_VIDEO_FAILED))
                                .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                                .doOnError(throwable -> Timber.d(throwable, "---> Error uploading video"))
                )
                .flatMap(response -> {
                    // Built only at this point because it reads the remote paths from both S3
                    // responses, which are set only after both location requests have succeeded.
                    final VideoCreate videoCreate = createPostPackage(upload, thumbnailMedia, videoMedia);
                    // The created video is only logged; the value blockingGet returns is not used
                    // by the caller.
                    return videoUploadApi.createVideo(videoCreate)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(ignored -> Timber.d("---> Posting to dorrora"))
                            .doOnSubscribe(ignored -> updateStage(upload, Stage.REGISTERING_WITH_DORRORA))
                            .doOnSuccess(video -> updateStage(upload, Stage.REGISTERED_WITH_DORRORA))
                            .doOnSuccess(video -> Timber.d("---> Posted to dorrora: %s", video.toString()))
                            .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                            .doOnError(throwable -> updateStage(upload, Stage.REGISTER_WITH_DORRORA_FAILED))
                            .doOnError(throwable -> {if (throwable.getCause() != null) throwable.getCause().printStackTrace();})
                            .doOnError(throwable -> Timber.d(throwable, "---> Error posting to dorrora"));
                })
                .blockingGet();
    }

    /**
     * Sets the stage on the in-memory Upload, updates the notification, then blocks the calling
     * thread until the row is written, so the stored stages follow the order of the calls.
     */
    private void updateStage(Upload upload, Stage stage) {
        Timber.d("---> Stage: %s", stage.name());
        upload.setStage(stage);
        uploadNotification.updateUploadState(upload);
        uploadsDAO.updateUpload(upload)
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * The request body always declares the generic stream type, whatever the media type is;
     * contentType is stored only so that the S3 location can be requested for the right type. The
     * progress callback passes the bytes sent to the notification.
     */
    private void updateUploadMedia(UploadMedia uploadMedia, File mediaFile, ContentType contentType) {
        CountingFileRequestBody requestBody = new CountingFileRequestBody(
                mediaFile,
                ContentType.STREAM.getContentType(),
                bytesUploaded -> uploadNotification.setUploadedBytes((int)bytesUploaded)
        );
        uploadMedia.setContentType(contentType);
        uploadMedia.setRequestBody(requestBody);
        uploadMedia.setMediaFile(mediaFile);
    }

    /**
     * Sends the file to the remote path with the authorization, content type, date, host and ACL
     * headers from the location response. Retrofit reports non-2xx codes as a normal Response, so
     * they are turned into an error here, e.g. 403 becomes "Upload failed with status 403" and the
     * step's doOnError records the failed stage.
     */
    private Single<Response<Void>> uploadMedia(S3Response s3Response, UploadMedia uploadMedia) {
        return uploadMediaApi.uploadMedia(
                s3Response.getRemotePath(),
                s3Response.getS3Headers().getAuthorization(),
                s3Response.getS3Headers().getContentType(),
                s3Response.getS3Headers().getDate(),
                s3Response.getS3Headers().getHost(),
                s3Response.getS3Headers().getAcl(),
                uploadMedia.getRequestBody()
        ).flatMap(response -> response.isSuccessful()
                ? Single.just(response)
                : Single.<Response<Void>>error(new IllegalStateException("Upload failed with status " + response.code())));
    }

    /**
     * Builds the registration body from the draft title and the two remote paths; it needs both S3
     * responses to be set already.
     */
    private VideoCreate createPostPackage(Upload upload, UploadMedia thumbnailMedia, UploadMedia videoMedia) {
        final VideoCreate VideoCreate = new VideoCreate();
        VideoCreate.setTitle(upload.getDraft().getTitle());
        VideoCreate.setRawUrl(videoMedia.getS3Response().getRemotePath());
        VideoCreate.setThumbnailUrl(thumbnailMedia.getS3Response().getRemotePath());
        VideoCreate.setMediaType("video");

        // Note: If the length of the final video is the same than the original video duration,
        // it means that there is no need to specify the trimming start and end values
        long trimmedVideoDuration = upload.getDraft().getEndTime() - upload.getDraft().getStartTime();
        long originalVideoDuration = upload.getDraft().getDurationTime();
        // E.g. start 2000, end 12000 and duration 30000 give 10000, which is not 30000, so
        // trimming start "2.0" and end "12.0" are sent; start 0 and end 30000 leave both unset.
        if (trimmedVideoDuration != originalVideoDuration) {
            VideoCreate.setTrimmingStart(String.valueOf(upload.getDraft().getStartTime() / 1000d));
            VideoCreate.setTrimmingEnd(String.valueOf(upload.getDraft().getEndTime() / 1000d));
        }
        return VideoCreate;
    }

    /**
     * A mutable holder for one file in one uploadFiles call: its type, file, upload body and the
     * S3 location it gets later.
     */
    private static class UploadMedia {
        ContentType contentType;
        File mediaFile;
        RequestBody requestBody;
        S3Response s3Response;

        public void setContentType(ContentType contentType) {
            this.contentType = contentType;
        }

        public void setMediaFile(File mediaFile) {
            this.mediaFile = mediaFile;
        }

        public void setRequestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
        }

        public void setS3Response(S3Response s3Response) {
            this.s3Response = s3Response;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public RequestBody getRequestBody() {
            return requestBody;
        }

        public S3Response getS3Response() {
            return s3Response;
        }

        public File getMediaFile() {
            return mediaFile;
        }
    }

}
