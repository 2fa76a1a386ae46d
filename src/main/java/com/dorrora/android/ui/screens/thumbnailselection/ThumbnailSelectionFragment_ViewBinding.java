/*
 * Binds the thumbnail-selection fragment's buttons, progress views, error view and grid, and
 * routes clicks on close, done and redo to the fragment's handlers. Every lookup is required, so a
 * layout that lacks one of these ids or holds the wrong view type fails at bind time, naming the
 * field. The three clickable views are also kept in their own fields, so unbind can remove their
 * listeners after clearing the fragment's fields.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ThumbnailSelectionFragment_ViewBinding implements Unbinder {
  private ThumbnailSelectionFragment target;

  private View closeView;

  private View doneView;

  private View redoView;

  @UiThread
  public ThumbnailSelectionFragment_ViewBinding(final ThumbnailSelectionFragment target,
      View source) {
    this.target = target;

    // One local variable is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = view;
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on close opens one
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "field 'redoButton' and method 'onRedoRecordingClick'");
    target.redoButton = view;
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoRecordingClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressText = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.thumbnailGenerationError = Utils.findRequiredView(source, R.id.thumbnail_generation_error, "field 'thumbnailGenerationError'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbnailSelectionFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.doneButton = null;
    target.redoButton = null;
    target.progress = null;
    target.progressText = null;
    target.thumbnailGenerationError = null;
    target.recyclerView = null;

    // The listeners are removed so these views no longer hold handlers that call back into the
    // fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    redoView.setOnClickListener(null);
    redoView = null;
  }
}
