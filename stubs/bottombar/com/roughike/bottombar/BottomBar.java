// Stand-in for the unserved bottom-bar library: a row of equal-width tabs read from a tabs XML
// resource (<tabs><tab id="@+id/..." title="..." icon="@drawable/..."/></tabs>). Each tab is a
// TextView whose view id is the tab id, its icon above its title; the selected tab is drawn fully
// opaque and the others faded.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class BottomBar extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.6f;

    private int selectedTabId = View.NO_ID;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private ConsumeFocusInterceptor consumeFocusInterceptor;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs with those of the XML resource; the first one starts selected. */
    public void setItems(int xmlRes) {
        removeAllViews();
        selectedTabId = View.NO_ID;
        Resources resources = getResources();
        try (XmlResourceParser parser = resources.getXml(xmlRes)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(null, "id", View.NO_ID);
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    String title = titleRes != 0 ? resources.getString(titleRes) : parser.getAttributeValue(null, "title");
                    int icon = parser.getAttributeResourceValue(null, "icon", 0);
                    addTab(id, title, icon);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable tabs XML", e);
        }
        if (getChildCount() > 0) {
            selectTabWithId(getChildAt(0).getId());
        }
    }

    private void addTab(int id, String title, int icon) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setAlpha(UNSELECTED_ALPHA);
        tab.setOnClickListener(v -> onTabClicked(id));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void onTabClicked(int tabId) {
        if (tabId == selectedTabId) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(tabId);
            }
            return;
        }
        if (consumeFocusInterceptor == null || !consumeFocusInterceptor.shouldConsumeFocus(tabId)) {
            selectTabWithId(tabId);
        }
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    /** When shouldFireInitially is true, the listener hears the selected tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        onTabSelectListener = listener;
        if (shouldFireInitially && listener != null && selectedTabId != View.NO_ID) {
            listener.onTabSelected(selectedTabId);
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void setConsumeFocusInterceptor(ConsumeFocusInterceptor interceptor) {
        consumeFocusInterceptor = interceptor;
    }

    /** Highlights the tab without telling the select listener. */
    public void selectTabWithId(int tabId) {
        selectedTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = tab.getId() == tabId;
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
        }
    }

    /** Leaves no tab selected, so a click on any tab is a new selection. Nothing is animated. */
    public void deselectAllTabs(boolean animate) {
        selectTabWithId(View.NO_ID);
    }

    /** The stand-in's tabs all keep the same width, so there is no position-driven resizing to skip. */
    public void ignoreCurrentTabPosition(boolean ignore) {
    }
}
