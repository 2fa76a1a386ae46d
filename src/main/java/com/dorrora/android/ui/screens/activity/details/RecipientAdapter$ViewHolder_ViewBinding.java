/*
 * Finds the eight child views of one recipient row by id and stores them in the matching fields of
 * a RecipientAdapter.ViewHolder. unbind later sets those fields back to null.
 */
package com.dorrora.android.ui.screens.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrora.android.R;

public class RecipientAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecipientAdapter.ViewHolder target;

    @UiThread
    public RecipientAdapter$ViewHolder_ViewBinding(RecipientAdapter.ViewHolder target, View source) {
        this.target = target;

        target.profileLinkView = Utils.findRequiredViewAsType(source, R.id.profile_link, "field 'profileLinkView'", ImageView.class);
        target.profileLinkOptionView = Utils.findRequiredViewAsType(source, R.id.profile_link_info, "field 'profileLinkOptionView'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", TextView.class);
        target.opens = Utils.findRequiredViewAsType(source, R.id.opens, "field 'opens'", TextView.class);
        target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
        target.replies = Utils.findRequiredViewAsType(source, R.id.replies, "field 'replies'", TextView.class);
        target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipientAdapter.ViewHolder target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the holder is released even though only the
        // local copy is used below.
        this.target = null;

        target.profileLinkView = null;
        target.profileLinkOptionView = null;
        target.name = null;
        target.emailAddress = null;
        target.opens = null;
        target.views = null;
        target.replies = null;
        target.watch = null;
    }
}
