/*
 * Sits between the content detail presenter and the real screen view by wrapping each View call in
 * a small value object and handing it to that method's own Gate with perform, instead of touching
 * any UI. sendData attaches a decorated View by opening every gate with an action that unpacks the
 * value object and repeats the call on it, and stopData closes all thirteen gates again. The gates
 * are the only state, so a call reaches the decorated view only through an action installed by
 * sendData; what perform does with a call made while a gate is closed is up to Gate.
 */
package com.dorrora.android.ui.screens.library.contentdetail;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.mvp.GatedView;

public class GatedContentDetailScreenView extends GatedView<ContentDetailScreenPresenter.View> implements ContentDetailScreenPresenter.View {

  /**
   * One gate per View method, typed by the value object that carries that method's arguments, so
   * adding a View method needs a new gate here plus matching lines in sendData and stopData.
   */
  private final Gate<UpdateTags> updateTags = new Gate<>();
  private final Gate<ShowMessage> showMessage = new Gate<>();
  private final Gate<StartDownloadContent> startDownloadContent = new Gate<>();
  private final Gate<SetGsTitle> setGsTitle = new Gate<>();
  /**
   * Void gates serve the methods without arguments; since Void has no instances, their perform
   * calls pass null and their actions ignore the input.
   */
  private final Gate<Void> hideVideoAndImageOptions = new Gate<>();
  private final Gate<Void> hideVideoOptions = new Gate<>();
  private final Gate<OpenRecordingScreen> openRecordingScreen = new Gate<>();
  private final Gate<OpenShareViaLinkScreen> openShareViaLinkScreen = new Gate<>();
  private final Gate<EnableManageTags> enableManageTags = new Gate<>();
  private final Gate<ShowShareButton> showShareButton = new Gate<>();
  private final Gate<ShowApprovalButton> showApprovalButton = new Gate<>();
  private final Gate<Bind> bind = new Gate<>();
  private final Gate<OnPlayVideoBtnClick> onPlayVideoBtnClick = new Gate<>();

  /**
   * Each View method below follows one pattern: wrap the arguments, unchecked so null passes
   * through, into the gate's value object and perform it; nothing here touches a real view.
   */
  @Override public void updateTags(Content content) {
    updateTags.perform(new UpdateTags(content));
  }

  @Override public void showMessage(String msg) {
    showMessage.perform(new ShowMessage(msg));
  }

  @Override public void startDownloadContent(String url) {
    startDownloadContent.perform(new StartDownloadContent(url));
  }

  @Override public void setGsTitle(String gstitle) {
    setGsTitle.perform(new SetGsTitle(gstitle));
  }

  @Override public void hideVideoAndImageOptions() {
    // null is the only value a Gate<Void> can carry.
    hideVideoAndImageOptions.perform(null);
  }

  @Override public void hideVideoOptions() {
    hideVideoOptions.perform(null);
  }

  /**
   * Both arguments travel together in one OpenRecordingScreen so the action can rebuild the
   * two-argument call in the same order.
   */
  @Override public void openRecordingScreen(Content content, String urlType) {
    openRecordingScreen.perform(new OpenRecordingScreen(content, urlType));
  }

  @Override public void openShareViaLinkScreen(Content video) {
    openShareViaLinkScreen.perform(new OpenShareViaLinkScreen(video));
  }

  /**
   * The flag is stored as EnableManageTags.enabled and read back under that name in sendData.
   */
  @Override public void enableManageTags(boolean value) {
    enableManageTags.perform(new EnableManageTags(value));
  }

  @Override public void showShareButton(boolean isVisible) {
    showShareButton.perform(new ShowShareButton(isVisible));
  }

  @Override public void showApprovalButton(boolean isVisible) {
    showApprovalButton.perform(new ShowApprovalButton(isVisible));
  }

  @Override public void bind(Content content) {
    bind.perform(new Bind(content));
  }

  @Override public void onPlayVideoBtnClick(Content clickedContent) {
    onPlayVideoBtnClick.perform(new OnPlayVideoBtnClick(clickedContent));
  }

  /**
   * Every anonymous action captures decorated, which is why it is final; all thirteen actions
   * forward to this one view.
   */
  @Override public void sendData(final ContentDetailScreenPresenter.View decorated) {
    updateTags.open(new Gate.Action<UpdateTags>() {
      // The parameter shadows the updateTags field, so updateTags.content() reads the value
      // object, not the Gate; every action below shadows its field the same way.
      @Override public void call(UpdateTags updateTags) {
        decorated.updateTags(updateTags.content());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override public void call(ShowMessage showMessage) {
        decorated.showMessage(showMessage.msg());
      }
    });
    startDownloadContent.open(new Gate.Action<StartDownloadContent>() {
      @Override public void call(StartDownloadContent startDownloadContent) {
        decorated.startDownloadContent(startDownloadContent.url());
      }
    });
    setGsTitle.open(new Gate.Action<SetGsTitle>() {
      @Override public void call(SetGsTitle setGsTitle) {
        decorated.setGsTitle(setGsTitle.gstitle());
      }
    });
    hideVideoAndImageOptions.open(new Gate.Action<Void>() {
      // The Void input is null and unused; the action only forwards the call.
      @Override public void call(Void input) {
        decorated.hideVideoAndImageOptions();
      }
    });
    hideVideoOptions.open(new Gate.Action<Void>() {
      @Override public void call(Void input) {
        decorated.hideVideoOptions();
      }
    });
    openRecordingScreen.open(new Gate.Action<OpenRecordingScreen>() {
      @Override public void call(OpenRecordingScreen openRecordingScreen) {
        // Arguments come back out in the order OpenRecordingScreen received them: content first,
        // then urlType.
        decorated.openRecordingScreen(openRecordingScreen.content(), openRecordingScreen.urlType());
      }
    });
    openShareViaLinkScreen.open(new Gate.Action<OpenShareViaLinkScreen>() {
      @Override public void call(OpenShareViaLinkScreen openShareViaLinkScreen) {
        decorated.openShareViaLinkScreen(openShareViaLinkScreen.video());
      }
    });
    enableManageTags.open(new Gate.Action<EnableManageTags>() {
      @Override public void call(EnableManageTags enableManageTags) {
        // enabled() returns the boolean the presenter passed as value to enableManageTags.
        decorated.enableManageTags(enableManageTags.enabled());
      }
    });
    showShareButton.open(new Gate.Action<ShowShareButton>() {
      @Override public void call(ShowShareButton showShareButton) {
        decorated.showShareButton(showShareButton.isVisible());
      }
    });
    showApprovalButton.open(new Gate.Action<ShowApprovalButton>() {
      @Override public void call(ShowApprovalButton showApprovalButton) {
        decorated.showApprovalButton(showApprovalButton.isVisible());
      }
    });
    bind.open(new Gate.Action<Bind>() {
      @Override public void call(Bind bind) {
        decorated.bind(bind.content());
      }
    });
    onPlayVideoBtnClick.open(new Gate.Action<OnPlayVideoBtnClick>() {
      @Override public void call(OnPlayVideoBtnClick onPlayVideoBtnClick) {
        decorated.onPlayVideoBtnClick(onPlayVideoBtnClick.content());
      }
    });
  }

  /**
   * Closes each gate that sendData opened, in the same order; a gate added to the class but left
   * out here is never closed by stopData.
   */
  @Override public void stopData() {
    updateTags.close();
    showMessage.close();
    startDownloadContent.close();
    setGsTitle.close();
    hideVideoAndImageOptions.close();
    hideVideoOptions.close();
    openRecordingScreen.close();
    openShareViaLinkScreen.close();
    enableManageTags.close();
    showShareButton.close();
    showApprovalButton.close();
    bind.close();
    onPlayVideoBtnClick.close();
  }

  /**
   * One final class per View method with arguments, holding them in final fields set by the
   * constructor and read through package-private getters, so the references handed to a gate
   * cannot be reassigned afterwards.
   */
  private static final class UpdateTags {

    private final Content content;

    UpdateTags(Content content) {
      this.content = content;
    }

    Content content() {
      return this.content;
    }
  }

  private static final class ShowMessage {

    private final String msg;

    ShowMessage(String msg) {
      this.msg = msg;
    }

    String msg() {
      return this.msg;
    }
  }

  private static final class StartDownloadContent {

    private final String url;

    StartDownloadContent(String url) {
      this.url = url;
    }

    String url() {
      return this.url;
    }
  }

  private static final class SetGsTitle {

    private final String gstitle;

    SetGsTitle(String gstitle) {
      this.gstitle = gstitle;
    }

    String gstitle() {
      return this.gstitle;
    }
  }

  private static final class OpenRecordingScreen {

    private final Content content;
    private final String urlType;

    OpenRecordingScreen(Content content, String urlType) {
      this.content = content;
      this.urlType = urlType;
    }

    Content content() {
      return this.content;
    }

    String urlType() {
      return this.urlType;
    }
  }

  /**
   * Holds the Content the presenter passed to openShareViaLinkScreen under the name video; the
   * getter keeps that name.
   */
  private static final class OpenShareViaLinkScreen {

    private final Content video;

    OpenShareViaLinkScreen(Content video) {
      this.video = video;
    }

    Content video() {
      return this.video;
    }
  }

  private static final class EnableManageTags {

    private final boolean enabled;

    EnableManageTags(boolean enabled) {
      this.enabled = enabled;
    }

    boolean enabled() {
      return this.enabled;
    }
  }

  private static final class ShowShareButton {

    private final boolean isVisible;

    ShowShareButton(boolean isVisible) {
      this.isVisible = isVisible;
    }

    boolean isVisible() {
      return this.isVisible;
    }
  }

  private static final class ShowApprovalButton {

    private final boolean isVisible;

    ShowApprovalButton(boolean isVisible) {
      this.isVisible = isVisible;
    }

    boolean isVisible() {
      return this.isVisible;
    }
  }

  /**
   * Carries the content given to bind, forwarded unchanged when the bind gate's action runs.
   */
  private static final class Bind {

    private final Content content;

    Bind(Content content) {
      this.content = content;
    }

    Content content() {
      return this.content;
    }
  }

  private static final class OnPlayVideoBtnClick {

    private final Content content;

    OnPlayVideoBtnClick(Content content) {
      this.content = content;
    }

    Content content() {
      return this.content;
    }
  }
}
