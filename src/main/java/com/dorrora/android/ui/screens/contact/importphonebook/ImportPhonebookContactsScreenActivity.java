/*
 * Shows the device's phonebook contacts in a list so the user can pick some and send them to the
 * contact API, acting as the view side of a presenter pair. onCreate builds or reuses the screen's
 * dependency component, injects the presenter and hands it to the list adapter. onResume attaches
 * the view and checks the contacts permission, which leads to loadAllContacts either at once or
 * after the permission result. The done menu item asks the presenter to upload, and the presenter
 * answers through the View methods with dialogs, snackbars, the list, or a finish with RESULT_OK.
 */
package com.dorrora.android.ui.screens.contact.importphonebook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.importphonebook.di.DaggerImportPhonebookContactsScreenComponent;
import com.dorrora.android.ui.screens.contact.importphonebook.di.ImportPhonebookContactsScreenComponent;
import com.dorrora.android.ui.screens.contact.importphonebook.di.ImportPhonebookContactsScreenModule;

import java.util.List;

import javax.inject.Inject;

public class ImportPhonebookContactsScreenActivity extends BaseScreenActivity
    implements ImportPhonebookContactsScreenPresenter.View {
  public static final int RELOAD_CONTACT_INFO = 503;

  /**
   * Matched in onRequestPermissionsResult to tell this screen's contacts request apart from any
   * other result.
   */
  private static final int READ_CONTACT_PERMISSION_REQUEST_CODE = 76;
  /**
   * Passed to Snackbar as a custom duration in milliseconds, so each snackbar stays for five
   * seconds.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;

  private ImportPhonebookAdapter adapter;
  /**
   * Both dialogs are built once in onCreate and reused, then dismissed in onBackPressed and
   * onDestroy.
   */
  private MaterialDialog noContactsDialog;
  private MaterialDialog uploadingContactsDialog;

  /**
   * Set by getComponent().inject in onCreate and null before that call.
   */
  @Inject ImportPhonebookContactsScreenPresenter presenter;
  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.contact_list) RecyclerView contactsListView;

  /**
   * Carries no extras; uploadComplete sets RESULT_OK, so a caller that starts this for a result
   * learns the upload finished.
   */
  public static Intent createLaunchIntent(Context context) {
    Intent intent = new Intent(context, ImportPhonebookContactsScreenActivity.class);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_import_phonebook_contacts);
    // Injection must come before the adapter is created below, because the adapter is given the
    // presenter.
    getComponent().inject(this);
    // Needs the layout set just above; the toolbar and list fields stay null until this runs.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar actionbar = getSupportActionBar();
    if (actionbar != null) {
      actionbar.setTitle("Import Contacts");
      actionbar.setDisplayHomeAsUpEnabled(true);
    }

    contactsListView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    contactsListView.setLayoutManager(layoutManager);
    // The adapter holds the same presenter instance the activity uses, and that presenter keeps
    // the selection list.
    adapter = new ImportPhonebookAdapter(presenter);
    contactsListView.setAdapter(adapter);
    // Creating the dialogs here means later show and dismiss calls never see null fields.
    createNoContactDialog();
    createIndeterminateUploadDialog();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Attaching comes before checkPermission, which may start loading at once.
    presenter.attachView(this);
    // Runs on every resume, so with the permission held the contacts reload each time the screen
    // returns to the foreground.
    checkPermission();
  }

  @Override
  protected void onPause() {
    presenter.detachView();

    super.onPause();
  }

  @Override
  protected void onDestroy() {
    noContactsDialog.dismiss();
    uploadingContactsDialog.dismiss();
    super.onDestroy();

    // Only a real finish drops the cached component and destroys the presenter; on a configuration
    // change the component stays in ComponentManager, so the next instance's getComponent finds
    // it.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(ImportPhonebookContactsScreenComponent.KEY);
      presenter.destroy();
    }
  }

  /**
   * Looks the component up by KEY and, on a miss, builds one from the app component and a new
   * module and stores it, so later calls return the same instance until it is removed.
   */
  private ImportPhonebookContactsScreenComponent getComponent() {
    ImportPhonebookContactsScreenComponent component =
        (ImportPhonebookContactsScreenComponent) ComponentManager.get().getComponent(
            ImportPhonebookContactsScreenComponent.KEY);

    if (component == null) {
      component = DaggerImportPhonebookContactsScreenComponent.builder().appComponent(
          ComponentManager.get().getAppComponent()).importPhonebookContactsScreenModule(
          new ImportPhonebookContactsScreenModule()).build();
      ComponentManager.get()
          .putComponent(ImportPhonebookContactsScreenComponent.KEY, component);
    }

    return component;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contact_import_phonebook, menu);
    Utils.changeMenuItemsColor(menu, this);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow goes through onBackPressed, so the dialogs are dismissed before leaving.
      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.contact_import_done:
        // The presenter decides whether to show the no-selection dialog or start the upload.
        presenter.uploadSelectedContacts();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    noContactsDialog.dismiss();
    uploadingContactsDialog.dismiss();
    super.onBackPressed();
  }

  @Override
  public void showError(String message) {
    Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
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
  public void showContacts(List<Contact> contacts) {
    adapter.setData(contacts);
  }

  /**
   * With READ_CONTACTS held, loading starts at once; on API 23 and up without it, the system is
   * asked and loading waits for onRequestPermissionsResult.
   */
  private void checkPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        == PackageManager.PERMISSION_GRANTED) {
      presenter.loadAllContacts();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions = { Manifest.permission.READ_CONTACTS };
      requestPermissions(permissions, READ_CONTACT_PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // A denial, or a result for any other request code, finishes the screen; only the first entry
    // is checked because only READ_CONTACTS is requested.
    if (requestCode == READ_CONTACT_PERMISSION_REQUEST_CODE) {
      // An interrupted request delivers empty results
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        presenter.loadAllContacts();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  public void noContactsSelected() {
    noContactsDialog.show();
  }

  private void createNoContactDialog() {
    // autoDismiss closes the dialog when Ok is tapped; it is only shown from noContactsSelected.
    noContactsDialog = new MaterialDialog.Builder(this).title("No Contacts Selected").content(
        "Please select contacts to upload").autoDismiss(true).positiveText("Ok").build();
  }

  @Override
  public void uploadingContacts(boolean uploading) {
    // true shows the modal progress dialog and false hides it.
    if (uploading) {
      uploadingContactsDialog.show();
    } else {
      uploadingContactsDialog.dismiss();
    }
  }

  private void createIndeterminateUploadDialog() {
    // progress(true, 0) makes the bar indeterminate, and touches outside don't cancel it, so it
    // stays until uploadingContacts(false) or uploadComplete.
    uploadingContactsDialog = new MaterialDialog.Builder(this).title("Uploading Contacts").content("Please wait...")
        .progress(true, 0)
        .progressIndeterminateStyle(false)
        .canceledOnTouchOutside(false)
        .build();
  }

  @Override
  public void uploadComplete() {
    uploadingContactsDialog.dismiss();
    // The data intent is empty; only the result code tells the caller the upload succeeded.
    setResult(RESULT_OK, new Intent());
    finish();
  }
}
