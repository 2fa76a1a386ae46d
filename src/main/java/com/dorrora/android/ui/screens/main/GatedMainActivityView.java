/*
 * Implements MainActivityPresenter.View by routing every call through a Gate instead of a real
 * view. Each of the five view methods packs its arguments into a small immutable holder, or uses
 * null when the call has no arguments, and passes it to its own gate's perform. sendData opens all
 * five gates with actions that unpack the holder and call the same method on the decorated view;
 * stopData closes them again. What a gate does with values performed while it is closed is decided
 * by Gate itself.
 */
package com.dorrora.android.ui.screens.main;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedMainActivityView extends GatedView<MainActivityPresenter.View>
        implements MainActivityPresenter.View {

    /**
     * One gate per view method, so each kind of call is opened, closed and delivered independently
     * of the others.
     */
    private final Gate<SetMenuUserInfo> setMenuUserInfo = new Gate<>();
    private final Gate<Void> logout = new Gate<>();
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowImporting> showImporting = new Gate<>();
    private final Gate<Void> showEditingScreen = new Gate<>();


    @Override public void setMenuUserInfo(String userName, String email, String avatarUrl) {
        setMenuUserInfo.perform(new SetMenuUserInfo(userName, email, avatarUrl));
    }

    @Override public void logout() {
        // Void gates carry no payload, so null is passed and the action ignores it.
        logout.perform(null);
    }

    @Override public void showError(String message) {
        showError.perform(new ShowError(message));
    }

    @Override public void showImporting(boolean show) {
        showImporting.perform(new ShowImporting(show));
    }

    @Override public void showEditingScreen() {
        showEditingScreen.perform(null);
    }

    /**
     * Each action unpacks its holder and forwards the values unchanged to the matching method of
     * decorated, which the actions keep a reference to.
     */
    @Override public void sendData(final MainActivityPresenter.View decorated) {

        setMenuUserInfo.open(new Gate.Action<SetMenuUserInfo>() {
            @Override
            public void call(SetMenuUserInfo setMenuUserInfo) {
                decorated.setMenuUserInfo(setMenuUserInfo.username(), setMenuUserInfo.email(),
                        setMenuUserInfo.avatar());
            }
        });

        logout.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.logout();
            }
        });

        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError showError) {
                decorated.showError(showError.error());
            }
        });

        showImporting.open(new Gate.Action<ShowImporting>() {
            @Override
            public void call(ShowImporting showImporting) {
                decorated.showImporting(showImporting.importing());
            }
        });
        showEditingScreen.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.showEditingScreen();
            }
        });
    }

    /**
     * Closes all five gates, in the order sendData opened them.
     */
    @Override public void stopData() {
        setMenuUserInfo.close();
        logout.close();
        showError.close();
        showImporting.close();
        showEditingScreen.close();
    }

    /**
     * Immutable holder for setMenuUserInfo's three arguments; the argument named userName is
     * stored as username and read back through username().
     */
    private static final class SetMenuUserInfo {
        private final String username;
        private final String email;
        private final String avatar;

        SetMenuUserInfo(String username, String email, String avatar) {
            this.username = username;
            this.email = email;
            this.avatar = avatar;
        }

        String username() {
            return username;
        }

        String email() {
            return email;
        }

        String avatar() {
            return avatar;
        }
    }

    private static final class ShowError {
        private final String error;

        ShowError(String error) {
            this.error = error;
        }

        String error() {
            return error;
        }
    }

    private static final class ShowImporting {
        private final boolean importing;

        ShowImporting(boolean importing) {
            this.importing = importing;
        }

        boolean importing() {
            return importing;
        }
    }
}
