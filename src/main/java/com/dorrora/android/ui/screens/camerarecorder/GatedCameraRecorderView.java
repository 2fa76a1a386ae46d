/*
 * Stands in for the camera recorder view and routes the presenter's calls through gates to a real
 * view. Each View method wraps its arguments in a small immutable holder and hands it to its own
 * Gate. sendData opens every gate with an action that unpacks the holder and calls the matching
 * method on the decorated view. stopData closes all of them again.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.scripts.Script;
import com.dorrora.android.mvp.GatedView;

import java.io.File;

public class GatedCameraRecorderView extends GatedView<CameraRecorderPresenter.View>
        implements CameraRecorderPresenter.View {

        /**
         * One gate per View method, so each kind of call is held or passed on separately; the type
         * is Void because recordingCancelled carries no data.
         */
        private final Gate<Void> recordingCancelled = new Gate<>();
        private final Gate<OnRequestVideoPath> onRequestVideoPath = new Gate<>();
        private final Gate<SetScript> setScript = new Gate<>();
        private final Gate<SetChromokeyUrl> setChromokeyUrl = new Gate<>();
        private final Gate<EnableWaterMark> enableWaterMark = new Gate<>();

        @Override
        public void recordingCancelled() {
            // null is the only Void value, and this callback has no argument to carry.
            recordingCancelled.perform(null);
        }

        @Override
        public void onRequestVideoPath(File videoFile) {
            onRequestVideoPath.perform(new OnRequestVideoPath(videoFile));
        }

        @Override
        public void setScript(Script script) {
            setScript.perform(new SetScript(script));
        }

        @Override
        public void setChromokeyUrl(String chromokeyUrl) {
            setChromokeyUrl.perform(new SetChromokeyUrl(chromokeyUrl));
        }

        @Override
        public void enableWaterMark(boolean isWaterMarkEnable) {
            enableWaterMark.perform(new EnableWaterMark(isWaterMarkEnable));
        }

    @Override
    public void sendData(CameraRecorderPresenter.View decorated) {
        recordingCancelled.open(new Gate.Action<Void>() {
            @Override
            public void call(Void input) {
                decorated.recordingCancelled();
            }
        });
        onRequestVideoPath.open(new Gate.Action<OnRequestVideoPath>() {
            @Override
            public void call(OnRequestVideoPath input) {
                decorated.onRequestVideoPath(input.videoFile());
            }
        });
        setScript.open(new Gate.Action<SetScript>() {
            @Override
            public void call(SetScript input) {
                decorated.setScript(input.script());
            }
        });
        setChromokeyUrl.open(new Gate.Action<SetChromokeyUrl>() {
            @Override
            public void call(SetChromokeyUrl input) {
                decorated.setChromokeyUrl(input.url());
            }
        });
        enableWaterMark.open(new Gate.Action<EnableWaterMark>() {
            @Override
            public void call(EnableWaterMark input) {
                decorated.enableWaterMark(input.isEnabled());
            }
        });
    }

        @Override
        public void stopData() {
            // Closes all five gates, the same set that sendData opens.
            recordingCancelled.close();
            onRequestVideoPath.close();
            setScript.close();
            setChromokeyUrl.close();
            enableWaterMark.close();
        }

        /**
         * Holders let a call's arguments be kept until its gate forwards them; each wraps exactly
         * one value.
         */
        private static final class OnRequestVideoPath {
            private final File videoFile;

            OnRequestVideoPath(File videoFile) {
                this.videoFile = videoFile;
            }

            File videoFile() {
                return videoFile;
            }
        }

        private static final class SetScript {
            private final Script script;

            SetScript(Script script) {
                this.script = script;
            }

            Script script() {
                return script;
            }
        }

        private static final class SetChromokeyUrl {
            private final String url;

            SetChromokeyUrl(String url) {
                this.url = url;
            }

            String url() {
                return url;
            }
        }

        /**
         * Wraps the primitive flag in an object so it can be the Gate's type argument.
         */
        private static final class EnableWaterMark {
            private final boolean isEnabled;

            EnableWaterMark(boolean isEnabled) {
                this.isEnabled = isEnabled;
            }

            boolean isEnabled() {
                return isEnabled;
            }
        }
    }
