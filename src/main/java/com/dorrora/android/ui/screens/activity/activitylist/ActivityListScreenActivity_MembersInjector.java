/*
 * Puts an ActivityListScreenPresenter into an ActivityListScreenActivity for Dagger. injectMembers
 * takes a fresh value from the provider on each call and assigns it directly to the activity's
 * package-private presenter field through the static injectPresenter.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityListScreenActivity_MembersInjector
        implements MembersInjector<ActivityListScreenActivity> {

    private final Provider<ActivityListScreenPresenter> presenterProvider;

    public ActivityListScreenActivity_MembersInjector(
            Provider<ActivityListScreenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivityListScreenActivity> create(
            Provider<ActivityListScreenPresenter> presenterProvider) {
        return new ActivityListScreenActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActivityListScreenActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ActivityListScreenActivity instance, ActivityListScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
