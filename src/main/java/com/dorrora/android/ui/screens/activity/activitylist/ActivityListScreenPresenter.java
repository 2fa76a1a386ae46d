/*
 * Contract between the activity list screen and its presenter: the presenter starts and repeats
 * the load, and the View receives errors, messages, the loading state and the resulting list.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import com.dorrora.android.api.path.recipientlist.ActivityDetail;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ActivityListScreenPresenter extends Presenter<ActivityListScreenPresenter.View> {

    void initialise();

    void refresh();

    interface View extends PresenterView {

        void showError(final String error);

        void showMessage(final String message);

        void showNetworkError();

        void showLoading(final boolean loading);

        void showActivityDetails(final List<ActivityDetail> activityDetails);

    }
}
