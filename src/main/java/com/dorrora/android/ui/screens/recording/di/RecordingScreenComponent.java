/*
 * Declares the recording-screen component. It depends on AppComponent for shared services, takes
 * its bindings from RecordingScreenModule, and offers one inject method for each screen class it
 * fills.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.camerarecorder.CameraRecorderFragment;
import com.dorrora.android.ui.screens.editor.VideoEditorFragment;
import com.dorrora.android.ui.screens.recorderpreview.RecorderPreviewFragment;
import com.dorrora.android.ui.screens.recording.RecordingScreenActivity;
import com.dorrora.android.ui.screens.thumbnailselection.ThumbnailSelectionFragment;

import dagger.Component;

@RecordingScreenScope
@Component(
  dependencies = AppComponent.class,
  modules = RecordingScreenModule.class
)
public interface RecordingScreenComponent extends BaseComponent {

    /**
     * Holds the simple class name, "RecordingScreenComponent". It is computed once, when the
     * interface is initialized.
     */
    String KEY = createKey();
    
    static String createKey(){
        return RecordingScreenComponent.class.getSimpleName();
    }

    void inject(RecordingScreenActivity activity);
    void inject(CameraRecorderFragment fragment);
    void inject(VideoEditorFragment fragment);
    void inject(ThumbnailSelectionFragment fragment);
    void inject(RecorderPreviewFragment fragment);

}
