/*
 * Stands in for the login screen view while the real one may be absent. Each
 * LoginScreenPresenter.View call is packed into a small immutable argument object and handed to
 * perform on the Gate that belongs to that call. sendData opens every gate with an action that
 * unpacks the argument and replays the call on the given decorated view. stopData closes all six
 * gates again, so a call reaches a view only through an action registered with open. The two calls
 * that take no arguments use Gate<Void> and pass null.
 */
package com.dorrora.android.ui.screens.login;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedLoginScreenView extends GatedView<LoginScreenPresenter.View> implements
        LoginScreenPresenter.View {

    /**
     * There is one gate per view method, and its type parameter is the holder class that method's
     * arguments are packed into.
     */
    private final Gate<ShowLoginPage> showLoginPage = new Gate<>();
    private final Gate<ShowLoadingDialog> showLoadingDialog = new Gate<>();
    private final Gate<ShowLoginError> showLoginError = new Gate<>();
    /**
     * A Void gate carries no data, so perform receives null and the matching action in sendData
     * ignores its argument.
     */
    private final Gate<Void> onLoginSuccessful = new Gate<>();
    private final Gate<ShowDownloading> showDownloading = new Gate<>();
    private final Gate<Void> showLicenceExpired = new Gate<>();

    @Override
    public void showLoginPage(String loginUrl) {
        showLoginPage.perform(new ShowLoginPage(loginUrl));
    }

    @Override
    public void showLoadingDialog(boolean show) {
        showLoadingDialog.perform(new ShowLoadingDialog(show));
    }

    @Override
    public void showLoginError(String message) {
        showLoginError.perform(new ShowLoginError(message));
    }

    @Override
    public void onLoginSuccessful() {
        onLoginSuccessful.perform(null);
    }

    @Override
    public void showDownloading(int index, int max, boolean show) {
        // All three values travel in one object, so the replayed call gets the index, max and show
        // flag of the same call, for example (2, 5, true).
        showDownloading.perform(new ShowDownloading(index, max, show));
    }

    @Override
    public void showLicenceExpired() {
        showLicenceExpired.perform(null);
    }

    @Override
    public void sendData(final LoginScreenPresenter.View decorated) {
        showLoginPage.open(new Gate.Action<ShowLoginPage>() {
            @Override
            public void call(ShowLoginPage arg) {
                decorated.showLoginPage(arg.loginUrl());
            }
        });
        showLoadingDialog.open(new Gate.Action<ShowLoadingDialog>() {
            @Override
            public void call(ShowLoadingDialog arg) {
                decorated.showLoadingDialog(arg.show());
            }
        });
        showLoginError.open(new Gate.Action<ShowLoginError>() {
            @Override
            public void call(ShowLoginError arg) {
                decorated.showLoginError(arg.error());
            }
        });
        onLoginSuccessful.open(new Gate.Action<Void>() {
            @Override
            public void call(Void arg) {
                decorated.onLoginSuccessful();
            }
        });
        showDownloading.open(new Gate.Action<ShowDownloading>() {
            @Override
            public void call(ShowDownloading arg) {
                decorated.showDownloading(arg.currentIndex(), arg.maxIndex(), arg.show());
            }
        });
        showLicenceExpired.open(new Gate.Action<Void>() {
            @Override
            public void call(Void arg) {
                decorated.showLicenceExpired();
            }
        });
    }

    @Override
    public void stopData() {
        // Closes the same six gates that sendData opens, in the same order.
        showLoginPage.close();
        showLoadingDialog.close();
        showLoginError.close();
        onLoginSuccessful.close();
        showDownloading.close();
        showLicenceExpired.close();
    }

    /**
     * Each holder copies its constructor arguments into final fields, and its accessors return
     * them unchanged.
     */
    private static final class ShowLoginPage {

        private final String loginUrl;

        ShowLoginPage(String loginUrl) {
            this.loginUrl = loginUrl;
        }

        String loginUrl() {
            return loginUrl;
        }
    }

    private static final class ShowLoadingDialog {

        private final boolean show;

        ShowLoadingDialog(boolean show) {
            this.show = show;
        }

        boolean show() {
            return show;
        }
    }

    private static final class ShowLoginError {

        private final String error;

        ShowLoginError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowDownloading {

        private final int currentIndex;
        private final int maxIndex;
        private final boolean show;

        ShowDownloading(int currentIndex, int maxIndex, boolean show) {
            this.currentIndex = currentIndex;
            this.maxIndex = maxIndex;
            this.show = show;
        }

        int currentIndex() {
            return currentIndex;
        }

        int maxIndex() {
            return maxIndex;
        }

        boolean show() {
            return show;
        }
    }
}
