/*
 * Defines the contract between the content detail screen and its presenter. The activity forwards
 * button clicks and tag changes to the presenter methods. The presenter decides which options
 * apply to the current content and drives the nested View through calls such as bind, showMessage
 * and openRecordingScreen.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface ContentDetailScreenPresenter extends Presenter<ContentDetailScreenPresenter.View> {

    void onDownloadClick();

    /**
     * In the implementation this returns the content only after a tag change or an approval
     * submission has updated it; before that it returns null.
     */
    Content getContent();

    /**
     * Fetches content by id and, if the result has a playable URL, hands it to the View to play;
     * nothing is returned.
     */
    void getContent(long id);

    void changeContentTags(List<Tag> tags);

    void activityOverviewBtnClick();

    void setTeamAccessBtnClick();

    void useVideoAsBgBtnClick();

    void useThumbnailAsBgBtnClick();

    void shareBtnClick();
    void onRecordingRequested();

    void onSubmitApprovalButtonClick();

    /**
     * The implementation calls the visibility methods (hideVideoAndImageOptions, hideVideoOptions,
     * showApprovalButton, showShareButton) once, in its constructor, and calls them again after
     * tags change or an approval is submitted.
     */
    interface View extends PresenterView {

        void startDownloadContent(String contentUrl);


        void enableManageTags(boolean isEnable);

        void hideVideoAndImageOptions();

        void hideVideoOptions();

        void showApprovalButton(boolean show);

        void showShareButton(boolean show);

        void openRecordingScreen(Content content, String contentType);

        void openShareViaLinkScreen(Content content);


        void updateTags(Content content);

        void bind(Content content);
        void showMessage(String message);
        void setGsTitle(String contentType);

        void onPlayVideoBtnClick(Content content);
    }
}
