/*
 * Overlay view that inflates the add-content layout into itself, hides itself on a background tap,
 * and forwards each of three button taps to a single listener set from outside. It starts gone;
 * showMenu switches its visibility and isShowing reads it back.
 */
package com.dorrora.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorrora.android.R;

/**
 * Full-screen menu for adding content: record a video, pick a video, or write a script. A tap on
 * the dimmed area closes it. Hidden until showMenu(true).
 */
public class AddContentMenuView extends FrameLayout {

    public interface AddContentListener {
        void onCreateVideo();

        void onSelectVideo();

        void onCreateScript();
    }

    /**
     * May be null; each tap checks it first, so taps before setAddContentListener do nothing.
     */
    private AddContentListener addContentListener;

    public AddContentMenuView(Context context) {
        super(context);
        init(context);
    }

    public AddContentMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddContentMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with this view as root, so the layout's views become children of this frame and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_add_content_menu, this);

        // A background tap only hides the view; the listener is not told.
        findViewById(R.id.add_content_background).setOnClickListener(v -> showMenu(false));
        // The listener is read at tap time, so it may be set after construction.
        findViewById(R.id.add_content_create_video).setOnClickListener(v -> {
            if (addContentListener != null) {
                addContentListener.onCreateVideo();
            }
        });
        findViewById(R.id.add_content_select_video).setOnClickListener(v -> {
            if (addContentListener != null) {
                addContentListener.onSelectVideo();
            }
        });
        findViewById(R.id.add_content_create_script).setOnClickListener(v -> {
            if (addContentListener != null) {
                addContentListener.onCreateScript();
            }
        });

        setVisibility(GONE);
    }

    public void setAddContentListener(AddContentListener addContentListener) {
        this.addContentListener = addContentListener;
    }

    public void showMenu(boolean show) {
        // The closed state uses GONE, so the menu takes no layout space while hidden.
        setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
