package com.dorrora.android.ui.screens.contact.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.RecipientList;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.details.di.ContactDetailsScreenComponent;
import com.dorrora.android.ui.screens.contact.details.di.ContactDetailsScreenModule;
import com.dorrora.android.ui.screens.contact.details.di.DaggerContactDetailsScreenComponent;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity;
import com.dorrora.android.ui.widgets.ProfileView;
import com.dorrora.android.ui.widgets.RecipientActivityRowView;

import java.util.List;

import javax.inject.Inject;

/**
 * Read-only screen for one contact: its fields and the recipient lists it belongs to. Edit opens
 * EditContactScreenActivity; a successful edit reloads the contact and makes this screen report
 * RESULT_OK on back, so the caller reloads its list too.
 */
public class ContactDetailsScreenActivity extends BaseScreenActivity implements ContactDetailsScreenPresenter.View {

  // The intent extras
  private static final String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";

  /**
   * Snackbar duration in milliseconds, passed straight to Snackbar.make (5000 is five seconds).
   */
  private static final int SNACKBAR_TIMEOUT = 5000;

  @BindView(R.id.view_root) View viewRoot;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.name) ProfileView nameProfileView;
  @BindView(R.id.company) ProfileView companyProfileView;
  @BindView(R.id.phone) ProfileView phoneProfileView;
  @BindView(R.id.email) ProfileView emailProfileView;
  @BindView(R.id.activity_row_container) LinearLayout rowContainer;
  @BindView(R.id.activity_list) RecyclerView activityList;

  @Inject ContactDetailsScreenPresenter presenter;

  private ContactRecipientAdapter adapter;

  private MaterialDialog loadingDialog;

  /**
   * Factory method that generates Intent to start this activity.
   *
   * @return Intent with populated extras to start this activity.
   */
  public static Intent createLaunchIntent(Context context, String contactId) {
    Intent intent = new Intent(context, ContactDetailsScreenActivity.class);
    intent.putExtra(EXTRA_CONTACT_ID, contactId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_details_screen);
    getComponent().inject(this);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Contact Details");
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    loadingDialog = new MaterialDialog.Builder(this).title("Loading Contact")
        .content("Please wait...")
        .progress(true, 0)
        .progressIndeterminateStyle(false)
        .canceledOnTouchOutside(false)
        .build();

    adapter = new ContactRecipientAdapter(this);
    activityList.setLayoutManager(new LinearLayoutManager(this));
    activityList.setAdapter(adapter);

    // The labels and icons are fixed; only the values come from the presenter.
    nameProfileView.setTitle("Name");
    nameProfileView.setIcon(R.drawable.ic_person_white_24dp);
    companyProfileView.setTitle("Company");
    companyProfileView.setIcon(R.drawable.ic_people_white_24dp);
    emailProfileView.setTitle("Email");
    emailProfileView.setIcon(R.drawable.ic_email_white_24dp);
    phoneProfileView.setTitle("Phone");
    phoneProfileView.setIcon(R.drawable.ic_phone_white_24dp);

    // Loads on every creation, so a recreated activity is filled again from the server.
    presenter.loadContactDetails();
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    // Detach before super so no view calls reach a paused screen.
    presenter.detachView();
    super.onPause();
  }

  @Override protected void onDestroy() {
    loadingDialog.dismiss();
    super.onDestroy();

    // Only a finishing activity drops the component and presenter; on a configuration change both
    // are kept.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(ContactDetailsScreenComponent.KEY);
      presenter.destroy();
    }
  }

  /**
   * Returns the cached component, or builds one for the contact id in the launch intent.
   */
  private ContactDetailsScreenComponent getComponent() {
    ContactDetailsScreenComponent component =
        (ContactDetailsScreenComponent) ComponentManager.get().getComponent(ContactDetailsScreenComponent.KEY);
    if (component == null) {
      final String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
      component = DaggerContactDetailsScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .contactDetailsScreenModule(new ContactDetailsScreenModule(contactId))
          .build();

      ComponentManager.get().putComponent(ContactDetailsScreenComponent.KEY, component);
    }

    return component;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The edit screen answers RESULT_OK with an empty intent once the update went through.
    if (requestCode == EditContactScreenActivity.RELOAD_CONTACT_INFO && resultCode == RESULT_OK) {
      presenter.contactUpdated();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contact_details, menu);
    Utils.changeMenuItemsColor(menu, this);

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();

    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (id == R.id.contact_details_edit) {
      presenter.editContact();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The presenter answers with backPressed, which sets the result and finishes.
   */
  @Override public void onBackPressed() {
    presenter.onBackPressed();
  }

  @Override public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
  }

  @Override public void showError(String errorMsg) {
    Snackbar.make(viewRoot, errorMsg, SNACKBAR_TIMEOUT).show();
  }

  /**
   * The name is shown whole through showName.
   */
  @Override public void showFirstName(String firstName) {
    // NO-OP
  }

  @Override public void showLastName(String lastName) {
    // NO-OP
  }

  @Override public void showName(String name) {
    nameProfileView.setValue(name);
  }

  @Override public void showCompany(String company) {
    companyProfileView.setValue(company);
  }

  @Override public void showEmail(String email) {
    emailProfileView.setValue(email);
  }

  @Override public void showPhone(String phone) {
    phoneProfileView.setValue(phone);
  }

  @Override public void showLoadingContactInto(boolean isLoading) {
    if (isLoading) {
      loadingDialog.show();
    } else {
      loadingDialog.dismiss();
    }
  }

  @Override public void showRefreshingContactInto(boolean isLoading) {
    showLoadingContactInto(isLoading);
  }

  @Override public void doEditContact(Contact contact) {
    Intent launchIntent = EditContactScreenActivity.createLaunchIntent(this, contact);
    startActivityForResult(launchIntent, EditContactScreenActivity.RELOAD_CONTACT_INFO);
  }

  @Override public void contactUpdated() {
    Snackbar.make(viewRoot, "Contact updated", SNACKBAR_TIMEOUT).show();
  }

  @Override public void addRecipientActivityRow(RecipientActivityRow row) {
    RecipientActivityRowView rowView = new RecipientActivityRowView(this);
    rowView.setType(row.getType());
    rowView.setSubject(row.getSubject());
    rowView.setSentOn(row.getSentOn());
    rowView.setTotalOpens(row.getTotalOpens());
    rowView.setTotalViews(row.getTotalViews());
    rowView.setTotalActivities(row.getTotalActivities());
    rowContainer.addView(rowView);
  }

  @Override public void clearRecipientActivityRows() {
    rowContainer.removeAllViews();
  }

  @Override public void showRecipientActivity(List<RecipientList> recipientlists) {
    adapter.setData(recipientlists);
  }

  /**
   * RESULT_OK tells the caller to reload its contacts, which it needs only after an edit here.
   */
  @Override public void backPressed(boolean refreshCaller) {
    setResult(refreshCaller ? RESULT_OK : RESULT_CANCELED, new Intent());
    finish();
  }
}
