/*
 * Implements the screen's view interface by routing every call through a Gate instead of calling a
 * view directly. Each view method wraps its arguments in a small immutable holder and passes it to
 * its own gate. sendData opens every gate with an action that unwraps the holder and calls the
 * same method on the decorated view, and stopData closes all twelve gates. The decorated view is
 * therefore reached only through the actions installed in sendData.
 */
package com.dorrora.android.ui.screens.content.search;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.data.api.dorrora.v2.videos.VideoFilter;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedContentSearchScreenView
    extends GatedView<ContentSearchScreenPresenter.View>
    implements ContentSearchScreenPresenter.View {

  /**
   * There is one gate per method of the view interface, and each one is opened in sendData and
   * closed in stopData.
   */
  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  /**
   * Methods without arguments use Gate<Void> and pass null, since there is nothing to carry.
   */
  private final Gate<Void> showNetworkError = new Gate<>();
  private final Gate<SelectFilter> selectFilter = new Gate<>();
  private final Gate<ShowLoading> showLoading = new Gate<>();
  private final Gate<ShowData> showData = new Gate<>();
  private final Gate<Void> noMoreItems = new Gate<>();
  private final Gate<Void> clearAllItems = new Gate<>();
  private final Gate<Void> showNoItemsFound = new Gate<>();
  private final Gate<Void> clearMessageText = new Gate<>();
  private final Gate<Void> showSearchInstructions = new Gate<>();
  private final Gate<DoItemSelected> doItemSelected = new Gate<>();

  @Override
  public void showError(String error) {
    // Only the text is kept in the holder, and the action reads it back through error().
    showError.perform(new ShowError(error));
  }

  @Override
  public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override
  public void showNetworkError() {
    // null is the only value a Void can take, and the matching action in sendData ignores it.
    showNetworkError.perform(null);
  }

  @Override
  public void selectFilter(VideoFilter videoFilter) {
    selectFilter.perform(new SelectFilter(videoFilter));
  }

  @Override
  public void showLoading(boolean active) {
    showLoading.perform(new ShowLoading(active));
  }

  @Override
  public void showData(List<Content> content) {
    // The holder keeps the list reference itself, not a copy of its items.
    showData.perform(new ShowData(content));
  }

  @Override
  public void noMoreItems() {
    noMoreItems.perform(null);
  }

  @Override
  public void clearAllItems() {
    clearAllItems.perform(null);
  }

  @Override
  public void showNoItemsFound() {
    showNoItemsFound.perform(null);
  }

  @Override
  public void clearMessageText() {
    clearMessageText.perform(null);
  }

  @Override
  public void showSearchInstructions() {
    showSearchInstructions.perform(null);
  }

  @Override
  public void doItemSelected(Content content) {
    doItemSelected.perform(new DoItemSelected(content));
  }

  /**
   * Installs one action per gate, and each action forwards to the matching method of decorated
   * with the argument unpacked from its holder. decorated is final so the anonymous actions can
   * capture it. A new view method needs a gate, a perform call, an open here and a close in
   * stopData.
   */
  @Override
  public void sendData(final ContentSearchScreenPresenter.View decorated) {

    showError.open(new Gate.Action<ShowError>() {
      @Override
      public void call(ShowError data) {
        decorated.showError(data.error());
      }
    });

    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override
      public void call(ShowMessage data) {
        decorated.showMessage(data.message());
      }
    });

    showNetworkError.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
        decorated.showNetworkError();
      }
    });

    selectFilter.open(new Gate.Action<SelectFilter>() {
      @Override
      public void call(SelectFilter data) {
        decorated.selectFilter(data.videoFilter());
      }
    });

    showLoading.open(new Gate.Action<ShowLoading>() {
      @Override
      public void call(ShowLoading data) {
        decorated.showLoading(data.loading());
      }
    });

    showData.open(new Gate.Action<ShowData>() {
      @Override
      public void call(ShowData data) {
        decorated.showData(data.content());
      }
    });

    noMoreItems.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
        decorated.noMoreItems();
      }
    });

    clearAllItems.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
        decorated.clearAllItems();
      }
    });

    showNoItemsFound.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
          decorated.showNoItemsFound();
      }
    });

    clearMessageText.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
        decorated.clearMessageText();
      }
    });

    showSearchInstructions.open(new Gate.Action<Void>() {
      @Override
      public void call(Void data) {
        decorated.showSearchInstructions();
      }
    });

    doItemSelected.open(new Gate.Action<DoItemSelected>() {
      @Override
      public void call(DoItemSelected data) {
          decorated.doItemSelected(data.content());
      }
    });

  }

  /**
   * Closes the same twelve gates that sendData opens, in the same order.
   */
  @Override
  public void stopData() {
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
   * Holders that carry one call's arguments from perform to the action. There is one holder type
   * for each of the six methods that take an argument.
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
   * The active flag from showLoading is stored here and handed back through loading().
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
    private final List<Content> content;
    ShowData(List<Content> content) {
      this.content = content;
    }
    List<Content> content() {
      return content;
    }
  }

  private static final class DoItemSelected {
    private final Content content;
    DoItemSelected(Content content) {
      this.content = content;
    }
    Content content() {
      return content;
    }
  }

}
