/*
 * Implements the landing-page screen view by routing every call through a Gate, one per view
 * method. Each call wraps its argument in a small payload object and passes it to that gate's
 * perform. sendData opens all gates with actions that unpack the payload and call the same method
 * on a real view. stopData closes them again. What a gate does with a call made while it is closed
 * is decided by Gate.
 */
package com.dorrora.android.ui.screens.landingpage;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedLandingPageSelectionScreenView
    extends GatedView<LandingPageSelectionScreenPresenter.View>
    implements LandingPageSelectionScreenPresenter.View {
  /**
   * Methods without arguments use Gate<Void> and pass null as the payload.
   */
  private final Gate<ShowError> showError = new Gate<ShowError>();
  private final Gate<ShowMessage> showMessage = new Gate<ShowMessage>();
  private final Gate<Void> showNetworkError = new Gate<Void>();
  private final Gate<SelectLandingPage> selectLandingPage = new Gate<SelectLandingPage>();
  private final Gate<ShowPageLayouts> showPageLayouts = new Gate<ShowPageLayouts>();
  private final Gate<ShowLoading> showLoading = new Gate<ShowLoading>();
  private final Gate<Void> clearAllPageLayouts = new Gate<Void>();
  private final Gate<Void> showSearchInstructions = new Gate<Void>();
  private final Gate<Void> clearMessageText = new Gate<Void>();
  private final Gate<Void> showNoPageLayoutsFound = new Gate<Void>();
  private final Gate<Void> noMorePageLayouts = new Gate<Void>();
  private final Gate<OnPageLayoutSelected> onPageLayoutSelected =
      new Gate<OnPageLayoutSelected>();

  @Override public void showError(String error) {
    // The argument is wrapped so the gate can carry it to the action opened in sendData.
    showError.perform(new ShowError(error));
  }

  @Override public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override public void showNetworkError() {
    // Void gates have no argument to carry, so null is passed.
    showNetworkError.perform(null);
  }

  @Override public void selectLandingPage(PageLayoutFilter pageLayoutFilter) {
    selectLandingPage.perform(new SelectLandingPage(pageLayoutFilter));
  }

  @Override public void showPageLayouts(List<PageLayout> pageLayouts) {
    // The payload holds the caller's list reference, not a copy.
    showPageLayouts.perform(new ShowPageLayouts(pageLayouts));
  }

  @Override public void showLoading(boolean loading) {
    showLoading.perform(new ShowLoading(loading));
  }

  @Override public void clearAllPageLayouts() {
    clearAllPageLayouts.perform(null);
  }

  @Override public void showSearchInstructions() {
    showSearchInstructions.perform(null);
  }

  @Override public void clearMessageText() {
    clearMessageText.perform(null);
  }

  @Override public void showNoPageLayoutsFound() {
    showNoPageLayoutsFound.perform(null);
  }

  @Override public void noMorePageLayouts() {
    noMorePageLayouts.perform(null);
  }

  @Override public void onPageLayoutSelected(PageLayout pageLayout) {
    onPageLayoutSelected.perform(new OnPageLayoutSelected(pageLayout));
  }

  /**
   * Opens all twelve gates, each with an action that forwards to decorated. Adding a method to the
   * View interface needs four matching pieces: a gate, a perform call, an open here and a close in
   * stopData.
   */
  @Override public void sendData(final LandingPageSelectionScreenPresenter.View decorated) {
    showError.open(new Gate.Action<ShowError>() {
      @Override public void call(ShowError data) {
        decorated.showError(data.error());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override public void call(ShowMessage data) {
        decorated.showMessage(data.message());
      }
    });
    showNetworkError.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.showNetworkError();
      }
    });
    selectLandingPage.open(new Gate.Action<SelectLandingPage>() {
      @Override public void call(SelectLandingPage data) {
        decorated.selectLandingPage(data.pageLayoutFilter());
      }
    });
    showPageLayouts.open(new Gate.Action<ShowPageLayouts>() {
      @Override public void call(ShowPageLayouts data) {
        decorated.showPageLayouts(data.pageLayouts());
      }
    });
    showLoading.open(new Gate.Action<ShowLoading>() {
      @Override public void call(ShowLoading data) {
        decorated.showLoading(data.loading());
      }
    });
    clearAllPageLayouts.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.clearAllPageLayouts();
      }
    });
    showSearchInstructions.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.showSearchInstructions();
      }
    });
    clearMessageText.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.clearMessageText();
      }
    });
    showNoPageLayoutsFound.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.showNoPageLayoutsFound();
      }
    });
    noMorePageLayouts.open(new Gate.Action<Void>() {
      @Override public void call(Void data) {
        decorated.noMorePageLayouts();
      }
    });
    onPageLayoutSelected.open(new Gate.Action<OnPageLayoutSelected>() {
      @Override public void call(OnPageLayoutSelected data) {
        decorated.onPageLayoutSelected(data.pageLayout());
      }
    });
  }

  /**
   * Closes the same twelve gates that sendData opens. Any gate left out here would keep forwarding
   * to the old decorated view.
   */
  @Override public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
    selectLandingPage.close();
    showPageLayouts.close();
    showLoading.close();
    clearAllPageLayouts.close();
    showSearchInstructions.close();
    clearMessageText.close();
    showNoPageLayoutsFound.close();
    noMorePageLayouts.close();
    onPageLayoutSelected.close();
  }

  /**
   * Immutable payload holders, one per view method that takes an argument. Each carries that
   * argument from perform to the gate's action.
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

  private static final class SelectLandingPage {
    private final PageLayoutFilter pageLayoutFilter;

    SelectLandingPage(PageLayoutFilter pageLayoutFilter) {
      this.pageLayoutFilter = pageLayoutFilter;
    }

    PageLayoutFilter pageLayoutFilter() {
      return pageLayoutFilter;
    }
  }

  private static final class ShowPageLayouts {
    private final List<PageLayout> pageLayouts;

    ShowPageLayouts(List<PageLayout> pageLayouts) {
      this.pageLayouts = pageLayouts;
    }

    List<PageLayout> pageLayouts() {
      return pageLayouts;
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

  private static final class OnPageLayoutSelected {
    private final PageLayout pageLayout;

    OnPageLayoutSelected(PageLayout pageLayout) {
      this.pageLayout = pageLayout;
    }

    PageLayout pageLayout() {
      return pageLayout;
    }
  }
}
