/*
 * Loads one of two paged message feeds, links or emails depending on type, and drives an
 * ActivityListPresenter.View with the results. Page state (page, totalPages, query) and the
 * accumulated messageList are shared by refresh, search and loadActivities. Refresh and search
 * reset to page 1 and clear the list, loadActivities requests the current page, and a successful
 * non-empty response appends it and advances page. Only one list request is kept live, because a
 * new one disposes the previous one. Updates, deletes and RefreshActivitiesEvent posts on the bus
 * all end in refresh, so the list reloads from page 1.
 */
package com.dorrora.android.ui.screens.activity.list;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.features.Features;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.messages.Messages;
import com.dorrora.android.api.path.messages.SortOption;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.events.RefreshActivitiesEvent;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;
import com.dorrora.android.ui.screens.navigation.NavigationTab;

import hugo.weaving.DebugLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import timber.log.Timber;

public class ActivityListPresenterImpl extends BasePresenter<ActivityListPresenter.View> implements ActivityListPresenter {

    private final ActivityListPresenter.View view;

    private final NetworkMonitor networkMonitor;

    private final NavigationScreenPresenter navigationScreenPresenter;

    private final MessageApi messageApi;

    private final EventBus eventBus;

    /**
     * Next page to request, counted from 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;

    /**
     * Page count from the last response; it starts at 1 so the first request passes the check in
     * loadActivities.
     */
    private int totalPages = 1;

    /**
     * Search text sent with every list request; null until search is called, and search(null)
     * clears it again.
     */
    private String query;

    /**
     * Chooses the feed; loadActivities switches on it to call getLinks for TYPE_LINKS or getEmails
     * for TYPE_EMAILS.
     */
    private final int type;

    /**
     * Every message received since the last reset, kept so initialise can redisplay them without a
     * network call when a view is attached again.
     */
    private List<Message> messageList = new ArrayList<>();

    /**
     * Read once at construction, so feature changes after that are not seen by this presenter.
     */
    private Features features;

    /**
     * The list request in flight, kept so a newer request can dispose it before its result
     * arrives.
     */
    private Disposable disposable;

    public ActivityListPresenterImpl(@NonNull final ActivityListPresenter.View view,
                                     @NonNull final NetworkMonitor networkMonitor,
                                     @NonNull final NavigationScreenPresenter navigationScreenPresenter,
                                     @NonNull final MessageApi messageApi,
                                     @NonNull final EventBus eventBus,
                                     final UserPersistence userPersistence,
                                     final int type) {
        // The cast runs before the null checks below, so the view must also implement GatedView.
        super((GatedView) view);

        this.view = Validate.notNull(view);
        this.networkMonitor = Validate.notNull(networkMonitor);
        this.navigationScreenPresenter = Validate.notNull(navigationScreenPresenter);
        this.messageApi = Validate.notNull(messageApi);
        this.eventBus = Validate.notNull(eventBus);
        this.type = type;
        this.features = userPersistence.getFeatures();
        // Registered here and unregistered in destroy, so the instance receives
        // RefreshActivitiesEvent for its whole life.
        eventBus.register(this);

    }

    @Override
    public void destroy() {
        super.destroy();
        eventBus.unregister(this);
    }

    @Override
    public void initialise() {
        // Check if emails is enabled
        if(type == TYPE_EMAILS && !features.isEmails()) {
            view.setMessage("Your admin has disabled email for your organization");
            return;
        }

        // An empty list means nothing has been loaded yet, or the last load was empty, so a full
        // load starts instead of a redisplay.
        if(messageList.size() == 0) {
            refresh();
        } else {
            // A redisplay replaces what the list still shows.
            view.clearAllActivities();
            view.showActivities(messageList);
        }
    }

    @Override
    public void refresh() {
        // Check if emails is enabled
        if(type == TYPE_EMAILS && !features.isEmails()) {
            view.showLoading(false);
            return;
        }

        // When offline, the current list is left in place and only an error is reported.
        if (networkMonitor.isDeviceOnline()) {
            messageList.clear();
            view.clearAllActivities();
            // Example: after three pages with totalPages 3, page is 4; resetting it to 1 lets
            // loadActivities pass its check, while totalPages keeps 3 until the response updates
            // it.
            page = 1;
            loadActivities();
        } else {
            view.showLoading(false);
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void search(String query) {
        // Unlike refresh, this skips the network and email-feature checks; the query stays in
        // effect for every later page and refresh until replaced.
        this.query = query;
        messageList.clear();
        view.clearAllActivities();
        page = 1;
        loadActivities();
    }

    @Override
    public void loadActivities() {
        // Example: with totalPages 3 and pages 1 to 3 loaded, page is 4, so the view is told there
        // is nothing more and no request is sent.
        if (page > totalPages) {
            view.noMoreActivities();
            return;
        }
        view.showLoading(true);
        view.clearMessageText();
        // Disposing the older request drops its result, so a late response from a previous query
        // or page cannot append to the list.
        if (disposable != null) {
            disposable.dispose();
        }
        switch (type) {
            case TYPE_LINKS:
                disposable = getLinks();
                break;
            case TYPE_EMAILS:
                disposable = getEmails();
                break;
        }
        registerDisposable(disposable);

    }

    /**
     * Links are sorted by creation time; page and query are read when the request is built, not
     * when it completes.
     */
    private Disposable getLinks() {
        return messageApi
                .getLinks(page, SortOption.CREATED_AT.getSortOption(), query)
                .subscribe(new RestEventBiConsumer<Messages, Throwable>() {
                    @Override
                    public void onSuccess(Messages messages) {
                        showMessages(messages);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    /**
     * Emails are sorted by sent date and pass the extra "emails" argument; apart from that this
     * matches getLinks.
     */
    private Disposable getEmails() {
        return messageApi
                .getEmails(page, SortOption.SENT_DATE.getSortOption(), "emails", query)
                .subscribe(new RestEventBiConsumer<Messages, Throwable>() {
                    @Override
                    public void onSuccess(Messages messages) {
                        showMessages(messages);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }


    /**
     * Both feeds end here. totalPages is updated first, so the next loadActivities check uses the
     * count from the server.
     */
    private void showMessages(Messages messages) {
        view.showLoading(false);
        totalPages = messages.getMeta().getTotalPages();
        // This local shadows the field: only the new page goes to the view, while the field keeps
        // the running total.
        List<Message> messageList = messages.getMessages();
        // An empty page shows the empty notice and empties the view, and page is not advanced.
        if (messageList.size() == 0) {
            view.showNoActivitiesFound();
            view.clearAllActivities();
        } else {
            this.messageList.addAll(messageList);
            view.clearMessageText();
            view.showActivities(messageList);
            // Page advances only on success, so after an error the next load asks for the same
            // page again.
            page++;
        }
    }

    /**
     * An error leaves page, totalPages and the list as they were.
     */
    private void showError(Throwable throwable) {
        Timber.e(throwable, "Could not get activity items");
        view.showLoading(false);
        navigationScreenPresenter.onShowError("Could not get activity items");
    }

    @Override
    public void loadActivityDetails(Message message) {
        view.doLoadActivityDetails(message);
    }

    @Override
    public void changeNotifications(Message message) {
        // The whole message is sent; on success the list reloads from page 1 to show the change.
        if (networkMonitor.isDeviceOnline()) {
            registerDisposable(messageApi
                    .updateMessage(message.getId(), message)
                    .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
                        @Override
                        public void onSuccess(Response<Void> voidResponse) {
                            refresh();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            navigationScreenPresenter.onShowError("Error updating message");
                        }
                    })
            );
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void deleteMessage(String messageId) {
        // On success the list reloads from page 1, so the deleted message drops out of the view.
        if (networkMonitor.isDeviceOnline()) {
            registerDisposable(messageApi
                    .deleteMessage(messageId)
                    .subscribe(new RestEventBiConsumer<Response<Void>, Throwable>() {
                        @Override
                        public void onSuccess(Response<Void> voidResponse) {
                            refresh();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            navigationScreenPresenter.onShowError("Error deleting message");
                        }
                    })
            );
        } else {
            navigationScreenPresenter.onShowError("No internet connection");
        }
    }

    @Override
    public void showEmails() {
        // Switches the navigation to the emails tab without a message.
        navigationScreenPresenter.selectTab(NavigationTab.EMAILS, null);
    }

    @Override
    public void showLinks(Message message) {
        // The message, which may be null, is passed along with the switch to the links tab.
        navigationScreenPresenter.selectTab(NavigationTab.LINKS, message);
    }

    /**
     * With the default EventBus thread mode this runs on the thread that posted the event.
     */
    @Subscribe
    @DebugLog
    public void onEvent(RefreshActivitiesEvent event) {
        refresh();
    }
}
