/*
 * Stands between the video detail presenter and a real VideoDetailScreenPresenter.View. Every view
 * call is packed into a small immutable holder and passed to its own Gate, and the gates are tied
 * to a concrete view only through sendData and stopData. sendData opens all twelve gates with
 * actions that unpack each holder and call the same method on the decorated view; stopData closes
 * all twelve. Calls with no arguments use Void gates and pass null, since there is nothing to
 * carry. Adding a view method means adding a gate, a holder if it takes arguments, an open action
 * in sendData and a close in stopData.
 */
package com.dorrora.android.ui.screens.library.detail;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.mvp.GatedView;

public class GatedVideoDetailScreenView extends GatedView<VideoDetailScreenPresenter.View>
    implements VideoDetailScreenPresenter.View {
  /**
   * One gate per view method. Each is typed by the holder its method builds, so an action can only
   * receive the data of its own call.
   */
  private final Gate<ShowState> showState = new Gate<>();
  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  /**
   * Void gate: showNetworkError carries no data, so perform is given null and its action ignores
   * the input.
   */
  private final Gate<Void> showNetworkError = new Gate<>();
  private final Gate<ShowThumbnail> showThumbnail = new Gate<>();
  private final Gate<ShowTitle> showTitle = new Gate<>();
  private final Gate<ShowCreatedData> showCreatedData = new Gate<>();
  private final Gate<DoPlayVideo> doPlayVideo = new Gate<>();
  private final Gate<DoShareViaLink> doShareViaLink = new Gate<>();
  private final Gate<ShowLoadingVideoData> showLoadingVideoData = new Gate<>();
  private final Gate<DoEmailVideo> doEmailVideo = new Gate<>();
  private final Gate<Void> hideCreateEmail = new Gate<>();

  /**
   * The holder keeps the string exactly as given, null included; it is unwrapped unchanged by the
   * matching action in sendData.
   */
  @Override
  public void showState(String state) {
    showState.perform(new ShowState(state));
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
    showNetworkError.perform(null);
  }

  @Override
  public void showThumbnail(String url) {
    showThumbnail.perform(new ShowThumbnail(url));
  }

  @Override
  public void showTitle(String title) {
    showTitle.perform(new ShowTitle(title));
  }

  @Override
  public void showCreatedData(String date) {
    showCreatedData.perform(new ShowCreatedData(date));
  }

  /**
   * Both URLs travel together in one holder so the decorated view receives them in a single
   * doPlayVideo call, keeping their order.
   */
  @Override
  public void doPlayVideo(String videoUrl, String thumbnailUrl) {
    doPlayVideo.perform(new DoPlayVideo(videoUrl, thumbnailUrl));
  }

  @Override
  public void doShareViaLink(Video video) {
    doShareViaLink.perform(new DoShareViaLink(video));
  }

  /**
   * The boolean is boxed in its own holder type because Gate is generic and needs an object.
   */
  @Override
  public void showLoadingVideoData(boolean loading) {
    showLoadingVideoData.perform(new ShowLoadingVideoData(loading));
  }

  @Override
  public void doEmailVideo(Video video) {
    doEmailVideo.perform(new DoEmailVideo(video));
  }

  /**
   * Also a Void gate; as with showNetworkError, null is passed and never read.
   */
  @Override
  public void hideCreateEmail() {
    hideCreateEmail.perform(null);
  }

  /**
   * Binds every gate to the given view. Each anonymous action captures decorated and reverses the
   * packing done above: it reads the holder's fields and calls the same-named method with them.
   */
  @Override
  public void sendData(final VideoDetailScreenPresenter.View decorated) {
    showState.open(
        new Gate.Action<ShowState>() {
          @Override
          public void call(ShowState showStateData) {
            decorated.showState(showStateData.state());
          }
        });
    showError.open(
        new Gate.Action<ShowError>() {
          @Override
          public void call(ShowError showErrorData) {
            decorated.showError(showErrorData.error());
          }
        });
    showMessage.open(
        new Gate.Action<ShowMessage>() {
          @Override
          public void call(ShowMessage showMessageData) {
            decorated.showMessage(showMessageData.message());
          }
        });
    // Void actions ignore their input, so the null passed by perform is never dereferenced.
    showNetworkError.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void input) {
            decorated.showNetworkError();
          }
        });
    showThumbnail.open(
        new Gate.Action<ShowThumbnail>() {
          @Override
          public void call(ShowThumbnail showThumbnailData) {
            decorated.showThumbnail(showThumbnailData.url());
          }
        });
    showTitle.open(
        new Gate.Action<ShowTitle>() {
          @Override
          public void call(ShowTitle showTitleData) {
            decorated.showTitle(showTitleData.title());
          }
        });
    showCreatedData.open(
        new Gate.Action<ShowCreatedData>() {
          @Override
          public void call(ShowCreatedData showCreatedDataData) {
            decorated.showCreatedData(showCreatedDataData.date());
          }
        });
    // Unpacks both fields and passes them as video URL first, thumbnail URL second, matching the
    // order they were stored in.
    doPlayVideo.open(
        new Gate.Action<DoPlayVideo>() {
          @Override
          public void call(DoPlayVideo doPlayVideoData) {
            decorated.doPlayVideo(doPlayVideoData.videoUrl(), doPlayVideoData.thumbnailUrl());
          }
        });
    doShareViaLink.open(
        new Gate.Action<DoShareViaLink>() {
          @Override
          public void call(DoShareViaLink doShareViaLinkData) {
            decorated.doShareViaLink(doShareViaLinkData.video());
          }
        });
    showLoadingVideoData.open(
        new Gate.Action<ShowLoadingVideoData>() {
          @Override
          public void call(ShowLoadingVideoData showLoadingVideoDataData) {
            decorated.showLoadingVideoData(showLoadingVideoDataData.loading());
          }
        });
    doEmailVideo.open(
        new Gate.Action<DoEmailVideo>() {
          @Override
          public void call(DoEmailVideo doEmailVideoData) {
            decorated.doEmailVideo(doEmailVideoData.video());
          }
        });
    hideCreateEmail.open(
        new Gate.Action<Void>() {
          @Override
          public void call(Void input) {
            decorated.hideCreateEmail();
          }
        });
  }

  /**
   * Closes the same twelve gates that sendData opened. A new gate must be added here too, or it
   * would stay bound to the old decorated view.
   */
  @Override
  public void stopData() {
    showState.close();
    showError.close();
    showMessage.close();
    showNetworkError.close();
    showThumbnail.close();
    showTitle.close();
    showCreatedData.close();
    doPlayVideo.close();
    doShareViaLink.close();
    showLoadingVideoData.close();
    doEmailVideo.close();
    hideCreateEmail.close();
  }

  /**
   * Immutable holders, one per argument-carrying method, each holding exactly that method's
   * parameters for the gate to pass to its action.
   */
  private static final class ShowState {
    private final String state;

    ShowState(String state) {
      this.state = state;
    }

    String state() {
      return this.state;
    }
  }

  private static final class ShowError {
    private final String error;

    ShowError(String error) {
      this.error = error;
    }

    String error() {
      return this.error;
    }
  }

  private static final class ShowMessage {
    private final String message;

    ShowMessage(String message) {
      this.message = message;
    }

    String message() {
      return this.message;
    }
  }

  private static final class ShowThumbnail {
    private final String url;

    ShowThumbnail(String url) {
      this.url = url;
    }

    String url() {
      return this.url;
    }
  }

  private static final class ShowTitle {
    private final String title;

    ShowTitle(String title) {
      this.title = title;
    }

    String title() {
      return this.title;
    }
  }

  private static final class ShowCreatedData {
    private final String date;

    ShowCreatedData(String date) {
      this.date = date;
    }

    String date() {
      return this.date;
    }
  }

  /**
   * The only holder with two values; the accessors preserve which string is the video and which
   * the thumbnail.
   */
  private static final class DoPlayVideo {
    private final String videoUrl;

    private final String thumbnailUrl;

    DoPlayVideo(String videoUrl, String thumbnailUrl) {
      this.videoUrl = videoUrl;
      this.thumbnailUrl = thumbnailUrl;
    }

    String videoUrl() {
      return this.videoUrl;
    }

    String thumbnailUrl() {
      return this.thumbnailUrl;
    }
  }

  private static final class DoShareViaLink {
    private final Video video;

    DoShareViaLink(Video video) {
      this.video = video;
    }

    Video video() {
      return this.video;
    }
  }

  /**
   * Holds a primitive boolean, so unlike the string holders it can never carry null.
   */
  private static final class ShowLoadingVideoData {
    private final boolean loading;

    ShowLoadingVideoData(boolean loading) {
      this.loading = loading;
    }

    boolean loading() {
      return this.loading;
    }
  }

  private static final class DoEmailVideo {
    private final Video video;

    DoEmailVideo(Video video) {
      this.video = video;
    }

    Video video() {
      return this.video;
    }
  }
}
