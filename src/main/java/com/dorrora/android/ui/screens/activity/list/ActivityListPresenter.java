/*
 * Defines the contract between a paged list of messages and its screen. The presenter side takes
 * user actions such as refresh, search, paging, update and delete, and pushes results back through
 * the nested View callbacks. TYPE_LINKS and TYPE_EMAILS pick which message feed an implementation
 * loads.
 */
package com.dorrora.android.ui.screens.activity.list;

import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ActivityListPresenter extends Presenter<ActivityListPresenter.View> {

    void initialise();

    void refresh();

    void search(String query);

    void loadActivities();

    void loadActivityDetails(Message message);

    void changeNotifications(Message message);

    void deleteMessage(String messageId);

    void showEmails();

    void showLinks(Message message);

    int TYPE_LINKS = 1;

    int TYPE_EMAILS = 2;

    interface View extends PresenterView {

        void showActivities(List<Message> messages);

        void showNoActivitiesFound();

        void noMoreActivities();

        void showLoading(boolean show);

        void clearAllActivities();

        void clearMessageText();

        void doLoadActivityDetails(Message message);

        void setMessage(String message);

    }
}
