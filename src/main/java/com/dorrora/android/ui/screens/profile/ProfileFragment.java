/*
 * Profile tab screen that shows the signed-in user's details and serves as the presenter's view.
 * onCreateView injects the presenter from the navigation-scoped component, binds the layout fields
 * and builds two progress dialogs. onViewCreated then attaches the view so the presenter can fill
 * the rows, and onDestroyView detaches it and dismisses both dialogs. The refresh menu item and
 * the logout and support buttons pass user actions onward, while the presenter calls back into the
 * show methods, the licence dialog and the logout navigation.
 */
package com.dorrora.android.ui.screens.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.dialog.LicenceExpiredDialog;
import com.dorrora.android.ui.dialog.LogoutDialog;
import com.dorrora.android.ui.screens.login.LoginScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.ProfileView;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileFragment extends NavigationFragment implements ProfilePresenter.View {

    /**
     * Set by member injection at the start of onCreateView; it must be in place before
     * onViewCreated attaches this view.
     */
    @Inject ProfilePresenter presenter;

    @BindView(R.id.name)
    ProfileView nameProfileView;
    @BindView(R.id.company)
    ProfileView companyProfileView;
    @BindView(R.id.phone)
    ProfileView phoneProfileView;
    @BindView(R.id.email)
    ProfileView emailProfileView;
    @BindView(R.id.user_role)
    ProfileView userRoleProfileView;
    @BindView(R.id.linked_to_sfdc)
    ProfileView sfdcProfileView;
    @BindView(R.id.version)
    ProfileView versionProfileView;

    /**
     * Both dialogs are built once per view in onCreateView and reused, so show and dismiss only
     * toggle them.
     */
    private MaterialDialog loadingDialog;
    private MaterialDialog downloadingDialog;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.PROFILE;
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this the fragment never receives onCreateOptionsMenu, and the refresh item would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // Injection comes first so presenter is set before onViewCreated attaches it; getComponent
        // throws if the navigation component is absent.
        getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The binding fills every annotated view field and click handler, and the returned
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        // The dialogs are built here because onDestroyView dismisses both of them without a null
        // check.
        createIndeterminateLoadingDialog();
        createIndeterminateDownloadingDialog();
        return view;
    }

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching makes the presenter populate the rows, so the bound views must already exist
        // at this point.
        presenter.attachView(this);
    }

    @Override public void onDestroyView() {
        // Detaching before the parent tears down the view stops presenter callbacks from reaching
        // rows that are about to be unbound.
        this.presenter.detachView();
        this.loadingDialog.dismiss();
        this.downloadingDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Looks up the component registered under NavigationScreenComponent.KEY; a null result is
     * logged and raised as IllegalArgumentException, so this screen can only be built while that
     * component is registered.
     */
    private NavigationScreenComponent getComponent() {
        NavigationScreenComponent component =
                (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        Utils.changeMenuItemsColor(menu, getContext());
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.profile_refresh:
                // Returning true marks the item as handled; any other item falls through to the
                // parent.
                this.presenter.refresh();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void createIndeterminateLoadingDialog() {
        // progress(true, 0) makes the dialog indeterminate, and blocking outside touches keeps it
        // up until the presenter hides it.
        this.loadingDialog = new MaterialDialog.Builder(this.getContext())
                .title("Updating profile")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void createIndeterminateDownloadingDialog() {
        // Uses the same indeterminate setup as the loading dialog; showDownloading rewrites its
        // title with the per-file count.
        this.downloadingDialog = new MaterialDialog.Builder(this.getContext())
                .title("Downloading watermark")
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void showFirstName(final String firstName) {

    }

    @Override
    public void showLastName(final String lastName) {

    }

    @Override
    public void showName(final String name) {
        // Each show method sets the label, value and icon together, so a second call overwrites
        // the same row; a null value is handed to the row as is.
        nameProfileView.setTitle("Name");
        nameProfileView.setValue(name);
        nameProfileView.setIcon(R.drawable.ic_person_white_24dp);
    }

    @Override
    public void showCompany(final String company) {
        companyProfileView.setTitle("Company");
        companyProfileView.setValue(company);
        companyProfileView.setIcon(R.drawable.ic_people_white_24dp);
    }

    @Override
    public void showEmail(final String email) {
        emailProfileView.setTitle("Email");
        emailProfileView.setValue(email);
        emailProfileView.setIcon(R.drawable.ic_email_white_24dp);
    }

    @Override
    public void showPhone(final String phone) {
        phoneProfileView.setTitle("Phone");
        phoneProfileView.setValue(phone);
        phoneProfileView.setIcon(R.drawable.ic_phone_white_24dp);
    }

    @Override
    public void showVersion(final String version) {
        // Unlike the other rows, the version row gets no icon.
        versionProfileView.setTitle("Version");
        versionProfileView.setValue(version);
    }

    @Override
    public void showLoading(final boolean loading) {
        if (loading) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showDownloading(final int downloaded, final int total, final boolean loading) {
        if (loading) {
            // Locale.US keeps the digits in ASCII; for example, downloaded 2 and total 5 give
            // "Downloading watermark 2 of 5".
            downloadingDialog.setTitle(String.format(Locale.US, "Downloading watermark %d of %d", downloaded, total));
            downloadingDialog.show();
        } else {
            downloadingDialog.dismiss();
        }
    }

    @Override
    public void showLicenceExpired() {
        // When the user confirms, the loading dialog is closed and the app goes to the login
        // screen.
        new LicenceExpiredDialog(getContext(), () -> {
            loadingDialog.dismiss();
            doLogout();
        }).showDialog();
    }

    @Override
    public void doLogout() {
        final Intent loginScreenActivity = new Intent(this.getContext(), LoginScreenActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the login screen starts
        // alone and Back cannot return here.
        loginScreenActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(loginScreenActivity);
        getActivity().finish();
    }

    @OnClick(R.id.profile_logout)
    public void onLogout() {
        // The user confirms in a dialog first; only its callback makes the presenter stop the
        // session and navigate away.
        new LogoutDialog(getContext(), new LogoutDialog.LogoutCallback() {
            @Override public void onLogout() {
                presenter.logout();
            }
        }).showDialog();
    }

    @Override
    public void showIsAdmin(final boolean isAdmin) {
        userRoleProfileView.setTitle("User Role");
        // true shows "Administrator" and false shows "Member".
        userRoleProfileView.setValue(isAdmin ? "Administrator" : "Member");
    }

    @Override
    public void showHelpTipsState(final boolean enabled) {

    }

    @Override
    public void linkedToSFDC(final boolean linked) {
        sfdcProfileView.setTitle("Linked with Salesforce");
        sfdcProfileView.setValue(linked ? "Yes" : "No");
    }

    @OnClick(R.id.contact_support)
    void onContactSupportClicked() {
        // Opens the chat SDK's screen; the visitor details it uses were set when the presenter was
        // constructed.
        startActivity(new Intent(getContext(), ZopimChatActivity.class));
    }

}
