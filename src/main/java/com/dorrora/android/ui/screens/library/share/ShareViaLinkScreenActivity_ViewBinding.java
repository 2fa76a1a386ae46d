/*
 * Connects the views of ShareViaLinkScreenActivity's layout to its fields and sends clicks and
 * switch changes to its handler methods, using ButterKnife lookups. The constructor finds each
 * view under a source view. It assigns the view to the target's field and attaches a listener that
 * calls the matching target method. Each view that gets a listener is also kept in a private
 * field, so unbind can detach it later. unbind clears the target's fields and removes every
 * listener; it may run only once.
 */
package com.dorrora.android.ui.screens.library.share;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrora.android.R;

public class ShareViaLinkScreenActivity_ViewBinding implements Unbinder {

    /**
     * Set back to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private ShareViaLinkScreenActivity target;

    /**
     * This field and the viewNNNN fields below each keep one view that received a listener, so
     * unbind can remove it. This one holds the link video text field.
     */
    private View view1317;

    /**
     * Holds the landing page text field, which has a click listener.
     */
    private View view1318;

    /**
     * Holds the remove-contact view, which has a click listener.
     */
    private View view1332;

    /**
     * Holds the internal message switch, which has a checked-change listener rather than a click
     * listener.
     */
    private View view1327;

    /**
     * Holds the link video container, which has a click listener.
     */
    private View view1328;

    /**
     * Holds the link-to row, which opens contact selection.
     */
    private View view1329;

    /**
     * Holds the create link button.
     */
    private View view1312;

    /**
     * Holds the landing page container.
     */
    private View view1010;

    /**
     * Holds the email notification switch.
     */
    private View view1482;

    /**
     * Holds the email-to-view switch.
     */
    private View view1391;

    /**
     * Searches the whole window from its decor view, so the activity's content view must already
     * be set. Otherwise the required lookups fail.
     */
    @UiThread
    public ShareViaLinkScreenActivity_ViewBinding(ShareViaLinkScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. They call that captured reference
     * rather than this.target, which is why unbind must remove them explicitly.
     */
    @UiThread
    public ShareViaLinkScreenActivity_ViewBinding(final ShareViaLinkScreenActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a field and a listener, or a
        // listener only.
        View view;
        // The description string is what ButterKnife reports if the id is missing from the layout
        // or the view has the wrong type.
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.link_video_text, "field 'linkVideoTitle' and method 'onLinkVideoTextClicked'");
        target.linkVideoTitle = Utils.castView(view, R.id.link_video_text, "field 'linkVideoTitle'", TextInputEditText.class);
        view1317 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkVideoTextClicked();
            }
        });
        target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.link_landing_page_text, "field 'linkLandingPage' and method 'onLandingPageTextClick'");
        target.linkLandingPage = Utils.castView(view, R.id.link_landing_page_text, "field 'linkLandingPage'", TextInputEditText.class);
        view1318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLandingPageTextClick();
            }
        });
        target.linkTo = Utils.findRequiredViewAsType(source, R.id.link_to_text, "field 'linkTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.link_to_delete, "field 'removeContact' and method 'onRemoveContact'");
        // Stored as a plain View, so no type check is made.
        target.removeContact = view;
        view1332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_notification_switch, "field 'emailNotificationSwitch' and method 'onEmailNotificationToggled'");
        target.emailNotificationSwitch = Utils.castView(view, R.id.email_notification_switch, "field 'emailNotificationSwitch'", Switch.class);
        view1482 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Also fires when the switch is changed with setChecked in code, not only on a user
            // tap.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 is the switch's new checked state.
                target.onEmailNotificationToggled(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.email_to_view_switch, "field 'emailToViewSwitch' and method 'onEmailToViewToggled'");
        target.emailToViewSwitch = Utils.castView(view, R.id.email_to_view_switch, "field 'emailToViewSwitch'", Switch.class);
        view1391 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onEmailToViewToggled(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.internal_message_switch, "field 'internalMessageSwitch' and method 'onInternalMessageToggled'");
        target.internalMessageSwitch = Utils.castView(view, R.id.internal_message_switch, "field 'internalMessageSwitch'", Switch.class);
        view1327 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onInternalMessageToggled(p1);
            }
        });
        // These four views are only assigned to fields. They get no listeners here, so unbind only
        // nulls them.
        target.expirationDateSwitch = Utils.findRequiredViewAsType(source, R.id.email_expiration_date_switch, "field 'expirationDateSwitch'", Switch.class);
        target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.email_password_switch, "field 'passwordSwitch'", Switch.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.email_password, "field 'passwordInput'", TextInputEditText.class);
        target.expirationDate = Utils.findRequiredViewAsType(source, R.id.email_expiration_date, "field 'expirationDate'", TextView.class);
        // Bound for its click alone; the target has no field for this view.
        view = Utils.findRequiredView(source, R.id.create_link, "method 'onCreateLink'");
        view1312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.link_landing_page, "method 'onLandingPageClick'");
        view1010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLandingPageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.link_video, "method 'onLinkVideoLabelContainerClicked'");
        view1328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLinkVideoLabelContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.link_to, "method 'onSelectContact'");
        view1329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectContact();
            }
        });
    }

    /**
     * Clears the target's view fields first, then detaches the listeners, so neither the views nor
     * the captured target stay reachable through this object.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShareViaLinkScreenActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.toolbar = null;
        target.linkVideoTitle = null;
        target.linkName = null;
        target.linkLandingPage = null;
        target.linkTo = null;
        target.removeContact = null;
        target.emailNotificationSwitch = null;
        target.emailToViewSwitch = null;
        target.internalMessageSwitch = null;
        target.expirationDateSwitch = null;
        target.passwordSwitch = null;
        target.passwordInput = null;
        target.expirationDate = null;

        view1317.setOnClickListener(null);
        view1317 = null;
        view1318.setOnClickListener(null);
        view1318 = null;
        view1332.setOnClickListener(null);
        // The three switch views below had checked-change listeners, so those are cleared instead
        // of click listeners.
        view1332 = null;
        ((CompoundButton) view1482).setOnCheckedChangeListener(null);
        view1482 = null;
        ((CompoundButton) view1391).setOnCheckedChangeListener(null);
        view1391 = null;
        ((CompoundButton) view1327).setOnCheckedChangeListener(null);
        view1327 = null;
        view1312.setOnClickListener(null);
        view1312 = null;
        view1010.setOnClickListener(null);
        view1010 = null;
        view1328.setOnClickListener(null);
        view1328 = null;
        view1329.setOnClickListener(null);
        view1329 = null;
    }
}
