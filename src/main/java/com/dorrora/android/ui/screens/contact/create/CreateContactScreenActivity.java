/*
 * Screen for entering a new contact. Each edit field streams its text into the injected presenter,
 * which holds the draft and performs the create request. The presenter calls back through the View
 * methods to show field errors, snackbars and a blocking progress dialog. On success those
 * callbacks finish the activity with RESULT_OK. The presenter is attached in onResume and detached
 * in onPause. The Dagger component is kept in ComponentManager under a fixed key and dropped only
 * when the activity is finishing.
 */
package com.dorrora.android.ui.screens.contact.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.ContactUpdateInvalidDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.create.di.CreateContactScreenComponent;
import com.dorrora.android.ui.screens.contact.create.di.CreateContactScreenModule;
import com.dorrora.android.ui.screens.contact.create.di.DaggerCreateContactScreenComponent;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CreateContactScreenActivity extends BaseScreenActivity implements CreateContactScreenPresenter.View{

    @Inject
    CreateContactScreenPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etFirstName)
    TextInputEditText firstNameView;

    @BindView(R.id.etLastName)
    TextInputEditText lastNameView;
    @BindView(R.id.tilLastName)
    TextInputLayout lastNameErrorView;

    @BindView(R.id.etCompany)
    TextInputEditText companyView;

    @BindView(R.id.etPhone)
    TextInputEditText phoneView;

    @BindView(R.id.etEmail)
    TextInputEditText emailView;
    @BindView(R.id.tilEmail)
    TextInputLayout emailErrorView;

    @BindView(R.id.view_root)
    View viewRoot;

    /**
     * Snackbar duration in milliseconds, passed to Snackbar.make as a custom duration of five
     * seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;
    /**
     * Built once in onCreate and then reused. Later methods use it without a null check, so it
     * must exist before any presenter callback or lifecycle teardown.
     */
    private MaterialDialog creatingDialog;

    public static final int RELOAD_CONTACT_INFO = 502;

    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, CreateContactScreenActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contact);
        // Injection comes before any listener is added, because every watcher below calls
        // presenter.
        getComponent().inject(this);
        // Binding must follow setContentView, since the ids are looked up in the inflated layout
        // and a missing view fails the bind.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Create Contact");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created here so that onDestroy, onBackPressed and showCreating can always show or
        // dismiss it.
        createIndeterminateCreateDialog();

        // Each watcher sends the whole current text on every change, and the presenter trims it,
        // so the draft follows what is on screen.
        firstNameView.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setFirstName(s.toString());
            }
        });

        lastNameView.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setLastName(s.toString());
            }
        });

        companyView.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setCompany(s.toString());
            }
        });

        phoneView.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setPhone(s.toString());
            }
        });

        emailView.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setEmail(s.toString());
                // Re-validating on each email edit runs doValidateContact. That refreshes the
                // error text of both the email and last-name fields, not only email.
                presenter.validateContact();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog's window is not left attached to a destroyed
        // activity.
        creatingDialog.dismiss();
        super.onDestroy();
        // On a configuration change the component and presenter are kept for the recreated
        // activity; only a real finish releases them.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(CreateContactScreenComponent.KEY);
            presenter.destroy();
        }
    }

    private CreateContactScreenComponent getComponent() {
        // Reuses a component already stored under KEY, so a recreated activity gets the same one.
        // A new component is built from the app component and stored only when none exists.
        CreateContactScreenComponent component = (CreateContactScreenComponent) ComponentManager.get().getComponent(CreateContactScreenComponent.KEY);
        if (component == null) {
            component = DaggerCreateContactScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .createContactScreenModule(new CreateContactScreenModule())
                    .build();
            ComponentManager.get().putComponent(CreateContactScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_create, menu);
        Utils.changeMenuItemsColor(menu, this);
        final Drawable doneDrawable = menu.findItem(R.id.contact_create_done).getIcon();
        // mutate() gives this icon its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        doneDrawable.mutate();
        doneDrawable.setColorFilter(ContextCompat.getColor(this, R.color.secondaryColor), PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.contact_create_done:
                // Field errors are refreshed first for visible feedback. createContact then checks
                // the presenter's own trimmed draft and decides on its own whether to send.
                presenter.validateContact();
                presenter.createContact();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        creatingDialog.dismiss();
        super.onBackPressed();
    }

    private void createIndeterminateCreateDialog() {
        // Indeterminate progress with no maximum. Touching outside does not cancel it, so it stays
        // up until showCreating(false), createComplete, back or destroy dismisses it.
        creatingDialog = new MaterialDialog.Builder(this)
                .title("Creating Contact")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void showError(String error) {
        Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void doValidateContact() {
        String email = emailView.getText().toString().trim();
        if (StringUtils.isBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailErrorView.setError("Please enter a valid email address");
        } else {
            // A null error clears any message left by an earlier check.
            emailErrorView.setError(null);
        }

        String lastName = lastNameView.getText().toString().trim();
        if (StringUtils.isBlank(lastName)) {
            lastNameErrorView.setError("Please enter a name");
        } else {
            lastNameErrorView.setError(null);
        }
    }

    @Override
    public void showValidationError() {
        ContactUpdateInvalidDialog invalidDialog = new ContactUpdateInvalidDialog(this);
        invalidDialog.showDialog();
    }

    @Override
    public void showCreating(boolean creating) {
        if (creating) {
            creatingDialog.show();
        } else {
            creatingDialog.dismiss();
        }
    }

    @Override
    public void createComplete() {
        creatingDialog.dismiss();
        // The result carries no extras, so the caller learns only that creation succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Gives no-op before and after callbacks, so each anonymous watcher in onCreate overrides only
     * onTextChanged.
     */
    private abstract class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
