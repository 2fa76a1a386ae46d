package com.dorrora.android.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.AppHost;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.screens.main.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the user and the system do around the screens of these tests: open a drawer item, tap,
 * find rows, hand a finished screen's result back to the one below it, and close what a test
 * opened.
 */
final class Screens {

    private Screens() {
    }

    /** Starts the main screen with a stored session and opens a drawer item. */
    static Activity openDrawerItem(AppHost host, int itemId) {
        // The navigation component (and the list presenters it scopes) lives as long as the
        // process; a test starts like a fresh process.
        ComponentManager.get().removeComponent(NavigationScreenComponent.KEY);
        Activity main = host.start(new Intent(host.context, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        host.waitFor(() -> false, 300);
        return main;
    }

    /** A list of the fragment the main screen shows now (a replaced one may still fade out). */
    static RecyclerView shownList(Activity main, int listId) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView().findViewById(listId);
    }

    /** Taps an item of the toolbar's menu. */
    static void tapToolbarItem(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** The row of a list whose text view of the given id shows the text, or null. */
    static View rowWithText(RecyclerView list, int textViewId, String text) {
        for (View row : rows(list)) {
            if (text.equals(((TextView) row.findViewById(textViewId)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Whether a snackbar with the text shows on the screen. */
    static boolean snackbarShows(AppHost host, Activity activity, String text) {
        return host.waitFor(() -> hasText(activity.getWindow().getDecorView(), text), 3000);
    }

    private static boolean hasText(View view, String text) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text
                && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows of a list as laid out, without the loading row. */
    static List<View> rows(RecyclerView list) {
        AppHost.layout(list, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && list.getAdapter().getItemViewType(i) == 0) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }
}
