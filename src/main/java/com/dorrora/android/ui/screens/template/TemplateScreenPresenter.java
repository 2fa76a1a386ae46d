package com.dorrora.android.ui.screens.template;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

/**
 * The Template Screen presenter
 *
 */
public interface TemplateScreenPresenter extends Presenter<TemplateScreenPresenter.View> {

    /**
     * Wrapper View which exposes only the public methods defined
     * in the Presenter class.
     */
    interface View extends PresenterView {

        /**
         * Called when there is an error.
         */
        void showError(String error);

        /**
         * Called when there is a display message.
         */
        void showMessage(String message);

        /**
         * Called when there is a network error.
         */
        void showNetworkError();
    }
}
