/*
 * Wires the activity's views and its edit click by id, and undoes that wiring on unbind. The
 * one-argument constructor searches the window's decor view, and the other searches any root it is
 * given. Each field is looked up and cast to its declared type, and the edit button gets a
 * debounced listener that calls onEditClick. unbind clears the fields and the listener, and it can
 * run only once.
 */
package com.dorrora.android.ui.screens.scripts.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;

public class ScriptDetailsScreenActivity_ViewBinding implements Unbinder {
    private ScriptDetailsScreenActivity target;

    private View scriptEditView;

    @UiThread
    public ScriptDetailsScreenActivity_ViewBinding(ScriptDetailsScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScriptDetailsScreenActivity_ViewBinding(final ScriptDetailsScreenActivity target,
            View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is not found
        // under source.
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.titleEditText =
                Utils.findRequiredViewAsType(source, R.id.script_title, "field 'titleEditText'",
                        TextInputEditText.class);
        target.bodyEditText =
                Utils.findRequiredViewAsType(source, R.id.script_body, "field 'bodyEditText'",
                        TextInputEditText.class);
        target.dateTextView =
                Utils.findRequiredViewAsType(source, R.id.script_date, "field 'dateTextView'",
                        TextView.class);
        view = Utils.findRequiredView(source, R.id.script_edit, "method 'onEditClick'");
        scriptEditView = view;
        // DebouncingOnClickListener ignores taps that arrive while an earlier one is still
        // pending, so a quick double tap calls onEditClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScriptDetailsScreenActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.toolbar = null;
        target.titleEditText = null;
        target.bodyEditText = null;
        target.dateTextView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        scriptEditView.setOnClickListener(null);
        scriptEditView = null;
    }
}
