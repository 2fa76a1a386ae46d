/*
 * Shows thumbnail frames in a RecyclerView and keeps at most one of them marked as selected.
 * setData swaps in the list and redraws every item. Binding an item locks its frame to 16:9, shows
 * the bitmap and mirrors the item's selected flag in the enabled state of the marker image. A
 * click clears the flag on every item, sets it on the tapped one, reports that item to the
 * listener and redraws. The selection therefore lives in the ThumbnailTimestamp objects themselves
 * and is shared with whoever owns the list.
 */
package com.dorrora.android.ui.screens.thumbnailselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.services.thumbnailgenerator.ThumbnailTimestamp;
import com.dorrora.android.ui.widgets.AspectLockedFrameLayout;

import java.util.List;

public class ThumbnailSelectionAdapter extends RecyclerView.Adapter<ThumbnailSelectionAdapter.ViewHolder> {
    private Context context;
    private ThumbnailSelectionListener listener;
    /**
     * This is null until setData is called, and getItemCount would throw on it, so callers must
     * set data before attaching the adapter.
     */
    private List<ThumbnailTimestamp> thumbnailTimestamps;

    public ThumbnailSelectionAdapter(final Context context, final ThumbnailSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(final List<ThumbnailTimestamp> thumbnailTimestamps){
        this.thumbnailTimestamps = thumbnailTimestamps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.list_item_thumbnail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final ThumbnailTimestamp thumbnailTimestamp = thumbnailTimestamps.get(i);
        // 16d/9d uses double division; the integer expression 16/9 would give 1.
        viewHolder.aspectLockedFrameLayout.setAspectRatio(16d/9d);
        viewHolder.thumbnail.setImageBitmap(thumbnailTimestamp.getThumbnail());
        viewHolder.itemSelected.setEnabled(thumbnailTimestamp.isSelected());
    }

    @Override
    public int getItemCount() {
        return thumbnailTimestamps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.item_selected)
        ImageView itemSelected;
        @BindView(R.id.aspect_ratio_layout)
        AspectLockedFrameLayout aspectLockedFrameLayout;

        public ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Clearing every flag first keeps the single-selection rule. For example, tapping item
            // 2 after item 0 leaves item 0 false and item 2 true.
            for (final ThumbnailTimestamp thumbnailTimestamp : thumbnailTimestamps) {
                thumbnailTimestamp.setSelected(false);
            }
            final ThumbnailTimestamp selectedThumbnailTimestamp = thumbnailTimestamps.get(getPosition());
            selectedThumbnailTimestamp.setSelected(true);
            listener.onItemSelected(selectedThumbnailTimestamp);
            // The whole list is redrawn because the previously selected item, wherever it sits,
            // has also changed.
            notifyDataSetChanged();
        }
    }

    /**
     * The listener receives the tapped item on every click, including a repeat click on the item
     * that is already selected.
     */
    public interface ThumbnailSelectionListener {
        void onItemSelected(final ThumbnailTimestamp thumbnailTimestamp);
    }
}
