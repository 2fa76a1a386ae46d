package com.dorrora.android.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The library as the signed-in user sees it from MainActivity, for the tests of this folder. */
@SuppressWarnings("unchecked")
final class Library {
    final AppHost host = new AppHost();
    final AppCompatActivity main;

    Library() throws Exception {
        AppHost.server();
        host.storeSession("user@example.com", "password");
        main = (AppCompatActivity) host.start(new Intent(host.context, MainActivity.class));
        host.waitFor(() -> titles(0).size() > 0, 15000);
    }

    /** The list of the given tab: 0 All, 1 My, 2 Shared. */
    RecyclerView list(int tab) {
        Fragment libraryTab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment page = libraryTab == null ? null : libraryTab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.video_list);
    }

    /**
     * The titles of the tab's rows as its adapter binds them, in order (the loading row has none).
     * Each row is bound into a view of its own, so the rows read don't hang on the list's layout
     * pass; the list is still laid out, so that it scrolls and pages.
     */
    List<String> titles(int tab) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(tab);
        if (list == null || list.getAdapter() == null) {
            return titles;
        }
        layout(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.video_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    View row(int tab, String title) {
        RecyclerView list = list(tab);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.video_title);
            if (view != null && title.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(tab));
    }

    boolean shows(int tab, List<String> expected) {
        return titles(tab).equals(expected);
    }

    /** The pull-to-refresh gesture's end: the refresh layout calls its listener. */
    void pullToRefresh(int tab) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(tab).getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static void layout(View view) {
        // Inserts into a fixed-size list wait for a frame, which the paused test clock never reaches.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Finishes what the test started and drops the home component, which MainActivity keeps. */
    void close() {
        for (Activity a : host.started) {
            a.finish();
        }
        host.waitFor(() -> true, 0);
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        ComponentManager.get().removeComponent("MainActivityComponent");
    }
}
