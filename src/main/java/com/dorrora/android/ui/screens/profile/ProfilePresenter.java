/*
 * Contract between the profile screen and its presenter. The presenter takes user actions
 * (refresh, logout, help tips), and the nested View receives display calls for each profile field,
 * loading and download progress, licence expiry and logout navigation.
 */
package com.dorrora.android.ui.screens.profile;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface ProfilePresenter extends Presenter<ProfilePresenter.View> {

    void refresh();

    void logout();

    void setHelpTips(boolean enabled);

    interface View extends PresenterView {

        void showFirstName(final String firstName);

        void showLastName(final String lastName);

        void showName(final String fullName);

        void showCompany(final String company);

        void showEmail(final String email);

        void showPhone(final String phone);

        void showVersion(final String version);

        void showLoading(final boolean loading);

        /**
         * downloaded and total are shown as a count, and loading false hides the progress instead.
         */
        void showDownloading(final int downloaded, final int total, final boolean loading);

        void showLicenceExpired();

        void doLogout();

        void showIsAdmin(boolean isAdmin);

        void showHelpTipsState(boolean enabled);

        void linkedToSFDC(boolean sfdcStatus);

    }

}
