/*
 * Stands between the splash presenter and the real splash screen: each View method wraps its
 * argument, if any, in a small value holder and passes it to perform on its own Gate. sendData
 * opens every gate with an action that unpacks the holder and calls the same method on the given
 * view, and stopData closes all five gates. What happens to a value performed while a gate is
 * closed is up to Gate, so presenter calls reach the real view only through the actions that
 * sendData installs.
 */
package com.dorrora.android.ui.screens.splash;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedSplashScreenView extends GatedView<SplashScreenPresenter.View> implements SplashScreenPresenter.View {

    /**
     * There is one gate per View method; the Void gates carry no data and are performed with null.
     */
    private final Gate<ShowFlippedImage> showFlippedImage = new Gate<>();
    private final Gate<Void> showLoginScreen = new Gate<>();
    private final Gate<Void> showLibraryScreen = new Gate<>();
    private final Gate<ShowVersionNumber> showVersionNumber = new Gate<>();
    private final Gate<Void> showNetworkConnectionMessage = new Gate<>();

    public void showFlippedImage(boolean flipped) {
        showFlippedImage.perform(new ShowFlippedImage(flipped));
    }

    public void showLoginScreen() {
        showLoginScreen.perform(null);
    }

    public void showLibraryScreen() {
        showLibraryScreen.perform(null);
    }

    public void showVersionNumber(String versionNumber) {
        showVersionNumber.perform(new ShowVersionNumber(versionNumber));
    }

    public void showNetworkConnectionMessage() {
        showNetworkConnectionMessage.perform(null);
    }

    /**
     * Each action calls the decorated view with the value unpacked from its holder, so one
     * sendData call connects all five methods to that view.
     */
    public void sendData(final SplashScreenPresenter.View decorated) {
        showFlippedImage.open(new Gate.Action<ShowFlippedImage>() {
            @Override
            public void call(ShowFlippedImage viewParams) {
                decorated.showFlippedImage(viewParams.isFlipped());
            }
        });
        showLoginScreen.open(new Gate.Action<Void>() {
            @Override
            public void call(Void viewParams) {
                decorated.showLoginScreen();
            }
        });
        showLibraryScreen.open(new Gate.Action<Void>() {
            @Override
            public void call(Void viewParams) {
                decorated.showLibraryScreen();
            }
        });
        showVersionNumber.open(new Gate.Action<ShowVersionNumber>() {
            @Override
            public void call(ShowVersionNumber viewParams) {
                decorated.showVersionNumber(viewParams.versionNumber());
            }
        });
        showNetworkConnectionMessage.open(new Gate.Action<Void>() {
            @Override
            public void call(Void viewParams) {
                decorated.showNetworkConnectionMessage();
            }
        });
    }

    /**
     * Closes all five gates, undoing each open made in sendData.
     */
    public void stopData() {
        showFlippedImage.close();
        showLoginScreen.close();
        showLibraryScreen.close();
        showVersionNumber.close();
        showNetworkConnectionMessage.close();
    }

    /**
     * An immutable holder that lets the version string pass through a typed gate.
     */
    private static final class ShowVersionNumber {
        private final String versionNumber;

        ShowVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        String versionNumber() {
            return versionNumber;
        }
    }

    private static final class ShowFlippedImage {
        private final boolean isFlipped;

        ShowFlippedImage(boolean isFlipped) {
            this.isFlipped = isFlipped;
        }

        boolean isFlipped() {
            return isFlipped;
        }
    }
}
