/*
 * Drives the contact list: pages contacts from ContactApi for the current query and scope, keeps
 * every loaded row in contactList, and tells the View what to draw. refresh and onSearchChanged
 * reset to page one, clear both the held and shown rows, and bump loadGeneration so replies to
 * older requests are dropped. loadContacts then fetches one page per call until page passes
 * totalPages. Deletes, filter switches and results from other screens all end in a refresh, and
 * errors and notices go through the NavigationScreenPresenter.
 */
package com.dorrora.android.ui.screens.contact.list;

import android.view.MenuItem;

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
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

import timber.log.Timber;

public class ContactListPresenterImpl extends BasePresenter<ContactListPresenter.View> implements ContactListPresenter {
    private final ContactListPresenter.View view;
    private final NetworkMonitor networkMonitor;
    private final ContactApi contactApi;
    private final UserSettings userSettings;
    private final NavigationScreenPresenter navigationScreenPresenter;

    // State
    private int page = 1;
    /**
     * totalPages comes from the last reply's metadata, and starting at 1 lets the first request
     * through. Example: with totalPages 3, pages 1 to 3 load and page becomes 4, so the next
     * load-more call only removes the footer.
     */
    private int totalPages = 1;
    /**
     * Every reset bumps this value. Each request captures it, and a reply is ignored if a newer
     * reset has happened. Example: a request sent at generation 2 returns after a search moved the
     * value to 3, so its rows are never appended.
     */
    private int loadGeneration;
    /**
     * Holds every row loaded since the last reset, so initialise can replay the list and a failed
     * delete can restore it.
     */
    private List<Contact> contactList = new ArrayList<>();
    private String query;
    private boolean searchOpen;
    private String scope;

    public ContactListPresenterImpl(@NonNull ContactListPresenter.View view,
                                    @NonNull NetworkMonitor networkMonitor,
                                    @NonNull ContactApi contactApi,
                                    @NonNull UserSettings userSettings,
                                    @NonNull NavigationScreenPresenter navigationScreenPresenter) {
        // The view is cast to GatedView for the base class, so a view that does not implement it
        // fails here with ClassCastException. A null view passes the cast and is then rejected by
        // Validate with NullPointerException.
        super((GatedView) view);

        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.contactApi = Validate.notNull(contactApi);
        this.userSettings = Validate.notNull(userSettings);
        this.navigationScreenPresenter = Validate.notNull(navigationScreenPresenter);
        // The saved filter is read once here; onShowAllContacts and onShowMyContacts compare
        // against it to skip a switch to the same filter.
        this.contactFilter = userSettings.getContactFilter();
    }

    @Override
    public void initialise(String scope) {
        this.scope = scope;
        // The scope is stored first because every page request sends it. If rows are already held,
        // they are replayed to the view without a request; otherwise a full refresh runs.
        if (contactList.size() == 0) {
            refresh();
        } else {
            view.showContacts(contactList);
        }
    }


    private ContactFilter contactFilter;

    @Override
    public void onSearchChanged(String query) {
        // Unlike refresh, a search change does not check the network, so when offline it goes
        // straight to the request and its error path.
        this.query = query;

        contactList.clear();
        view.clearAllContacts();
        page = 1;
        loadGeneration++;
        loadContacts(this.query);
    }

    @Override
    public boolean isCanBeDeleted(String userId) {
        // A null user id on the navigation presenter gives false; otherwise the result is true
        // only for an exact match.
        return navigationScreenPresenter.getUserId() != null && navigationScreenPresenter.getUserId().equals(userId);
    }

    @Override
    public void refresh() {
        // When offline, the current rows and page stay untouched; only the spinner stops and an
        // error is shown.
        if (!networkMonitor.isDeviceOnline()) {
            view.showLoading(false);
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }
        contactList.clear();
        view.clearAllContacts();
        page = 1;
        loadGeneration++;
        loadContacts(this.query);
    }

    @Override
    public void createContact() {
        view.doCreateContact();
    }

    @Override
    public void importContacts() {
        view.doImportContacts();
    }

    @Override
    public void loadContactDetails(String userId) {
        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }
        view.showContactDetails(userId);
    }

    @Override
    public void editContact(Contact contact) {
        view.doEditContact(contact);
    }

    @Override
    public void deleteContact(String userId) {
        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }

        // The view is emptied but contactList is kept, so the error path can put the same rows
        // back.
        view.showLoading(true);
        view.clearAllContacts();

        registerDisposable(contactApi.deleteContact(userId).subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
            @Override
            public void onSuccess(Response<Void> voidResponse) {
                navigationScreenPresenter.onShowMessage("Contact deleted");

                // On success the list reloads from page one; when search is open, the search
                // results for the stored query are fetched again instead.
                if (!searchOpen) {
                    refresh();
                } else {
                    loadSearchResultsContacts(query);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Error deleting contact " + userId);
                navigationScreenPresenter.onShowError("Error deleting contact");
                view.showLoading(false);
                view.showContacts(contactList);
            }
        }));
    }

    @Override
    public void onShowAllContacts() {
        // Choosing the filter already in force does nothing, not even a network check. A real
        // switch is saved to user settings before the refresh.
        if (ContactFilter.ALL.equals(this.contactFilter)) {
            return;
        }

        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }
        this.contactFilter = ContactFilter.ALL;
        userSettings.setContactFilter(this.contactFilter);
        view.showAllContactsSelected();

        refresh();
    }

    @Override
    public void onShowMyContacts() {
        if (ContactFilter.MY.equals(this.contactFilter)) {
            return;
        }

        if (!networkMonitor.isDeviceOnline()) {
            navigationScreenPresenter.onShowError("No internet connection");
            return;
        }
        this.contactFilter = ContactFilter.MY;
        userSettings.setContactFilter(this.contactFilter);
        view.showMyContactsSelected();

        refresh();
    }

    @Override
    public void loadContacts(String requestedQuery) {
        // When search is open or every page is loaded, no request is sent and only the footer is
        // removed. The request sends the stored query and scope fields.
        if (searchOpen || page > totalPages) {
            view.noMoreContacts();
        } else {
            view.showLoading(true);
            view.clearMessageText();
            final int generation = loadGeneration;
            registerDisposable(contactApi.getContacts(page, query, scope).subscribe(new RestEventBiConsumer<Contacts, Throwable>() {
                @Override
                public void onSuccess(Contacts contactsWithMetadata) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    view.showLoading(false);

                    // totalPages is updated on every reply, so later load-more calls stop at the
                    // server's current page count.
                    totalPages = contactsWithMetadata.getMeta().getTotalPages();
                    List<Contact> items = contactsWithMetadata.getContacts();
                    // An empty page shows the not-found message and leaves page unchanged, so the
                    // next load-more asks for the same page again.
                    if (items.size() == 0) {
                        view.showNoContactsFound();
                        view.clearAllContacts();
                    } else {
                        contactList.addAll(items);

                        view.clearMessageText();
                        view.showContacts(items);
                        page++;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failure leaves page as it is, so a later load-more retries the same page.
                    Timber.d(e, "Could not load contacts");
                    view.showLoading(false);
                    navigationScreenPresenter.onShowError("Could not load contacts");
                }

            }));
        }
    }

    @Override
    public void onSearchEnabled(MenuItem menuItem) {
        navigationScreenPresenter.onSearchEnabled(menuItem);
    }

    @Override
    public void contactUpdated(boolean edited) {
        if (edited) {
            navigationScreenPresenter.onShowMessage("Contact updated");
        }
        refresh();
    }

    @Override
    public void contactCreated() {
        navigationScreenPresenter.onShowMessage("Contact created");
        refresh();
    }

    @Override
    public void contactsCreated() {
        navigationScreenPresenter.onShowMessage("Contacts created");
        refresh();
    }

    /**
     * Search results come from one unpaged call. They are not added to contactList and are not
     * checked against loadGeneration, so a later refresh discards them.
     */
    public synchronized void loadSearchResultsContacts(String requestedQuery) {
        view.showLoading(true);
        view.clearMessageText();
        registerDisposable(contactApi.getSearchResults(requestedQuery).subscribe(new RestEventBiConsumer<Contacts, Throwable>() {
            @Override
            public void onSuccess(Contacts contactsWithMetadata) {
                view.showLoading(false);

                List<Contact> items = contactsWithMetadata.getContacts();
                if (items.size() == 0) {
                    view.showNoContactsFound();
                    view.clearAllContacts();
                } else {
                    view.clearMessageText();
                    view.showContacts(items);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, "Could not load contacts");
                view.showLoading(false);
                navigationScreenPresenter.onShowError("Could not load contacts");
            }

        }));
    }

}
