/*
 * Hosts the thumbnail-picking step of recording. It builds a two-column grid of generated
 * thumbnails, shows loading and error states when the presenter asks, and turns the close, redo
 * and done buttons into presenter calls behind confirmation dialogs. onCreateView injects the
 * presenter from the recording-screen component, binds the views, installs an adapter holding an
 * empty list and starts generation with presenter.initialise. The fragment is attached as the view
 * in onResume and detached in onPause. The adapter's listener records the chosen item, which done
 * requires, while redo and discard recycle every thumbnail bitmap before handing control back to
 * the presenter.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailTimestamp;
import com.dorrora.android.ui.dialog.DiscardMessageDialog;
import com.dorrora.android.ui.dialog.NoThumbnailSelectedDialog;
import com.dorrora.android.ui.dialog.ReRecordDialog;
import com.dorrora.android.ui.dialog.SelectThumbnailDialog;
import com.dorrora.android.ui.screens.BaseFragment;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ThumbnailSelectionFragment extends BaseFragment implements ThumbnailSelectionPresenter.View {
    public static ThumbnailSelectionFragment newInstance() {
        return new ThumbnailSelectionFragment();
    }
    @Inject
    ThumbnailSelectionPresenter presenter;
    @BindView(R.id.close)
    View closeButton;
    @BindView(R.id.done)
    View doneButton;
    @BindView(R.id.redo)
    View redoButton;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_text)
    View progressText;
    @BindView(R.id.thumbnail_generation_error)
    View thumbnailGenerationError;
    @BindView(R.id.thumbnail_list)
    RecyclerView recyclerView;
    private ThumbnailSelectionAdapter thumbnailSelectionAdapter;
    private List<ThumbnailTimestamp> thumbnailTimestamps;
    private ThumbnailTimestamp selectedThumbnailTimestamp;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inject
        getComponent()
                .inject(this);

        final View view = inflater.inflate(R.layout.fragment_thumbnail_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The RecyclerView's own size does not depend on its contents, so the full refreshes from
        // setData need not relayout it.
        recyclerView.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        thumbnailSelectionAdapter = new ThumbnailSelectionAdapter(getContext(), thumbnailSelectionListener);
        // The empty list is set before the adapter is attached, because the adapter's list starts
        // null and getItemCount would throw on it.
        thumbnailSelectionAdapter.setData(new ArrayList<>());
        recyclerView.setAdapter(thumbnailSelectionAdapter);
        // Generation starts here, before onResume attaches this fragment as the presenter's view.
        presenter.initialise();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        // The fragment is detached before super.onPause, mirroring onResume, where it is attached
        // after super.onResume.
        presenter.detachView();
        super.onPause();
    }

    private RecordingScreenComponent getComponent() {
        final RecordingScreenComponent recordingScreenComponent = (RecordingScreenComponent) ComponentManager.get().getComponent(RecordingScreenComponent.KEY);
        // This throws instead of returning null, because injection in onCreateView cannot go on
        // without a component registered under RecordingScreenComponent.KEY.
        if (recordingScreenComponent == null) {
            Timber.e("RecordingScreenComponent is null!");
            throw new IllegalArgumentException("RecordingScreenComponent is null!");
        }
        return recordingScreenComponent;
    }

    @Override
    public void showLoading(final boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        progressText.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(final boolean error) {
        thumbnailGenerationError.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showThumbnails(final List<ThumbnailTimestamp> thumbnailTimestamps) {
        // The list is kept so redoRecording can recycle these bitmaps later. The adapter gets the
        // same list, so the selection flags it sets are visible here too.
        this.thumbnailTimestamps = thumbnailTimestamps;
        thumbnailSelectionAdapter.setData(thumbnailTimestamps);
    }

    @OnClick(R.id.close)
    void onCloseClicked() {
        new DiscardMessageDialog(getContext(), DiscardMessageDialog.DiscardType.MESSAGE, new DiscardMessageDialog.DiscardCallback() {
            @Override
            public void onDiscard() {
                // Discarding cancels first and then runs the same redo path as the redo button,
                // including bitmap recycling.
                presenter.cancel();
                redoRecording();
            }
        }).showDialog();
    }

    @OnClick(R.id.redo)
    void onRedoRecordingClick() {
        new ReRecordDialog(getContext(), redoMessageCallback, true).showDialog();
    }

    private ReRecordDialog.RerecordCallback redoMessageCallback = new ReRecordDialog.RerecordCallback() {
        @Override
        public void onRerecord() {
            redoRecording();
        }
    };

    private void redoRecording() {
        // The list stays null until the presenter delivers thumbnails, so a redo before then
        // recycles nothing.
        if (thumbnailTimestamps != null) {
            for (ThumbnailTimestamp thumbnailTimestamp : thumbnailTimestamps) {
                // Bitmaps that are already recycled are skipped, so a second redo does not recycle
                // them again.
                if (!thumbnailTimestamp.getThumbnail().isRecycled()) {
                    thumbnailTimestamp.getThumbnail().recycle();
                }
            }
        }
        // Recycling happens before the presenter is told, while this fragment still holds the
        // list.
        presenter.redoRecording();
    }

    @OnClick(R.id.done)
    void onDoneClicked() {
        // Done is refused with a dialog until the user has tapped a thumbnail.
        if (selectedThumbnailTimestamp == null) {
            new NoThumbnailSelectedDialog(getContext()).showDialog();
        } else {
            recordingDoneCallback = new SelectThumbnailDialog.RecordingDoneCallback() {
                @Override
                public void onDone(final String title) {
                    // The field is read when the dialog reports done, so this sends the timestamp
                    // selected at that moment together with the entered title.
                    presenter.thumbnailSelectionDone(selectedThumbnailTimestamp.getTimestamp(), title);
                }
            };
            new SelectThumbnailDialog(getContext(), recordingDoneCallback).showDialog();
        }
    }

    /** The dialog holds its callback only weakly: kept here, so that saving still reaches it. */
    private SelectThumbnailDialog.RecordingDoneCallback recordingDoneCallback;

    private ThumbnailSelectionAdapter.ThumbnailSelectionListener thumbnailSelectionListener = new ThumbnailSelectionAdapter.ThumbnailSelectionListener() {
        @Override
        public void onItemSelected(final ThumbnailTimestamp thumbnailTimestamp) {
            // The adapter calls this on each click, and only the most recent selection is kept.
            selectedThumbnailTimestamp = thumbnailTimestamp;
        }
    };
}
