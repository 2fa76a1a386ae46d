/*
 * Routes the thumbnail-selection view calls through gates instead of sending them straight to a
 * rendering view. Each of the three view methods wraps its argument in a small immutable value and
 * passes it to its own Gate through perform. sendData opens every gate with an action that unwraps
 * the value and calls the matching method on the decorated view. stopData closes all three gates,
 * so what reaches the decorated view depends on each gate's state between those two calls.
 * Loading, error and thumbnail updates travel through separate gates.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailTimestamp;

import java.util.List;

public class GatedThumbnailSelectionView extends GatedView<ThumbnailSelectionPresenter.View> implements ThumbnailSelectionPresenter.View {
    /**
     * There is one gate per view method, and each gate is typed to the value class that carries
     * that method's argument.
     */
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowThumbnails> showThumbnails = new Gate<>();

    @Override
    public void showLoading(final boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showError(final boolean error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showThumbnails(final List<ThumbnailTimestamp> thumbnailTimestamps) {
        showThumbnails.perform(new ShowThumbnails(thumbnailTimestamps));
    }

    @Override
    public void sendData(final ThumbnailSelectionPresenter.View decorated) {
        // Each action unwraps the carried value and calls the same-named method on decorated,
        // which is the view that actually renders.
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(final ShowLoading showLoading) {
                decorated.showLoading(showLoading.loading());
            }
        });
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(final ShowError showError) {
                decorated.showError(showError.error());
            }
        });
        showThumbnails.open(new Gate.Action<ShowThumbnails>() {
            @Override
            public void call(final ShowThumbnails showThumbnails) {
                decorated.showThumbnails(showThumbnails.thumbnailTimestamps());
            }
        });
    }

    @Override
    public void stopData() {
        showLoading.close();
        showError.close();
        showThumbnails.close();
    }

    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(final boolean loading) {
            this.loading = loading;
        }

        boolean loading() { return loading; }
    }

    private static final class ShowError {
        private final boolean error;

        ShowError(final boolean error) {
            this.error = error;
        }

        boolean error() { return error; }
    }

    /**
     * The list reference is stored as given and is not copied, so later changes by the list's
     * owner show through to the decorated view.
     */
    private static final class ShowThumbnails {
        private final List<ThumbnailTimestamp> thumbnailTimestamps;

        ShowThumbnails(final List<ThumbnailTimestamp> thumbnailTimestamps) {
            this.thumbnailTimestamps = thumbnailTimestamps;
        }

        List<ThumbnailTimestamp> thumbnailTimestamps() {return thumbnailTimestamps; }
    }
}
