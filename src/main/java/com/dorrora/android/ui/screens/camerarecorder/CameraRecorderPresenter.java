/*
 * Contract between the camera recorder screen and its presenter. The presenter takes setup,
 * script, green-screen background, recording-finished and cancel calls. The nested View lists the
 * callbacks the presenter pushes back: a file to record into, a script to show, a chroma-key URL,
 * cancellation, and whether the watermark option is on.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.io.File;

public interface CameraRecorderPresenter extends Presenter<CameraRecorderPresenter.View> {

    void initialise();

    boolean isWaterMarkEnable();

    void setChromokeyBackground(Content content);

    void setScript(Script script);

    void recordingCompleted(int overlayIndex, int videoTime, Filter filter, String captionToApply, String greenScreenUrl);

    void cancel();

    interface View extends PresenterView {

        void onRequestVideoPath(File videoFile);

        void setScript(Script script);

        void setChromokeyUrl(String chromokeyUrl);

        void recordingCancelled();

        void enableWaterMark(boolean isWaterMarkEnable);
    }
}
