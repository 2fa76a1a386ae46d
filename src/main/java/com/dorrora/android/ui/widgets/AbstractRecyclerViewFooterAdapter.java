package com.dorrora.android.ui.widgets;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless list adapter. When the list is scrolled near its end, a null item is appended - shown as
 * a progress row - and OnLoadMoreListener.onLoadMore asks for the next page. Users remove that
 * null with removeItem(null) before adding the page, or when there are no more pages.
 * <p>
 * Subclasses are given the same list object and read rows from it by position, so every change
 * is made in place on that list.
 * <p>
 * No further page is asked for while one is awaited: from the request until items are added, and
 * from clear/resetItems (a fresh first page is on its way) until items are added. After "no more
 * pages" (removeItem(null) with nothing added) it stays that way until the list is filled anew.
 */
public abstract class AbstractRecyclerViewFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * The next page is asked for when the last visible row is this close to the end.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final List<T> dataSet;

    private boolean loading;

    private final RecyclerView recyclerView;

    /**
     * The posted request for the next page; clear and resetItems drop it, so a list refilled
     * before it runs doesn't ask for a page of the old one.
     */
    private Runnable pendingLoadMore;

    public AbstractRecyclerViewFooterAdapter(RecyclerView recyclerView, List<T> dataSet,
                                             OnLoadMoreListener onLoadMoreListener) {
        this.recyclerView = recyclerView;
        this.dataSet = dataSet;
        this.loading = dataSet.isEmpty();

        // The layout manager is looked up on each scroll, since some screens set it only after
        // creating the adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (loading || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (lastVisible + VISIBLE_THRESHOLD >= getItemCount() - 1) {
                    loading = true;
                    // Posted, so the adapter is not changed inside the scroll callback.
                    pendingLoadMore = () -> {
                        pendingLoadMore = null;
                        addItem(null);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    };
                    recyclerView.post(pendingLoadMore);
                }
            }
        });
    }

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    /**
     * @return the list shown, including the null loading item while a page is awaited
     */
    public List<T> getDataSet() {
        return dataSet;
    }

    /**
     * @return the items shown, without the loading item
     */
    public List<T> getData() {
        List<T> data = new ArrayList<>();
        for (T item : dataSet) {
            if (item != null) {
                data.add(item);
            }
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return onCreateBasicItemViewHolder(parent, viewType);
        }
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        progressBar.setIndeterminate(true);
        footer.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new FooterViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            onBindBasicItemView(holder, position);
        }
    }

    private void addItem(T item) {
        dataSet.add(item);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void addItems(List<T> items) {
        int start = dataSet.size();
        dataSet.addAll(items);
        notifyItemRangeInserted(start, items.size());
        if (!items.isEmpty()) {
            loading = false;
        }
    }

    /**
     * Removes the first occurrence of item; removeItem(null) removes the loading item.
     */
    public void removeItem(T item) {
        int index = dataSet.indexOf(item);
        if (index >= 0) {
            dataSet.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        dropPendingLoadMore();
        dataSet.clear();
        notifyDataSetChanged();
        loading = true;
    }

    public void resetItems(List<T> items) {
        dropPendingLoadMore();
        dataSet.clear();
        dataSet.addAll(items);
        notifyDataSetChanged();
        loading = items.isEmpty();
    }

    private void dropPendingLoadMore() {
        if (pendingLoadMore != null) {
            recyclerView.removeCallbacks(pendingLoadMore);
            pendingLoadMore = null;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
