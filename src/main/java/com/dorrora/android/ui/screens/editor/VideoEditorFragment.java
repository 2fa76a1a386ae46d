/*
 * Shows the recorded draft video in a 16:9 player and forwards close, redo and done actions to a
 * VideoEditorPresenter. The presenter is injected from the recording screen's component in
 * onCreateView, attached once the view exists and detached when the view is torn down. It pushes
 * the video path back through showVideo. Player pause and stop follow the fragment's own
 * lifecycle.
 */
package com.dorrora.android.ui.screens.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.exo.widget.ExoVideoPlayerView;
import com.dorrora.android.ui.dialog.DiscardMessageDialog;
import com.dorrora.android.ui.dialog.ReRecordDialog;
import com.dorrora.android.ui.screens.BaseFragment;
import com.dorrora.android.ui.screens.recording.di.RecordingScreenComponent;
import com.dorrora.android.ui.widgets.AspectLockedRelativeLayout;
import com.dorrora.android.ui.widgets.MediaRangeView;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoEditorFragment extends BaseFragment implements VideoEditorPresenter.View {

  @BindView(R.id.aspect_ratio_layout)
  AspectLockedRelativeLayout aspectLockedRelativeLayout;

  @BindView(R.id.exo_player_view)
  ExoVideoPlayerView exoVideoPlayerView;

  @BindView(R.id.trim_range)
  MediaRangeView mediaRangeView;

  @Inject
  VideoEditorPresenter presenter;


  public static VideoEditorFragment newInstance() {
    return new VideoEditorFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection runs before inflation, so presenter is already set when onViewCreated attaches it.
    // getComponent fails fast with IllegalArgumentException when no RecordingScreenComponent is
    // registered.
    getComponent().inject(this);
    View view = inflater.inflate(R.layout.fragment_video_editor, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The cast makes the division floating point, giving about 1.778; 16 / 9 in int arithmetic
    // would give 1.
    final double ASPECT_RATIO_16_9 = (double) 16 / 9;
    aspectLockedRelativeLayout.setAspectRatio(ASPECT_RATIO_16_9);
    return view;
  }

  private RecordingScreenComponent getComponent() {
    RecordingScreenComponent component = ComponentManager.get().getComponent(RecordingScreenComponent.KEY);
    if (component == null) {
      Timber.e("RecordingScreenComponent is null!");
      throw new IllegalArgumentException("RecordingScreenComponent is null!");
    }
    return component;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.attachView(this);

  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.initialise();
  }


  @Override
  public void onResume() {
    super.onResume();
    presenter.initialise();
  }

  @Override
  public void onPause() {
    exoVideoPlayerView.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    exoVideoPlayerView.onStop();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void showVideo(String videoPath) {
    // Autoplay and the URL are set before onStart and onResume so that playback begins as soon as
    // the player starts.
    exoVideoPlayerView.setAutoPlay(true);
    exoVideoPlayerView.setVideoUrl(videoPath);
    exoVideoPlayerView.setMediaControllerAlwaysVisible(true);
    exoVideoPlayerView.onStart();
    exoVideoPlayerView.onResume();
  }

  @OnClick(R.id.close)
  public void onClose() {
    new DiscardMessageDialog(getContext(), DiscardMessageDialog.DiscardType.MESSAGE,
        () -> presenter.cancel())
        .showDialog();
  }

  @OnClick(R.id.trim)
  public void onTrim() {

  }

  @OnClick(R.id.redo)
  public void onRedo() {
    new ReRecordDialog(getContext(), () -> presenter.redo(), true).showDialog();
  }

  @OnClick(R.id.done)
  public void onDone() {
    // Start 0, with end and duration both equal to the player's total length, hands the whole clip
    // to the presenter untrimmed; for example, a 12000 ms clip gives done(0, 12000, 12000).
    long durationTime = exoVideoPlayerView.getPlayer().getDuration();
    presenter.done(0,durationTime,durationTime);
  }
}
