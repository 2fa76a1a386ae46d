package com.dorrora.android.events;

/**
 * Posted (sticky) by the upload processor when an upload starts and when it has finished. Title
 * and thumbnail uri are set only for STARTED.
 */
public class UploadingVideoEvent {

    public enum State {
        STARTED,
        FINISHED
    }

    private final State state;
    private final String title;
    private final String thumbnailUri;

    public UploadingVideoEvent(State state, String title, String thumbnailUri) {
        this.state = state;
        this.title = title;
        this.thumbnailUri = thumbnailUri;
    }

    public State getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }
}
