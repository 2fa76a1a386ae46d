/*
 * Keeps the paging and search state for the contact list, calls ContactApi and drives the View.
 * Browsing fetches pages 1 to totalPages for the chosen filter and appends each one to both the
 * screen and contactList; that list is replayed when search closes. A search fetches a single
 * result set and never touches contactList. Every request captures a generation counter, and
 * paging also captures its page number; a callback returns early once refresh or a newer search
 * has changed them. loadContacts dereferences contactFilter, which initialise or
 * onContactFilterTypeChanged must set first.
 */
package com.dorrora.android.ui.screens.contact.list.activity;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.contacts.Contact;
import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.contacts.Contacts;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.data.api.dorrora.v2.contacts.ContactFilter;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

/**
 * Presenter for the Contact list screen
 */
public class ContactListScreenPresenterImpl extends BasePresenter<ContactListScreenPresenter.View> implements ContactListScreenPresenter {

    /**
     * The constructor also hands this object to BasePresenter cast to GatedView, so a view that is
     * not a GatedView throws ClassCastException.
     */
    private final ContactListScreenPresenter.View view;
    private final NetworkMonitor networkMonitor;
    private final UserSettings userSettings;
    private final ContactApi contactApi;

    /**
     * Next page to request, counted from 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Starts at 1 so the first load passes the page check, then takes each response's meta value.
     */
    private int totalPages = 1;
    private boolean searchOpen;
    private String query;
    private ContactFilter contactFilter;
    /**
     * Bumped by refresh so in-flight page responses from before the reset are ignored.
     */
    private int contactsGeneration;
    /**
     * Bumped by each searchText call made while search is open and by searchClosed, so only the
     * latest search's response is shown.
     */
    private int searchGeneration;
    /**
     * Every contact loaded since the last refresh, used to restore the screen when search closes.
     */
    private List<Contact> contactList = new ArrayList<>();

    public ContactListScreenPresenterImpl(@NonNull ContactListScreenPresenter.View view,
                                          @NonNull NetworkMonitor networkMonitor,
                                          @NonNull UserSettings userSettings,
                                          @NonNull ContactApi contactApi) {
        super((GatedView) view);

        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.userSettings = Validate.notNull(userSettings);
        this.contactApi = Validate.notNull(contactApi);
    }

    @Override
    public void initialise() {
        contactFilter = userSettings.getContactFilter();

        // Select the saved contact filter
        view.selectContactFilter(contactFilter);
    }

    @Override
    public void refresh() {
        if (networkMonitor.isDeviceOnline()) {
            // totalPages is not reset here, but page 1 still passes the check: after loading page
            // 5 of 5, page becomes 1 and 1 > 5 is false.
            contactList.clear();
            view.clearAllContacts();
            page = 1;
            contactsGeneration++;
            loadContacts();
        } else {
            // Stops an indicator a swipe may have started, since no request will follow.
            view.showLoading(false);
            view.showError("No internet connection");
        }
    }

    @Override
    public void createContact() {
        view.doCreateContact();
    }

    @Override
    public void searchOpen() {
        // Only the screen is cleared; contactList keeps the browsed pages for searchClosed.
        searchOpen = true;

        view.showLoading(false);
        view.clearAllContacts();
        view.showSearchInstructions();
    }

    @Override
    public void searchClosed() {
        searchOpen = false;

        // Bumping the counter discards any search response still in flight.
        searchGeneration++;
        view.showLoading(false);
        view.clearAllContacts();

        // Show the list we had before the search was opened
        view.showContacts(contactList);
        view.clearMessageText();

        if (contactList.size() == 0) {
            view.showNoContactsFound();
        }

    }

    @Override
    public void searchText(String query) {
        this.query = query;

        // The listener can fire while search is closed; the query is stored but nothing loads.
        if (!searchOpen) {
            return;
        }

        view.showLoading(false);
        view.clearAllContacts();
        // Any earlier search request still running now has a stale generation and is dropped.
        searchGeneration++;

        // For example, "ab" or blank text only shows the instructions, while "abc" starts a
        // search.
        if (StringUtils.isNotBlank(query) && query.length() > 2) {
            loadSearchResultsContacts(query);
        } else {
            view.showSearchInstructions();
        }

    }

    @Override
    public void onContactFilterTypeChanged(ContactFilter contactFilter) {
        this.contactFilter = contactFilter;
        // The filter is saved before the reload so the next initialise restores it.
        userSettings.setContactFilter(contactFilter);

        // Reset the list
        refresh();
    }

    @Override
    public void contactCreated() {
        view.showMessage("Contact created");
        refresh();
    }

    @Override
    public void contactSelected(Contact contact) {
        view.doContactSelected(contact);
    }

    @Override
    public void loadContacts() {
        // For example, with page 4 and totalPages 3 the list is told there is nothing more;
        // load-more is also ignored while search is open.
        if (searchOpen || page > totalPages) {
            view.noMoreContacts();
            return;
        }

        view.showLoading(true);
        view.clearMessageText();

        // The page and generation are captured so the callbacks can tell whether this response
        // still matches the current state.
        final int requestedPage = page;
        final int generation = contactsGeneration;

        registerDisposable(contactApi.getContacts(requestedPage, contactFilter.getFilterName())
                .subscribe(new RestEventBiConsumer<Contacts, Throwable>() {
                    @Override
                    public void onSuccess(Contacts event) {
                        // Dropped when a refresh has happened since, or when page has already
                        // moved past this request.
                        if (generation != contactsGeneration || requestedPage != page) {
                            return;
                        }
                        view.showLoading(false);

                        totalPages = event.getMeta().getTotalPages();
                        List<Contact> contacts = event.getContacts();
                        // An empty page shows the message and leaves page unchanged.
                        if (contacts.size() == 0) {
                            view.showNoContactsFound();
                            view.clearAllContacts();
                        } else {
                            contactList.addAll(contacts);
                            view.clearMessageText();
                            view.showContacts(contacts);
                            // Advancing page also makes any duplicate request for the same page
                            // stale.
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Page is not advanced on failure, so the next load-more retries the same
                        // page.
                        if (generation != contactsGeneration || requestedPage != page) {
                            return;
                        }
                        Timber.d(error, "Could not load contacts");
                        view.showLoading(false);
                        view.showError("Could not load contacts");
                    }
                })
        );
    }

    /**
     * Runs a single unpaged query; the results are shown but never added to contactList.
     */
    synchronized private void loadSearchResultsContacts(String query) {
        view.showLoading(true);
        view.clearMessageText();

        final int generation = searchGeneration;

        registerDisposable(contactApi.getSearchResults(query)
                .subscribe(new RestEventBiConsumer<Contacts, Throwable>() {
                    @Override
                    public void onSuccess(Contacts event) {
                        if (generation != searchGeneration) {
                            return;
                        }
                        view.showLoading(false);

                        List<Contact> contacts = event.getContacts();
                        if (contacts.size() == 0) {
                            view.showNoContactsFound();
                            view.clearAllContacts();
                        } else {
                            view.clearMessageText();
                            view.showContacts(contacts);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (generation != searchGeneration) {
                            return;
                        }
                        Timber.d(error, "Could not load contacts");
                        view.showLoading(false);
                        view.showError("Could not load contacts");
                    }
                })
        );
    }


}
