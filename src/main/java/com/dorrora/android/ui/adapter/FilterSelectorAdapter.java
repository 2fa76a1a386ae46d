/*
 * Shows a list of Filter items in a RecyclerView and marks the selected one. Each row shows the
 * filter's title and a marker that is visible only for the selected filter. A tap on a row goes
 * through the ViewHolder's click handler into updateSelectedFilter. That method stores the choice,
 * redraws every row and passes the choice on to the registered SelectorUpdateListener, if there is
 * one.
 */
package com.dorrora.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.media.camera.filters.Filter;
import com.dorrora.android.ui.widgets.FilterSelector;

import java.util.List;

public class FilterSelectorAdapter extends RecyclerView.Adapter<FilterSelectorAdapter.ViewHolder> {

    private Context context;
    private List<Filter> filters;
    /**
     * Null until a filter is chosen, so no row shows the marker at first.
     */
    private Filter selectedFilter;

    private FilterSelector.SelectorUpdateListener selectorUpdateListener;

    public FilterSelectorAdapter(Context context, List<Filter> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
            LayoutInflater.from(context).inflate(R.layout.list_filter_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Filter filter = filters.get(position);

        holder.filterTitle.setText(filter.getTitle());
        // Both GONE and VISIBLE are set because rows are recycled; a row reused from the old
        // selection would otherwise keep its marker.
        if (filter.equals(selectedFilter)) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public void updateSelectedFilter(Filter filter) {
        selectedFilter = filter;
        // Rebinds every row so that both the old and the new selection redraw; the listener is
        // told even when the same filter is tapped again.
        notifyDataSetChanged();

        if (selectorUpdateListener != null) {
            selectorUpdateListener.filterUpdated(filter);
        }
    }

    public void setSelectorUpdateListener(FilterSelector.SelectorUpdateListener selectorUpdateListener) {
        this.selectorUpdateListener = selectorUpdateListener;
    }

    /**
     * Inner rather than static, so it can read the adapter's list and call updateSelectedFilter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.selected_filter) View selected;
        @BindView(R.id.filter_title) TextView filterTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to an item, for example while it is
            // being removed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Filter filter = filters.get(position);
            updateSelectedFilter(filter);
        }
    }
}
