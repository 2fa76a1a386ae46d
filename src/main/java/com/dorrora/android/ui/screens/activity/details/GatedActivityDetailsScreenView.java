/*
 * Gives the activity-details presenter a View it can call before the real screen is attached: each
 * View method wraps its arguments in a small holder object and passes it to its own Gate through
 * perform. sendData registers on every gate an action that unwraps the holder and calls the
 * same-named method on the decorated view. stopData closes the same gates. The decorated view is
 * reached only through those registered actions, so a View method routed through a gate that
 * sendData never opens never reaches the screen.
 */
package com.dorrora.android.ui.screens.activity.details;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.messages.MessageOfRecipients;
import com.dorrora.android.api.path.messages.Recipient;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Implements the presenter's View itself, so the presenter holds this object, while the concrete
 * view arrives later as the argument of sendData.
 */
public class GatedActivityDetailsScreenView extends GatedView<ActivityDetailsScreenPresenter.View>
        implements ActivityDetailsScreenPresenter.View {
    /**
     * One gate per View method. Its type parameter is the holder class that carries that method's
     * arguments from perform to the action registered in sendData.
     */
    private final Gate<ShowThumbnail> showThumbnail = new Gate<>();
    private final Gate<ShowTitle> showTitle = new Gate<>();
    private final Gate<ShowError> showError = new Gate<>();
    private final Gate<ShowMessage> showMessage = new Gate<>();
    /**
     * Methods without arguments use a Void gate; perform(null) passes the only value Void has, and
     * the action ignores it.
     */
    private final Gate<Void> showNetworkError = new Gate<>();
    private final Gate<ShowLoading> showLoading = new Gate<>();
    private final Gate<ShowMessageRecipients> showMessageRecipients = new Gate<>();
    private final Gate<ShowMessageOfRecipients> showMessageOfRecipients = new Gate<>();
    private final Gate<DoShowActivityList> doShowActivityList = new Gate<>();
    private final Gate<DoPlayVideo> doPlayVideo = new Gate<>();
    private final Gate<ShowLink> showLink = new Gate<>();
    private final Gate<ShowLinkUrl> showLinkUrl = new Gate<>();
    private final Gate<ShowLoadingVideoData> showLoadingVideoData = new Gate<>();
    private final Gate<Void> hidePlayButton = new Gate<>();
    private final Gate<OpenPage> openPage = new Gate<>();

    @Override
    public void showThumbnail(String url) {
        // Wrapping the url in a ShowThumbnail lets one typed gate carry it; the matching action in
        // sendData reads it back with url().
        showThumbnail.perform(new ShowThumbnail(url));
    }

    @Override
    public void showTitle(String title) {
        showTitle.perform(new ShowTitle(title));
    }

    @Override
    public void showError(String error) {
        showError.perform(new ShowError(error));
    }

    @Override
    public void showMessage(String message) {
        showMessage.perform(new ShowMessage(message));
    }

    @Override
    public void showNetworkError() {
        // null is the payload here because the gate is typed Void and showNetworkError has nothing
        // to pass.
        showNetworkError.perform(null);
    }

    @Override
    public void showLoading(boolean loading) {
        showLoading.perform(new ShowLoading(loading));
    }

    @Override
    public void showMessageRecipients(List<Recipient> recipients) {
        // The holder keeps the caller's list reference, so changes the caller makes to that list
        // later are visible when the action runs.
        showMessageRecipients.perform(new ShowMessageRecipients(recipients));
    }

    @Override
    public void showMessageOfRecipients(MessageOfRecipients recipients) {
        showMessageOfRecipients.perform(new ShowMessageOfRecipients(recipients));
    }

    @Override
    public void doShowActivityList(String recipientId) {
        doShowActivityList.perform(new DoShowActivityList(recipientId));
    }

    @Override
    public void doPlayVideo(String videoUrl, String thumbnailUrl) {
        // A gate carries a single value, so both urls travel together in one DoPlayVideo. The
        // action in sendData passes them back in the same order: video first, thumbnail second.
        doPlayVideo.perform(new DoPlayVideo(videoUrl, thumbnailUrl));
    }

    @Override
    public void showLink(boolean isLink) {
        showLink.perform(new ShowLink(isLink));
    }

    @Override
    public void showLinkUrl(String linkUrl) {
        showLinkUrl.perform(new ShowLinkUrl(linkUrl));
    }

    @Override
    public void showLoadingVideoData(boolean loading) {
        showLoadingVideoData.perform(new ShowLoadingVideoData(loading));
    }

    @Override
    public void hidePlayButton() {
        // Same Void pattern as showNetworkError.
        hidePlayButton.perform(null);
    }

    @Override
    public void openPage(String url) {
        openPage.perform(new OpenPage(url));
    }

    /**
     * Opens all fifteen gates, one for each field, and gives each an action that is the inverse of
     * its wrapper method above: it reads the holder's accessor and calls the matching method on
     * decorated. decorated is final so the anonymous actions can capture it.
     */
    @Override
    public void sendData(final ActivityDetailsScreenPresenter.View decorated) {
        showThumbnail.open(new Gate.Action<ShowThumbnail>() {
            @Override
            public void call(ShowThumbnail thumbnail) {
                decorated.showThumbnail(thumbnail.url());
            }
        });
        showTitle.open(new Gate.Action<ShowTitle>() {
            @Override
            public void call(ShowTitle title) {
                decorated.showTitle(title.title());
            }
        });
        showError.open(new Gate.Action<ShowError>() {
            @Override
            public void call(ShowError error) {
                decorated.showError(error.error());
            }
        });
        showMessage.open(new Gate.Action<ShowMessage>() {
            @Override
            public void call(ShowMessage message) {
                decorated.showMessage(message.message());
            }
        });
        showNetworkError.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.showNetworkError();
            }
        });
        showLoading.open(new Gate.Action<ShowLoading>() {
            @Override
            public void call(ShowLoading loading) {
                decorated.showLoading(loading.loading());
            }
        });
        showMessageRecipients.open(new Gate.Action<ShowMessageRecipients>() {
            @Override
            public void call(ShowMessageRecipients recipients) {
                decorated.showMessageRecipients(recipients.recipients());
            }
        });
        showMessageOfRecipients.open(new Gate.Action<ShowMessageOfRecipients>() {
            @Override
            public void call(ShowMessageOfRecipients recipients) {
                decorated.showMessageOfRecipients(recipients.recipients());
            }
        });
        doShowActivityList.open(new Gate.Action<DoShowActivityList>() {
            @Override
            public void call(DoShowActivityList doShowActivityList) {
                decorated.doShowActivityList(doShowActivityList.recipientId());
            }
        });
        doPlayVideo.open(new Gate.Action<DoPlayVideo>() {
            @Override
            public void call(DoPlayVideo doPlayVideo) {
                // The argument order must match the DoPlayVideo constructor; both are Strings, so
                // swapping them would still compile.
                decorated.doPlayVideo(doPlayVideo.videoUrl(), doPlayVideo.thumbnailUrl());
            }
        });
        showLink.open(new Gate.Action<ShowLink>() {
            @Override
            public void call(ShowLink link) {
                decorated.showLink(link.isLink());
            }
        });
        showLinkUrl.open(new Gate.Action<ShowLinkUrl>() {
            @Override
            public void call(ShowLinkUrl url) {
                decorated.showLinkUrl(url.linkUrl());
            }
        });
        showLoadingVideoData.open(new Gate.Action<ShowLoadingVideoData>() {
            @Override
            public void call(ShowLoadingVideoData data) {
                decorated.showLoadingVideoData(data.loading());
            }
        });
        hidePlayButton.open(new Gate.Action<Void>() {
            @Override
            public void call(Void aVoid) {
                decorated.hidePlayButton();
            }
        });
        openPage.open(new Gate.Action<OpenPage>() {
            @Override
            public void call(OpenPage page) {
                decorated.openPage(page.url());
            }
        });
    }

    /**
     * Closes the same fifteen gates that sendData opens. A new View method needs a new gate field,
     * a wrapper, an open in sendData and a close here.
     */
    @Override
    public void stopData() {
        showThumbnail.close();
        showTitle.close();
        showError.close();
        showMessage.close();
        showNetworkError.close();
        showLoading.close();
        showMessageRecipients.close();
        showMessageOfRecipients.close();
        doShowActivityList.close();
        doPlayVideo.close();
        showLink.close();
        showLinkUrl.close();
        showLoadingVideoData.close();
        hidePlayButton.close();
        openPage.close();
    }

    /**
     * Holders for the View methods' arguments follow. Each sets its final fields once in the
     * constructor and exposes them through package-private accessors used only by the actions in
     * sendData.
     */
    private static final class OpenPage {
        private final String url;

        OpenPage(String url) {
            this.url = url;
        }

        String url() {
            return url;
        }
    }

    private static final class ShowLoadingVideoData {
        private final boolean loading;

        ShowLoadingVideoData(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class ShowLinkUrl {
        private final String linkUrl;

        ShowLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        String linkUrl() {
            return linkUrl;
        }
    }

    private static final class ShowLink {
        private final boolean isLink;

        ShowLink(boolean isLink) {
            this.isLink = isLink;
        }

        boolean isLink() {
            return isLink;
        }
    }

    /**
     * The only holder with two values, because doPlayVideo is the only View method here with two
     * parameters.
     */
    private static final class DoPlayVideo {
        private final String videoUrl;
        private final String thumbnailUrl;

        DoPlayVideo(String videoUrl, String thumbnailUrl) {
            this.videoUrl = videoUrl;
            this.thumbnailUrl = thumbnailUrl;
        }

        String videoUrl() {
            return videoUrl;
        }

        String thumbnailUrl() {
            return thumbnailUrl;
        }
    }

    private static final class DoShowActivityList {
        private final String recipientId;

        DoShowActivityList(String recipientId) {
            this.recipientId = recipientId;
        }

        String recipientId() {
            return recipientId;
        }
    }

    private static final class ShowMessageOfRecipients {
        private final MessageOfRecipients recipients;

        ShowMessageOfRecipients(MessageOfRecipients recipients) {
            this.recipients = recipients;
        }

        MessageOfRecipients recipients() {
            return recipients;
        }
    }

    /**
     * Stores the list as passed in, without a copy.
     */
    private static final class ShowMessageRecipients {
        private final List<Recipient> recipients;

        ShowMessageRecipients(List<Recipient> recipients) {
            this.recipients = recipients;
        }

        List<Recipient> recipients() {
            return recipients;
        }
    }

    private static final class ShowLoading {
        private final boolean loading;

        ShowLoading(boolean loading) {
            this.loading = loading;
        }

        boolean loading() {
            return loading;
        }
    }

    private static final class ShowMessage {
        private final String message;

        ShowMessage(String message) {
            this.message = message;
        }

        String message() {
            return message;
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

    private static final class ShowTitle {
        private final String title;

        ShowTitle(String title) {
            this.title = title;
        }

        String title() {
            return title;
        }
    }

    private static final class ShowThumbnail {
        private final String url;

        ShowThumbnail(String url) {
            this.url = url;
        }

        String url() {
            return url;
        }
    }
}
