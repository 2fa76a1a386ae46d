/*
 * Shows a paged, pull-to-refresh list of contacts for one scope and passes each user action to an
 * injected ContactListPresenter, which calls back through the View methods to fill the list,
 * toggle the spinner, set the message line or open another screen. onCreateView injects the
 * presenter, binds the views, builds the endless adapter and only then initialises the presenter
 * with the scope argument. The presenter is attached to this view only between onResume and
 * onPause. Search text arrives from a parent ContactsTabFragment, and OK results from the create,
 * edit, details and import screens come back through onActivityResult as a reload.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;
import com.dorrora.android.ui.screens.contact.details.ContactDetailsScreenActivity;
import com.dorrora.android.ui.screens.contact.edit.EditContactScreenActivity;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ContactListFragment extends NavigationFragment implements ContactListPresenter.View, ContactsTabFragment.OnSearchListener {

    @BindView(R.id.contact_list)
    RecyclerView contactsListView;

    @BindView(R.id.contact_list_message)
    TextView messageTextView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set in onCreateView; every View callback below uses it, so none of them may run before the
     * view is created.
     */
    private EndlessContactListAdapter adapter;

    @Inject
    ContactListPresenter presenter;

    /**
     * The scope may be null and is stored under the "scope" key that onCreateView reads back;
     * ContactTabAdapter passes "all" or "my".
     */
    public static ContactListFragment newInstance(@Nullable String scope) {
        ContactListFragment fragment = new ContactListFragment();

        Bundle args = new Bundle();
        args.putString("scope", scope);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.CONTACTS;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment registers for search only when nested inside a ContactsTabFragment, so a
        // fragment used on its own never receives onSearchChanged.
        if (getParentFragment() instanceof ContactsTabFragment) {
            ((ContactsTabFragment) getParentFragment()).addOnSearchListener(this);
        }
    }

    @Override
    public void onDetach() {
        // Unregistering before super.onDetach keeps the parent from calling a detached fragment.
        if (getParentFragment() instanceof ContactsTabFragment) {
            ((ContactsTabFragment) getParentFragment()).removeOnSearchListener(this);
        }
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The request codes pair with the launches below: 500 edit, 501 details, 502 create, 503
        // import. Only RESULT_OK reloads, so a cancelled screen leaves the list as it is. Example:
        // returning OK from details (501) calls contactUpdated(false), which refreshes without the
        // "Contact updated" message.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            presenter.contactUpdated(true);
        }
        if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            presenter.contactUpdated(false);
        }
        if (requestCode == 502 && resultCode == Activity.RESULT_OK) {
            presenter.contactCreated();
        }
        if (requestCode == 503 && resultCode == Activity.RESULT_OK) {
            presenter.contactCreated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because the adapter and the listeners below capture presenter;
        // getComponent throws if the navigation component is not registered.
        getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        contactsListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        contactsListView.setLayoutManager(linearLayoutManager);

        // Each load-more call passes a null query; the presenter's loadContacts sends its own
        // page, query and scope state, so paging continues the current list.
        adapter = new EndlessContactListAdapter(contactsListView, new ArrayList<Contact>(), presenter, new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
            @DebugLog
            @Override
            public void onLoadMore() {
                presenter.loadContacts(null);
            }
        });

        contactsListView.setAdapter(adapter);

        // A pull reloads from page one; when offline, refresh only stops the spinner and reports
        // the error.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // Only instances built through newInstance carry a scope; the legacy home builds this
        // fragment without one. initialise runs after the adapter is set because it may call
        // showContacts at once.
        String scope = getArguments() == null ? null : getArguments().getString("scope");
        presenter.initialise(scope);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contact_list_import, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.contact_list_import_contacts) {
            presenter.importContacts();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter works with this view only while the fragment is resumed; the detach in
        // onPause is the matching call.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    private NavigationScreenComponent getComponent() {
        // The component is looked up by key on each call. A missing entry is logged and thrown as
        // IllegalArgumentException, so the navigation screen must register it before this fragment
        // creates its view.
        NavigationScreenComponent component = (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
        if (component == null) {
            Timber.e("NavigationScreenComponent is null!");
            throw new IllegalArgumentException("NavigationScreenComponent is null!");
        }
        return component;
    }

    @Override
    public void showContacts(List<Contact> items) {
        // The loading item is removed before the new page is appended.
        adapter.removeItem(null);
        adapter.addItems(items);
    }

    @Override
    public void noMoreContacts() {
        // Removing the footer item ends the loading row once the presenter finds the last page
        // passed or search open.
        adapter.removeItem(null);
    }

    @Override
    public void clearAllContacts() {
        adapter.resetItems(new ArrayList<>());
    }

    @Override
    public void showLoading(boolean loading) {
        // The swipe spinner is only started while the list is empty, so paging in more rows never
        // shows the pull-to-refresh indicator. It is always stopped.
        List<Contact> dataSet = adapter.getDataSet();
        // Example: loading true with 20 rows leaves the spinner alone, and loading true on an
        // empty list starts it. Loading false always reaches setRefreshing(false). A null data set
        // never starts it.
        if (!loading || (dataSet != null && dataSet.size() == 0)) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void showNoContactsFound() {
        messageTextView.setText("No Contacts found");
    }

    @Override
    public void clearMessageText() {
        messageTextView.setText(null);
    }

    @Override
    public void showSearchInstructions() {
        messageTextView.setText("Type to search for Contacts");
    }

    @Override
    public void showContactFilter(boolean originalContactList) {
    }

    @Override
    public void showAllContactsSelected() {
    }

    @Override
    public void showMyContactsSelected() {
    }

    @Override
    public void showContactDetails(String userId) {
        Intent launchIntent = ContactDetailsScreenActivity.createLaunchIntent(getContext(), userId);
        startActivityForResult(launchIntent, 501);
    }

    @Override
    public void doEditContact(Contact contact) {
        Intent launchIntent = EditContactScreenActivity.createLaunchIntent(getContext(), contact);
        startActivityForResult(launchIntent, 500);
    }

    @Override
    public void doCreateContact() {
        Intent launchIntent = CreateContactScreenActivity.createLaunchIntent(getContext());
        startActivityForResult(launchIntent, 502);
    }

    @Override
    public void doImportContacts() {
        Intent launchIntent = ImportPhonebookContactsScreenActivity.createLaunchIntent(getContext());
        startActivityForResult(launchIntent, 503);
    }

    @Override
    public void onSearchChanged(String query) {
        // Rows are cleared here at once so old results never show under a new query; the presenter
        // then restarts paging from page one.
        clearAllContacts();
        presenter.onSearchChanged(query);
    }

    /**
     * These forward straight to the presenter, as onActivityResult does for the same screens.
     */
    @Override
    public void contactUpdated(boolean edited) {
        presenter.contactUpdated(edited);
    }

    @Override
    public void contactCreated() {
        presenter.contactCreated();
    }
}
