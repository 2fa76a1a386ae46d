/*
 * Contract between the main screen and its presenter: View lists the calls the presenter makes on
 * the screen, and the outer methods are what the screen asks of the presenter.
 */
package com.dorrora.android.ui.screens.main;

import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

public interface MainActivityPresenter extends Presenter<MainActivityPresenter.View> {

	interface View extends PresenterView {
		void setMenuUserInfo(String userName, String email, String avatarUrl);

		void logout();

		void showError(String error);

		void showImporting(boolean show);

		void showEditingScreen();
	}

	int getLimitVideoSize();

	String getAvatarUrl();

	void onLogout();

	void importVideo(String videoPath);
}
