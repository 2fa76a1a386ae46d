/*
 * Shows the library content for one scope as a paged RecyclerView with pull-to-refresh and a
 * message line, and implements the presenter's View against those widgets. newInstance stores the
 * scope, and onAttach registers with a parent fragment that implements OnContentScrollListener.
 * onCreateView injects the presenter, builds the adapter and calls initialise. onViewCreated
 * attaches the view and onDestroyView detaches it. Detail screens are opened for a result with
 * request codes 602 and 900, and onActivityResult routes what they return to the adapter or
 * presenter.
 */
package com.dorrora.android.ui.screens.library.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.library.ContentType;
import com.dorrora.android.ui.screens.library.Sort;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenActivity;
import com.dorrora.android.ui.screens.library.detail.VideoDetailScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LibraryListFragment extends NavigationFragment implements LibraryListPresenter.View,
        LibraryTabFragment.OnFilterChangedListener {

    /**
     * Set by getComponent().inject(this) in onCreateView, so it is still null in onAttach and in
     * anything called before the view is created.
     */
    @Inject LibraryListPresenter presenter;

    private EndlessVideoListAdapter adapter;
    private String scope;

    @BindView(R.id.video_list) RecyclerView videoListView;
    @BindView(R.id.video_list_message) TextView messageTextView;
    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onAttach only when the parent fragment implements OnContentScrollListener, and
     * cleared in onDetach; deletePost relies on it being set.
     */
    private OnContentScrollListener onContentScrollListener;

    /**
     * The scope travels in the fragment arguments under "scope", and onCreateView reads it back
     * with the same key; a fragment built without arguments has nothing there to read.
     */
    public static LibraryListFragment newInstance(String scope) {
        LibraryListFragment fragment = new LibraryListFragment();
        Bundle args = new Bundle();
        args.putString("scope", scope);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFilterChanged(Sort sort, List<ContentType> scopes, ArrayList<Integer> selectedTagIds, String query) {
        // onAttach registers this listener before onCreateView injects the presenter, so a filter
        // change in that window is dropped instead of dereferencing null.
        if(presenter != null) {
            presenter.onFilterChanged(sort, scopes, selectedTagIds, query);
        }
    }


    @Override
    public void deletePostInFeed(long id) {
        // Removes the item from this list's own adapter, whereas deletePost hands the id to the
        // parent listener.
        adapter.removeItemById(id);
    }

    @Override
    public void deletePost(long id) {
        onContentScrollListener.onRemoveContent(id);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Register with the parent fragment if it listens for content scrolling.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof  OnContentScrollListener) {
            onContentScrollListener = (OnContentScrollListener) parentFragment;
            onContentScrollListener.addUpdateFiltersListener(this);
        }
    }

    @Override public void onDetach() {
        // Unregisters before super.onDetach so the parent stops delivering filter changes to a
        // fragment that has left it.
        if(onContentScrollListener != null) {
            onContentScrollListener.removeUpdateFiltersListener(this);
            onContentScrollListener = null;
        }
        super.onDetach();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The three checks are independent, not else-if: a returned EXTRA_VIDEO updates the
        // adapter whatever the request code or result, and a later block can also run for the same
        // result.
        if(data != null && data.getExtras() != null
                && data.getExtras().get("EXTRA_VIDEO") != null) {
            adapter.updateVideo((Video)data.getExtras().get("EXTRA_VIDEO"));
        }

        // 900 is the code showContentDetails launches with; data and its extras are read here
        // without a null check, so a RESULT_OK from that screen must carry them.
        if (requestCode == 900
                && resultCode == Activity.RESULT_OK) {

            Content content =
                    (Content) data.getExtras().get("EXTRA_CONTENT");
            presenter.onUpdateContent(content);
        }

        // 602 comes from showVideoDetails; for example, a RESULT_OK without EXTRA_MESSAGE calls
        // presenter.showEmails(), and one carrying a Message calls showLinks(message).
        if(requestCode == 602
                && resultCode == Activity.RESULT_OK) {
            Message message =
                    (Message) data.getSerializableExtra("EXTRA_MESSAGE");

            if (message == null) {
                presenter.showEmails();
            } else {
                presenter.showLinks(message);
            }
        }
    }

    @Override public void updateContentById(Content content) {
        adapter.updateItemById(content);
    }

    @Override protected NavigationTab getNavigationTab() {
        return NavigationTab.LIBRARY;
    }

    @Override public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // Injection must come first, because the presenter is used below for getUserId, the
        // adapter callbacks and initialise; getComponent throws if the component is not
        // registered.
        getComponent().inject(this);

        android.view.View view = inflater.inflate(R.layout.fragment_library_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        videoListView.setHasFixedSize(true);

        int currentOrientation = getResources().getConfiguration().orientation;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        videoListView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and its load-more callback returns early while
        // the data is null or empty, so paging is only requested once a first page has been shown.
        adapter = new EndlessVideoListAdapter(videoListView,  new ArrayList<Content>(), presenter,
                new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
                    @Override public void onLoadMore() {
                        if (adapter.getData() == null || adapter.getData().size() == 0) return;
                        presenter.loadVideos();
                    }
                }, presenter.getUserId(), new EndlessVideoListAdapter.OnDeletePostListener() {
            @Override
            public void onDeletePost(long id) {
                presenter.onDeletePost(id);
            }
        });
        videoListView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        scope = getArguments().getString("scope");
        presenter.initialise(scope);

        videoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll reports the list's total vertical offset to the parent, not the dy
                // delta.
                if(onContentScrollListener != null) {
                    onContentScrollListener.onContentScroll(videoListView.computeVerticalScrollOffset());
                }
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this tab becomes visible, its current offset is pushed to the parent at once,
        // because no scroll event would report it.
        if(isVisibleToUser && onContentScrollListener != null) {
            onContentScrollListener.onContentScroll(videoListView.computeVerticalScrollOffset());
        }
    }

    @Override public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView runs after the views are bound in onCreateView, and is paired with detachView
        // in onDestroyView, which runs before super.
        presenter.attachView(this);
    }

    @Override public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private NavigationScreenComponent getComponent() {
        NavigationScreenComponent component =
                ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps its presenter and scope across configuration changes, while
        // the view and adapter are rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override public void showContent(List<Content> content) {
        // Stops the refresh spinner, calls removeItem(null) as noMoreVideos does, and appends the
        // page with addItems; only clearAllVideos resets the adapter to a new empty list.
        swipeRefreshLayout.setRefreshing(false);
        adapter.removeItem(null);
        adapter.addItems(content);
        adapter.notifyDataSetChanged();
    }

    @Override public void noMoreVideos() {
        adapter.removeItem(null);
    }

    @Override public void clearAllVideos() {
        adapter.resetItems(new ArrayList<Content>());
    }

    @Deprecated @Override public void showVideos(List<Video> videos) {

    }

    @Override public void showLoading(boolean isLoading) {
        // Example: with three items shown, showLoading(true) changes nothing, while
        // showLoading(false) during a refresh stops the spinner; a null data set never starts it.
        List<Content> videos = adapter.getDataSet();

        // The spinner is started only while the list is empty and only when its state differs;
        // once items are shown it is not started. It is always stopped.
        if ((!isLoading && swipeRefreshLayout.isRefreshing())
                || (videos != null && videos.size() == 0 && isLoading && !swipeRefreshLayout.isRefreshing())) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    @Override public void savedItemsSelected() {
    }

    @Override public void sharedItemsSelected() {
    }

    @Override public void starredItemsSelected() {
    }

    @Override public void showNoContentFound() {
        messageTextView.setText(R.string.no_content_founds);
    }

    @Override public void clearMessageText() {
        messageTextView.setText(null);
    }

    @Override public void showSearchInstructions() {
        messageTextView.setText("Type to search for Videos");
    }

    @Override public void showVideoDetails(Video video) {
        startActivityForResult(VideoDetailScreenActivity.createLaunchIntent(getContext(), video),
                602);
    }

    @Override
    public void showContentDetails(Content content) {
        startActivityForResult(ContentDetailScreenActivity.createLaunchIntent(getContext(), content),
                900);
    }
}
