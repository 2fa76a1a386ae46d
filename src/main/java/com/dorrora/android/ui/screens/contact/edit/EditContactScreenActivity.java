/*
 * Runs the edit-contact screen: it shows a contact's fields, streams every edit into the presenter
 * and shows progress, errors and field errors when the presenter asks. The Dagger component, and
 * so the presenter, is cached under a key in ComponentManager and reused after a configuration
 * change. It is removed only when the activity finishes, so unsaved edits survive a rotation. The
 * presenter is attached in onResume and detached in onPause. On a successful save the screen
 * returns RESULT_OK to its caller and closes.
 */
package com.dorrora.android.ui.screens.contact.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.ContactUpdateInvalidDialog;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.edit.di.DaggerEditContactScreenComponent;
import com.dorrora.android.ui.screens.contact.edit.di.EditContactScreenComponent;
import com.dorrora.android.ui.screens.contact.edit.di.EditContactScreenModule;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EditContactScreenActivity extends BaseScreenActivity implements EditContactScreenPresenter.View {

  // The intent extras
  private static final String EXTRA_CONTACT = "EXTRA_CONTACT";

  // Other constants
  public static final int RELOAD_CONTACT_INFO = 500;
  /**
   * Passed to Snackbar.make as a custom duration in milliseconds, so messages stay up for five
   * seconds.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;

  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.etFirstName) TextInputEditText firstNameView;
  @BindView(R.id.etLastName) TextInputEditText lastNameView;
  @BindView(R.id.tilLastName) TextInputLayout lastNameErrorView;
  @BindView(R.id.etCompany) TextInputEditText companyView;
  @BindView(R.id.etPhone) TextInputEditText phoneView;
  @BindView(R.id.etEmail) TextInputEditText emailView;
  @BindView(R.id.tilEmail) TextInputLayout emailErrorView;

  @Inject EditContactScreenPresenter presenter;

  /**
   * Built once in onCreate, so the dismiss calls in onDestroy, onBackPressed and updateComplete
   * always have a dialog to act on.
   */
  private MaterialDialog updatingDialog;

  /**
   * Factory method that generates Intent to start this activity.
   *
   * @return Intent with populated extras to start this activity.
   */
  public static Intent createLaunchIntent(Context context, Contact contact) {

    // The contact is read back with getSerializableExtra, so the Contact passed here must be
    // Serializable.
    Intent intent = new Intent(context, EditContactScreenActivity.class);
    intent.putExtra(EXTRA_CONTACT, contact);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_contact_screen);
    // Injection must happen before the text watchers below are added, because they call the
    // presenter. Binding must follow setContentView so that the views exist.
    getComponent().inject(this);
    ButterKnife.bind(this);

    // Set the toolbar
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Edit Contact");
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    createIndeterminateUpdateDialog();

    // The watchers fire on user typing and also when showFirstName and the other show methods call
    // setText during attach. Either way the raw text goes to the presenter, which trims it.
    firstNameView.addTextChangedListener(new EditTextWatcher() {
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        presenter.setFirstName(cs.toString());
      }
    });

    lastNameView.addTextChangedListener(new EditTextWatcher() {
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        presenter.setLastName(cs.toString());
      }
    });

    companyView.addTextChangedListener(new EditTextWatcher() {
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        presenter.setCompany(cs.toString());
      }
    });

    phoneView.addTextChangedListener(new EditTextWatcher() {
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        presenter.setPhone(cs.toString());
      }
    });

    emailView.addTextChangedListener(new EditTextWatcher() {
      @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {

        // Revalidating on every email change updates both field errors as the user types,
        // including once when the email is first filled in on attach.
        presenter.setEmail(cs.toString());
        presenter.validateContact();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Attaching triggers the presenter to push the current edited values into the fields.
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    // The presenter is detached before the superclass pause so that no presenter calls land on a
    // pausing screen.
    presenter.detachView();
    super.onPause();
  }

  @Override protected void onDestroy() {
    updatingDialog.dismiss();
    super.onDestroy();

    // On a rotation isFinishing is false, so the cached component and presenter are kept for the
    // next instance. Only a real finish discards them and destroys the presenter.
    if (isFinishing()) {
      // The activity is finishing, so remove the component from the component manager.
      ComponentManager.get().removeComponent(EditContactScreenComponent.KEY);
      presenter.destroy();
    }
  }

  private EditContactScreenComponent getComponent() {
    // Returns the cached component if one exists. Otherwise it builds a new one around the contact
    // from the launch intent and caches it, so the module receives the contact only on the first
    // creation.
    EditContactScreenComponent component =
        (EditContactScreenComponent) ComponentManager.get().getComponent(EditContactScreenComponent.KEY);
    if (component == null) {

      // Get the contact off of the intent that launched this screen
      final Contact contact = (Contact) getIntent().getSerializableExtra(EXTRA_CONTACT);
      component = DaggerEditContactScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .editContactScreenModule(new EditContactScreenModule(contact))
          .build();

      ComponentManager.get().putComponent(EditContactScreenComponent.KEY, component);
    }

    return component;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contact_edit, menu);
    Utils.changeMenuItemsColor(menu, this);

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();

    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (id == R.id.contact_edit_done) {
      // Field errors are set first. updateContact then runs its own validity check and shows the
      // invalid dialog if it fails.
      presenter.validateContact();
      presenter.updateContact();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    updatingDialog.dismiss();
    super.onBackPressed();
  }

  /**
   * Indeterminate progress dialog that cannot be dismissed by tapping outside. The presenter shows
   * and hides it through showUpdating.
   */
  private void createIndeterminateUpdateDialog() {
    updatingDialog = new MaterialDialog.Builder(this).title("Updating Contact")
        .content("Please wait...")
        .progress(true, 0)
        .progressIndeterminateStyle(false)
        .canceledOnTouchOutside(false)
        .build();
  }

  @Override public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
  }

  @Override public void showError(String errorMessage) {
    Snackbar.make(viewRoot, errorMessage, SNACKBAR_TIMEOUT).show();
  }

  @Override public void showFirstName(String firstName) {
    firstNameView.setText(firstName);
  }

  @Override public void showLastName(String lastName) {
    lastNameView.setText(lastName);
  }

  @Override public void showCompany(String company) {
    companyView.setText(company);
  }

  @Override public void showPhone(String phone) {
    phoneView.setText(phone);
  }

  @Override public void showEmail(String email) {
    emailView.setText(email);
  }

  @Override public void doValidateContact() {
    String email = emailView.getText().toString().trim();

    if (StringUtils.isBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      emailErrorView.setError("Please enter a valid email address");
    } else {
      emailErrorView.setError(null);
    }

    String lastName = lastNameView.getText().toString().trim();
    if (StringUtils.isBlank(lastName)) {
      lastNameErrorView.setError("Please enter a name");
    } else {
      lastNameErrorView.setError(null);
    }
  }

  @Override public void showValidationError() {
    new ContactUpdateInvalidDialog(this).showDialog();
  }

  @Override public void showUpdating(boolean active) {
    if (active) {
      updatingDialog.show();
    } else {
      updatingDialog.dismiss();
    }
  }

  /**
   * Returns an empty result intent with RESULT_OK so that the caller can tell the save succeeded.
   */
  @Override public void updateComplete() {
    updatingDialog.dismiss();

    Intent result = new Intent();
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * Empty before and after callbacks, so each field's watcher only has to supply onTextChanged.
   */
  private abstract class EditTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      // NO-OP
    }

    @Override public void afterTextChanged(Editable editable) {
      // NO-OP
    }
  }
}
