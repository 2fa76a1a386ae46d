/*
 * Presenter for the main screen. It fills the menu with the stored user's details when a view
 * attaches, reports the video size limit and the avatar, logs out, and imports a video into a new
 * draft. The user id is read once in the constructor and used for every later file and draft
 * operation.
 */
package com.dorrora.android.ui.screens.main;

import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.dorrora.android.controllers.SessionController;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.files.FileStorage;
import com.dorrora.android.services.mixpanel.MixpanelController;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.services.usersettings.UserSettings;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.Validate;

import timber.log.Timber;

public class MainActivityPresenterImpl extends BasePresenter<MainActivityPresenter.View>
		implements MainActivityPresenter {

	private final MainActivityPresenter.View view;
	private final DraftsDAO draftsDAO;
	private final FileStorage fileStorage;
	private final MixpanelController mixpanelController;
	private final SessionController sessionController;

	private final UserPersistence userPersistence;
	private String userId;

	public MainActivityPresenterImpl(
			@NonNull MainActivityPresenter.View view,
			@NonNull UserSettings userSettings,
			@NonNull DraftsDAO draftsDAO,
			@NonNull FileStorage fileStorage,
			@NonNull UserPersistence userPersistence,
			@NonNull MixpanelController mixpanelController,
			@NonNull SessionController sessionController) {
		// The base presenter takes a GatedView, so the view passed in must be one, or this cast
		// throws ClassCastException.
		super((GatedView) view);

		this.view = Validate.notNull(view);
		this.draftsDAO = Validate.notNull(draftsDAO);
		this.fileStorage = Validate.notNull(fileStorage);
		this.mixpanelController = Validate.notNull(mixpanelController);
		this.sessionController = sessionController;
		this.userPersistence = userPersistence;
		// Read once here, so the user info chain must be non-null at construction, and a later
		// change of user is not seen by this presenter.
		userId = userPersistence.getUserInfo().getUser().getId();
	}

	@Override
	public int getLimitVideoSize() {
		try {
			// A limit of 0 means no limit: 50 returns 50, while 0, or any exception such as a
			// missing user or limits object, returns Integer.MAX_VALUE.
			return userPersistence.getUserInfo().getUser().getLimits().getTrialVideoSizeLimit() != 0 ?
					userPersistence.getUserInfo().getUser().getLimits().getTrialVideoSizeLimit() :
					Integer.MAX_VALUE;
		} catch (Exception e) {
			return Integer.MAX_VALUE;
		}
	}

	@Override public String getAvatarUrl() {
		return userPersistence.getUserInfo().getUser().getAvatarUrl();
	}


	@Override public void attachView(View view) {
		super.attachView(view);

		String name = userPersistence.getUserInfo().getUser().getUserName();
		String email = userPersistence.getUserInfo().getUser().getEmail();
		String avatarUrl = userPersistence.getUserInfo().getUser().getAvatarUrl();

		try {
			// Null fields become empty strings; an exception thrown by the view is printed and
			// swallowed, so attaching still completes.
			this.view.setMenuUserInfo(name == null ? "" : name,
					email == null ? "" : email,
					avatarUrl == null ? "" : avatarUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLogout() {
		// Watermarks are cleared with the user id captured at construction before the session
		// stops; the view is told to log out last.
		fileStorage.clearWatermarksDirectory(userId);
		sessionController.stopSession();
		fileStorage.deleteCache();
		view.logout();
	}

	@Override
	public void importVideo(String videoPath) {
		File file = new File(videoPath);
		long fileSize = FileUtils.sizeOf(file);

		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		// Free space on the data partition in bytes: 4096-byte blocks with 1000 available give
		// 4,096,000, and a file of that size or larger is refused.
		long freeSize = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

		if (fileSize >= freeSize) {
			view.showError("Not enough space to import video");
			return;
		}

		// Created before the Rx chain, so its media id is fixed for the copy and for both cleanup
		// handlers; it reaches addDraft only after a successful copy.
		Draft draft = draftsDAO.createDraft(userId);
		// showImporting(true) runs on the subscribing thread. The copy runs on the IO scheduler,
		// and later steps start on the main thread. Success and failure both turn the indicator
		// off; only success opens the editing screen.
		registerDisposable(Single.fromCallable(Object::new)
				.doOnSubscribe(disposable -> view.showImporting(true))
				.flatMap(o -> importVideo(videoPath, draft)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnError(throwable -> {
							view.showError("Unable to import video");
							Timber.e(throwable);
						}))
				.doOnError(throwable -> fileStorage.deleteMediaFiles(userId, draft.getMediaId()))
				.flatMap(b -> draftsDAO.addDraft(draft))
				.doOnError(throwable -> fileStorage.deleteMediaFiles(userId, draft.getMediaId()))
				.doOnSuccess(aLong -> view.showImporting(false))
				.doOnError(throwable -> view.showImporting(false))
				.doOnSuccess(aLong -> view.showEditingScreen())
				.subscribe(aLong -> { }, throwable -> Timber.e(throwable)));
	}

	private Single<Boolean> importVideo(String videoPath, Draft draft) {
		// Copies the source into the draft's video file; an IOException is delivered as onError,
		// and true is emitted only after the copy completes.
		return Single.create(emitter -> {
			try {
				FileUtils.copyFile(new File(videoPath),
						fileStorage.getVideoFile(userId, draft.getMediaId()));

				emitter.onSuccess(true);
			} catch (IOException e) {
				emitter.onError(e);
			}
		});
	}
}
