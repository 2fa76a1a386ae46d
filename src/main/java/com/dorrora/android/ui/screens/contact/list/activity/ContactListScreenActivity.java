/*
 * Shows a paged list of contacts with a filter spinner, a search view and pull-to-refresh, and
 * returns a picked contact to the caller as an activity result. Each user action is forwarded to
 * the injected presenter: a spinner change, opening, closing or typing in search, reaching the end
 * of the list, a swipe, or the add menu item. The presenter calls back through the View methods to
 * fill the adapter, toggle the refresh indicator and set the message text. In onCreate, injection
 * comes before binding and wiring listeners, and initialise() runs last, after the spinner has its
 * adapter. The presenter is attached only between onResume and onPause.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dorrora.android.R;
import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;
import com.dorrora.android.ui.screens.contact.list.activity.di.ContactListScreenComponent;
import com.dorrora.android.ui.screens.contact.list.activity.di.ContactListScreenModule;
import com.dorrora.android.ui.screens.contact.list.activity.di.DaggerContactListScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactListScreenActivity extends BaseScreenActivity implements ContactListScreenPresenter.View {
    public static final int CONTACT_SELECTED = 801;
    /**
     * Key under which doContactSelected stores the chosen contact in the result intent.
     */
    public static final String CONTACT_EXTRA = "CONTACT_EXTRA";
    /**
     * Milliseconds, passed to Snackbar.make as a custom duration.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    /**
     * Assigned by getComponent().inject(this) in onCreate; the listeners and adapter below all
     * read this field, so it must be set before they are created.
     */
    @Inject
    ContactListScreenPresenter presenter;

    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.spinner_contacts) Spinner contactsSpinner;
    @BindView(R.id.search_view) MaterialSearchView materialSearchView;
    @BindView(R.id.contact_list) RecyclerView contactsListView;
    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.contact_list_message) TextView messageTextView;

    private EndlessContactListScreenAdapter adapter;

    /**
     * The order of this list defines the spinner positions: onItemSelected maps a position to a
     * filter with get(), and selectContactFilter maps back with indexOf().
     */
    private List<ContactFilter> contactFilters = new ArrayList<>();

    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, ContactListScreenActivity.class);
    }

    /**
     * Only a successful return from the create screen reaches the presenter, which shows a message
     * and reloads the list from page one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 502 is the request code used when launching the create contact screen
        if (requestCode == 502 && resultCode == RESULT_OK) {
            presenter.contactCreated();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);


        // Injection comes after setContentView and before ButterKnife.bind and every listener,
        // because they all capture the presenter field.
        getComponent().inject(this);
        // Views are looked up in the window's decor view, so the layout must already be set.
        ButterKnife.bind(this);

        // Populate contacts filter
        contactFilters.add(ContactFilter.ALL);
        contactFilters.add(ContactFilter.MY);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The spinner only gets its adapter when an action bar exists; without one the spinner has
        // no items.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            ContactsSpinnerAdapter contactsSpinnerAdapter = new ContactsSpinnerAdapter(this, contactFilters);
            contactsSpinner.setAdapter(contactsSpinnerAdapter);
        }

        contactsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The position indexes contactFilters directly, because the spinner adapter was
                // built from the same list.
                presenter.onContactFilterTypeChanged(contactFilters.get(position));
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        materialSearchView.setVoiceSearch(true);
        materialSearchView.setSubmitOnClick(true);
        materialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                presenter.searchOpen();
            }

            @Override
            public void onSearchViewClosed() {
                presenter.searchClosed();
            }
        });

        // Both submit and every keystroke go to searchText; the presenter ignores them while
        // search is closed and only queries once the text is longer than two characters. Returning
        // true marks the event as handled.
        materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchText(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.searchText(newText);
                return true;
            }
        });

        contactsListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contactsListView.setLayoutManager(linearLayoutManager);

        // Load the next page of contacts when the end of the list is reached
        adapter = new EndlessContactListScreenAdapter(
                contactsListView,
                new ArrayList<>(),
                presenter,
                new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
                    @Override
                    @DebugLog
                    public void onLoadMore() {
                        // The presenter answers with noMoreContacts instead of a request when
                        // search is open or the last page has already been loaded.
                        presenter.loadContacts();
                    }
                });
        contactsListView.setAdapter(adapter);


        // An online refresh clears the list and reloads from page one; offline, the presenter just
        // stops the indicator and shows an error.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

        // The presenter selects the saved filter in the spinner, so this must run after the
        // spinner adapter and listener are in place.
        presenter.initialise();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Detach happens before super.onPause so the presenter stops calling the view first.
        presenter.detachView();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isFinishing()) {
            // If we're about to be destroyed then destroy the dependencies that we injected
            ComponentManager.get().removeComponent(ContactListScreenComponent.KEY);
            // On a configuration change isFinishing() is false, so the cached component and
            // presenter are kept for the recreated activity.
            presenter.destroy();
        }
    }

    /**
     * Reuses the component cached in ComponentManager under its key, building and caching a new
     * one only when none is stored; onDestroy removes it when the activity finishes.
     */
    private ContactListScreenComponent getComponent() {
        ContactListScreenComponent component = (ContactListScreenComponent) ComponentManager.get().getComponent(ContactListScreenComponent.KEY);
        if (component == null) {
            component = DaggerContactListScreenComponent
                    .builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .contactListScreenModule(new ContactListScreenModule())
                    .build();
            ComponentManager.get().putComponent(ContactListScreenComponent.KEY, component);
        }

        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_list, menu);

        Utils.changeMenuItemsColor(menu, this);

        MenuItem item = menu.findItem(R.id.contact_search);
        // Links the search view to the toolbar's search item so tapping it opens the search.
        materialSearchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.contact_list_add_contact: {
                presenter.createContact();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first, which reaches presenter.searchClosed through the
        // search view listener and restores the browsed list.
        if (materialSearchView.isSearchOpen()) {
            materialSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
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
        // The presenter's refresh shows its own offline message through showError instead of this
        // method.
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
    }

    @Override
    public void selectContactFilter(ContactFilter contactFilter) {
        // A selection change made here comes back through onItemSelected to the presenter.
        contactsSpinner.setSelection(contactFilters.indexOf(contactFilter));
    }

    @Override
    public void showLoading(boolean show) {
        List<Contact> contacts = adapter.getDataSet();

        // Only start the refresh indicator while nothing is in the list; always stop it
        if (!show || (contacts != null && contacts.size() == 0)) {
            // With items present, paging loads run without the swipe indicator. A null data set
            // never starts the indicator.
            swipeRefreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void showContacts(final List<Contact> contactList) {
        // Removes the null entry from the adapter before appending the new page.
        adapter.removeItem(null);
        adapter.addItems(contactList);
    }

    @Override
    public void noMoreContacts() {
        // Only drops the null entry; the contacts already shown stay in place.
        adapter.removeItem(null);
    }

    @Override
    public void clearAllContacts() {
        // A fresh empty list means showLoading afterwards sees size 0 and may start the refresh
        // indicator.
        adapter.resetItems(new ArrayList<>());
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
    public void doCreateContact() {
        // The request code 502 must match the check in onActivityResult.
        startActivityForResult(CreateContactScreenActivity.createLaunchIntent(this), 502);
    }

    /**
     * Ends the screen with RESULT_OK and the contact under CONTACT_EXTRA; finish() makes onDestroy
     * see isFinishing() and drop the component.
     */
    @Override
    public void doContactSelected(Contact contact) {
        Intent intent = new Intent();
        intent.putExtra(CONTACT_EXTRA, contact);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows each filter's getLabel() text, in white for the closed spinner on the toolbar and in
     * black in the dropdown.
     */
    class ContactsSpinnerAdapter extends ArrayAdapter<ContactFilter> {

        private Context context;

        public ContactsSpinnerAdapter(@NonNull Context context, List<ContactFilter> contactFilters) {
            super(context, android.R.layout.simple_spinner_item, contactFilters);
            this.context = context;
            this.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflate the layout for the closed state for Spinner
            View view = super.getView(position, convertView, parent);

            // text1 is the TextView id inside the platform's simple spinner layouts.
            TextView text = view.findViewById(android.R.id.text1);
            text.setTextColor(Color.WHITE);
            text.setText(getItem(position).getLabel());

            return view;
        }

        @Override
        public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
            // Inflate the layout for extended state for Spinner
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

            TextView text = view.findViewById(android.R.id.text1);
            text.setTextColor(Color.BLACK);
            text.setText(getItem(position).getLabel());

            return view;
        }
    }
}
