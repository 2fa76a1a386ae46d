/*
 * Stands in for the screen's View so the presenter can call it whether or not a real view is
 * attached. Each View method packs its arguments into a small holder and passes it to its own Gate
 * via perform. sendData opens all twelve gates with actions that unpack the holder and call the
 * same method on the decorated view, and stopData closes them. What happens to a call made while a
 * gate is closed is up to Gate; this class keeps no other state.
 */
package com.dorrora.android.ui.screens.videos.search;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedVideoSearchScreenView extends GatedView<VideoSearchScreenPresenter.View> implements VideoSearchScreenPresenter.View {

  /**
   * One gate per View method, each typed to the holder it carries; methods without arguments use
   * Void gates.
   */
  private final Gate<ShowError> showError = new Gate<ShowError>();
  private final Gate<ShowMessage> showMessage = new Gate<ShowMessage>();
  private final Gate<Void> showNetworkError = new Gate<Void>();
  private final Gate<SelectFilter> selectFilter = new Gate<SelectFilter>();
  private final Gate<ShowLoading> showLoading = new Gate<ShowLoading>();
  private final Gate<ShowData> showData = new Gate<ShowData>();
  private final Gate<Void> noMoreItems = new Gate<Void>();
  private final Gate<Void> clearAllItems = new Gate<Void>();
  private final Gate<Void> showNoItemsFound = new Gate<Void>();
  private final Gate<Void> clearMessageText = new Gate<Void>();
  private final Gate<Void> showSearchInstructions = new Gate<Void>();
  private final Gate<DoItemSelected> doItemSelected = new Gate<DoItemSelected>();

  @Override public void showError(String error) {
    showError.perform(new ShowError(error));
  }

  @Override public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override public void showNetworkError() {
    // There are no arguments to carry, so null is passed and the matching action ignores it.
    showNetworkError.perform(null);
  }

  @Override public void selectFilter(VideoFilter videoFilter) {
    selectFilter.perform(new SelectFilter(videoFilter));
  }

  @Override public void showLoading(boolean loading) {
    showLoading.perform(new ShowLoading(loading));
  }

  @Override public void showData(List<Video> videos) {
    // The list reference itself travels through the gate, not a copy.
    showData.perform(new ShowData(videos));
  }

  @Override public void noMoreItems() {
    noMoreItems.perform(null);
  }

  @Override public void clearAllItems() {
    clearAllItems.perform(null);
  }

  @Override public void showNoItemsFound() {
    showNoItemsFound.perform(null);
  }

  @Override public void clearMessageText() {
    clearMessageText.perform(null);
  }

  @Override public void showSearchInstructions() {
    showSearchInstructions.perform(null);
  }

  @Override public void doItemSelected(Video video) {
    doItemSelected.perform(new DoItemSelected(video));
  }

  /**
   * Each action unpacks exactly the fields its holder stores and forwards them to decorated,
   * keeping the pairing of method to gate one to one. A View method added later needs its own
   * gate, holder, open call here and close call in stopData.
   */
  @Override public void sendData(final VideoSearchScreenPresenter.View decorated) {
    showError.open(new Gate.Action<ShowError>() {
      public void call(ShowError data) {
        decorated.showError(data.error());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      public void call(ShowMessage data) {
        decorated.showMessage(data.message());
      }
    });
    showNetworkError.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.showNetworkError();
      }
    });
    selectFilter.open(new Gate.Action<SelectFilter>() {
      public void call(SelectFilter data) {
        decorated.selectFilter(data.videoFilter());
      }
    });
    showLoading.open(new Gate.Action<ShowLoading>() {
      public void call(ShowLoading data) {
        decorated.showLoading(data.loading());
      }
    });
    showData.open(new Gate.Action<ShowData>() {
      public void call(ShowData data) {
        decorated.showData(data.videos());
      }
    });
    noMoreItems.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.noMoreItems();
      }
    });
    clearAllItems.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.clearAllItems();
      }
    });
    showNoItemsFound.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.showNoItemsFound();
      }
    });
    clearMessageText.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.clearMessageText();
      }
    });
    showSearchInstructions.open(new Gate.Action<Void>() {
      public void call(Void data) {
        decorated.showSearchInstructions();
      }
    });
    doItemSelected.open(new Gate.Action<DoItemSelected>() {
      public void call(DoItemSelected data) {
        decorated.doItemSelected(data.video());
      }
    });
  }

  /**
   * Closes the same twelve gates that sendData opens, so every gate opened there is also closed
   * here.
   */
  @Override public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
    selectFilter.close();
    showLoading.close();
    showData.close();
    noMoreItems.close();
    clearAllItems.close();
    showNoItemsFound.close();
    clearMessageText.close();
    showSearchInstructions.close();
    doItemSelected.close();
  }

  /**
   * These immutable holders carry one call's arguments from perform to the action opened in
   * sendData.
   */
  private static final class ShowError {

    private final String error;

    ShowError(String error) {
      this.error = error;
    }

    String error() {
      return error;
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

  private static final class SelectFilter {

    private final VideoFilter videoFilter;

    SelectFilter(VideoFilter videoFilter) {
      this.videoFilter = videoFilter;
    }

    VideoFilter videoFilter() {
      return videoFilter;
    }
  }

  /**
   * Both true and false calls go through this gate; the flag is what tells the view to start or
   * stop.
   */
  private static final class ShowLoading {

    private final boolean loading;

    ShowLoading(boolean loading) {
      this.loading = loading;
    }

    boolean loading() {
      return loading;
    }
  }

  private static final class ShowData {

    private final List<Video> videos;

    ShowData(List<Video> videos) {
      this.videos = videos;
    }

    List<Video> videos() {
      return videos;
    }
  }

  /**
   * Carries the chosen video to doItemSelected, which in the activity ends the screen with it.
   */
  private static final class DoItemSelected {

    private final Video video;

    DoItemSelected(Video video) {
      this.video = video;
    }

    Video video() {
      return video;
    }
  }
}
