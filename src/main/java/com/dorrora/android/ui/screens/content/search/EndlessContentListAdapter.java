/*
 * Feeds search results into a RecyclerView whose paging footer is handled by the superclass. The
 * list passed in is shared: the superclass receives it, and this class reads rows from the same
 * reference by position, both when binding and on click. Each row shows a thumbnail loaded through
 * Glide and a title. Tapping a row hands its Content to the presenter.
 */
package com.dorrora.android.ui.screens.content.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

public class EndlessContentListAdapter extends AbstractRecyclerViewFooterAdapter<Content> {
    private final Context context;
    private List<Content> content;
    private ContentSearchScreenPresenter presenter;


    public EndlessContentListAdapter(RecyclerView recyclerView, List<Content> content, ContentSearchScreenPresenter presenter, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, content, onLoadMoreListener);

        // Every Glide request made by this adapter uses this one context.
        context = recyclerView.getContext();
        this.content = content;
        this.presenter = presenter;

    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // position indexes the list shared with the superclass, so both must hold the same items
        // in the same order.
        Content content = this.content.get(position);

        if (content.getItemable() != null) {

            Glide.with(context)
                    .load(content.getItemable().getThumbnailUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_thumbnail)
                            .centerCrop())
                    .into(viewHolder.videoThumbnail);

        } else {
            // Rows are recycled, so any pending load into this view is cleared and the old image
            // removed; otherwise an item without itemable data would keep showing another item's
            // thumbnail.
            Glide.with(context).clear(viewHolder.videoThumbnail);
            viewHolder.videoThumbnail.setImageDrawable(null);
        }

        ((ViewHolder) holder).videoTitle.setText(content.getTitle());
    }


    /**
     * Declared as an inner, non-static class so a click can reach the adapter's list and presenter
     * through adapter().
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_thumbnail)
        ImageView videoThumbnail;

        @BindView(R.id.video_title)
        TextView videoTitle;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;


        public ViewHolder(View itemView) {
            
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {

                // NO_POSITION (-1) means the row is no longer tied to an item, for example because
                // it was removed before layout. The click is then ignored rather than indexing the
                // list with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Content content = adapter().content.get(position);
                adapter().presenter.selectContent(content);

            });
        }

        private EndlessContentListAdapter adapter() {
            return EndlessContentListAdapter.this;
        }

    }


}
