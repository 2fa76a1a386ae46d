/*
 * Defines the contract between the thumbnail-selection screen and its presenter. The presenter
 * starts generation, handles cancel and redo, and accepts the chosen timestamp with a title, while
 * the view only toggles loading and error and shows the list.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailTimestamp;

import java.util.List;

public interface ThumbnailSelectionPresenter extends Presenter<ThumbnailSelectionPresenter.View> {
    void initialise();
    void cancel();
    void redoRecording();
    void thumbnailSelectionDone(final long thumbnailTimestamp, final String title);

    interface View extends PresenterView {
        void showLoading(final boolean loading);
        void showError(final boolean error);
        void showThumbnails(final List<ThumbnailTimestamp> thumbnailTimestamps);
    }
}
