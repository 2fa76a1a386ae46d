/*
 * Wraps a NavigationScreenPresenter.View so that every view call goes through its own Gate instead
 * of reaching a real view directly. Each override packs its arguments into a small immutable
 * holder, or passes null when the call has no arguments, and hands it to that call's gate with
 * perform. sendData opens every gate with an action that unpacks the holder and makes the same
 * call on the decorated view. stopData closes every gate again. What happens to calls performed
 * while a gate is closed is decided by Gate itself, not by this class.
 */
package com.dorrora.android.ui.screens.navigation;

import android.view.MenuItem;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.messages.Message;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

public class GatedNavigationScreenView extends GatedView<NavigationScreenPresenter.View>
    implements NavigationScreenPresenter.View {
  /**
   * There is one gate per view method. Adding a method to the view interface means adding a gate
   * here, a perform in its override, an open in sendData and a close in stopData, and keeping all
   * four in step.
   */
  private final Gate<ShowMessage> showMessage = new Gate<>();
  private final Gate<ShowError> showError = new Gate<>();
  private final Gate<DoTabSelected> doTabSelected = new Gate<>();
  private final Gate<EnableSearch> enableSearch = new Gate<>();
  private final Gate<RegisterSearchCallback> registerSearchCallback = new Gate<>();
  private final Gate<RegisterNavSpinnerCallback> registerNavSpinnerCallback = new Gate<>();
  private final Gate<ShowResumeRecording> showResumeRecording = new Gate<>();
  /**
   * Void gates carry no payload: the override performs null and the matching action ignores its
   * argument.
   */
  private final Gate<Void> showNewRecording = new Gate<>();
  private final Gate<SetTitle> setTitle = new Gate<>();
  private final Gate<SetTitleOptions> setTitleOptions = new Gate<>();
  private final Gate<Void> showSelectVideo = new Gate<>();
  private final Gate<Void> showEditingScreen = new Gate<>();
  private final Gate<ShowImporting> showImporting = new Gate<>();
  private final Gate<ShareLink> shareLink = new Gate<>();

  @Override public void showMessage(String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override public void showError(String error) {
    showError.perform(new ShowError(error));
  }

  @Override public void doTabSelected(NavigationTab position) {
    doTabSelected.perform(new DoTabSelected(position));
  }

  @Override public void enableSearch(MenuItem item) {
    enableSearch.perform(new EnableSearch(item));
  }

  @Override public void registerSearchCallback(SearchCallback callback) {
    registerSearchCallback.perform(new RegisterSearchCallback(callback));
  }

  @Override public void registerNavSpinnerCallback(SpinnerCallback callback) {
    registerNavSpinnerCallback.perform(new RegisterNavSpinnerCallback(callback));
  }

  @Override public void showResumeRecording(boolean createVideo) {
    showResumeRecording.perform(new ShowResumeRecording(createVideo));
  }

  @Override public void showNewRecording() {
    showNewRecording.perform(null);
  }

  @Override public void setTitle(String title) {
    setTitle.perform(new SetTitle(title));
  }

  /**
   * startingSelection is stored as selectedIndex and comes back out as the second argument of the
   * delivered call.
   */
  @Override public void setTitleOptions(List<String> list, int startingSelection) {
    setTitleOptions.perform(new SetTitleOptions(list, startingSelection));
  }

  @Override public void showSelectVideo() {
    showSelectVideo.perform(null);
  }

  @Override public void showEditingScreen() {
    showEditingScreen.perform(null);
  }

  @Override public void showImporting(boolean showImporting) {
    // The parameter has the same name as the field, so this is needed to reach the gate; without
    // it showImporting would name the boolean parameter and the line would not compile.
    this.showImporting.perform(new ShowImporting(showImporting));
  }

  @Override public void shareLink(Message m) {
    shareLink.perform(new ShareLink(m));
  }

  /**
   * decorated is final so the anonymous actions below can capture it, and every action calls this
   * same view.
   */
  @Override public void sendData(final NavigationScreenPresenter.View decorated) {
    // Each action only reads the holder's accessors and passes the values to the same-named method
    // on the decorated view, without changing them.
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override public void call(ShowMessage item) {
        decorated.showMessage(item.message());
      }
    });
    showError.open(new Gate.Action<ShowError>() {
      @Override public void call(ShowError item) {
        decorated.showError(item.error());
      }
    });
    doTabSelected.open(new Gate.Action<DoTabSelected>() {
      @Override public void call(DoTabSelected item) {
        decorated.doTabSelected(item.position());
      }
    });
    enableSearch.open(new Gate.Action<EnableSearch>() {
      @Override public void call(EnableSearch item) {
        decorated.enableSearch(item.item());
      }
    });
    registerSearchCallback.open(new Gate.Action<RegisterSearchCallback>() {
      @Override public void call(RegisterSearchCallback item) {
        decorated.registerSearchCallback(item.callback());
      }
    });
    registerNavSpinnerCallback.open(new Gate.Action<RegisterNavSpinnerCallback>() {
      @Override public void call(RegisterNavSpinnerCallback item) {
        decorated.registerNavSpinnerCallback(item.callback());
      }
    });
    showResumeRecording.open(new Gate.Action<ShowResumeRecording>() {
      @Override public void call(ShowResumeRecording item) {
        decorated.showResumeRecording(item.createVideo());
      }
    });
    showNewRecording.open(new Gate.Action<Void>() {
      @Override public void call(Void item) {
        decorated.showNewRecording();
      }
    });
    setTitle.open(new Gate.Action<SetTitle>() {
      @Override public void call(SetTitle item) {
        decorated.setTitle(item.title());
      }
    });
    // Arguments are restored in their original order, options first and then the selected index.
    setTitleOptions.open(new Gate.Action<SetTitleOptions>() {
      @Override public void call(SetTitleOptions item) {
        decorated.setTitleOptions(item.options(), item.selectedIndex());
      }
    });
    showSelectVideo.open(new Gate.Action<Void>() {
      @Override public void call(Void item) {
        decorated.showSelectVideo();
      }
    });
    showEditingScreen.open(new Gate.Action<Void>() {
      @Override public void call(Void item) {
        decorated.showEditingScreen();
      }
    });
    showImporting.open(new Gate.Action<ShowImporting>() {
      @Override public void call(ShowImporting item) {
        decorated.showImporting(item.importing());
      }
    });
    shareLink.open(new Gate.Action<ShareLink>() {
      @Override public void call(ShareLink item) {
        decorated.shareLink(item.message());
      }
    });
  }

  /**
   * Closes each gate that sendData opened, one per view method, in the same order they were
   * opened.
   */
  @Override public void stopData() {
    showMessage.close();
    showError.close();
    doTabSelected.close();
    enableSearch.close();
    registerSearchCallback.close();
    registerNavSpinnerCallback.close();
    showResumeRecording.close();
    showNewRecording.close();
    setTitle.close();
    setTitleOptions.close();
    showSelectVideo.close();
    showEditingScreen.close();
    showImporting.close();
    shareLink.close();
  }

  /**
   * Holders are immutable. Each final field is set once in the constructor and read back through
   * an accessor with the same name, so nothing can reassign a holder's value after it has been
   * performed.
   */
  private final static class ShowMessage {
    private final String message;
    ShowMessage(String message) {
      this.message = message;
    }
    String message() {
      return message;
    }
  }

  private final static class ShowError {
    private final String error;
    ShowError(String error) {
      this.error = error;
    }
    String error() {
      return error;
    }
  }

  private final static class DoTabSelected {
    private final NavigationTab position;
    DoTabSelected(NavigationTab position) {
      this.position = position;
    }
    NavigationTab position() {
      return position;
    }
  }

  private final static class EnableSearch {
    private final MenuItem item;
    EnableSearch(MenuItem item) {
      this.item = item;
    }
    MenuItem item() {
      return item;
    }
  }

  private final static class RegisterSearchCallback {
    private final SearchCallback callback;
    RegisterSearchCallback(SearchCallback callback) {
      this.callback = callback;
    }
    SearchCallback callback() {
      return callback;
    }
  }

  private final static class RegisterNavSpinnerCallback {
    private final SpinnerCallback callback;
    RegisterNavSpinnerCallback(SpinnerCallback callback) {
      this.callback = callback;
    }
    SpinnerCallback callback() {
      return callback;
    }
  }

  private final static class ShowResumeRecording {
    private final boolean createVideo;
    ShowResumeRecording(boolean createVideo) {
      this.createVideo = createVideo;
    }
    boolean createVideo() {
      return createVideo;
    }
  }

  private final static class SetTitle {
    private final String title;
    SetTitle(String title) {
      this.title = title;
    }
    String title() {
      return title;
    }
  }

  /**
   * This is the only holder with two values. It keeps the caller's list reference itself rather
   * than a copy, so later changes to that list are visible to whoever reads options().
   */
  private final static class SetTitleOptions {
    private final List<String> options;
    private final int selectedIndex;
    SetTitleOptions( List<String> options,int selectedIndex) {
      this.options = options;
      this.selectedIndex = selectedIndex;
    }
    List<String> options() {
      return options;
    }
    int selectedIndex() {
      return selectedIndex;
    }
  }

  /**
   * Named importing here, while the view parameter is called showImporting; the boolean passes
   * through unchanged.
   */
  private final static class ShowImporting {
    private final boolean importing;
    ShowImporting(boolean importing) {
      this.importing = importing;
    }
    boolean importing() {
      return importing;
    }
  }

  /**
   * Holds the Message reference given to shareLink, and the action passes that same reference to
   * the decorated view.
   */
  private final static class ShareLink {
    private final Message message;
    ShareLink(Message message) {
      this.message = message;
    }
    Message message() {
      return message;
    }
  }
}
