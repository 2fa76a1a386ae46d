/*
 * Binds and unbinds the four views of ActivityListScreenActivity for ButterKnife. The constructor
 * looks each id up under the source view, the activity's decor view by default, and stores it in
 * the activity's fields. findRequiredView throws if an id is missing, so the layout must contain
 * all four. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class ActivityListScreenActivity_ViewBinding implements Unbinder {
    private ActivityListScreenActivity target;

    @UiThread
    public ActivityListScreenActivity_ViewBinding(ActivityListScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityListScreenActivity_ViewBinding(
            ActivityListScreenActivity target, View source) {
        this.target = target;

        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.activityList = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activityList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityListScreenActivity target = this.target;
        // The target is cleared before the fields, so any later unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.toolbar = null;
        target.progressBar = null;
        target.activityList = null;
    }
}
