/*
 * Sets the activity's presenter field from a Provider. injectMembers fetches an instance with
 * presenterProvider.get on each call and assigns it through injectPresenter. injectPresenter
 * writes the package-visible field directly and can also be given a presenter obtained elsewhere.
 */
package com.dorrora.android.ui.screens.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginScreenActivity_MembersInjector
        implements MembersInjector<LoginScreenActivity> {
    private final Provider<LoginScreenPresenter> presenterProvider;

    public LoginScreenActivity_MembersInjector(Provider<LoginScreenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginScreenActivity> create(
            Provider<LoginScreenPresenter> presenterProvider) {
        return new LoginScreenActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginScreenActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LoginScreenActivity instance, LoginScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
