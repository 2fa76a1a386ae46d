/*
 * Records the calls a presenter makes on the email screen's view and forwards them to a real view
 * through one Gate per call. Each view method packs its arguments into a small immutable holder
 * and hands it to its own Gate with perform. Calls without arguments pass null to a Gate of Void
 * instead. sendData opens every gate with an action that unpacks the holder and makes the same
 * call on the supplied view, and stopData closes every gate. Whether a call made while a gate is
 * closed is dropped, kept or delivered later is decided by Gate, not here.
 */
package com.dorrora.android.ui.screens.library.email;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

import java.util.List;

/**
 * Implements the presenter's View contract itself, so a presenter can be given this object in
 * place of a concrete view. There are twenty-one Gate fields, and each one is used in exactly
 * three places: its own method, sendData and stopData.
 */
public class GatedEmailScreenView extends GatedView<EmailScreenPresenter.View> implements EmailScreenPresenter.View {
  /**
   * Each gate is typed by the holder it carries. A new forwarded call needs four things: a gate
   * here, a perform call in its method, an open in sendData and a close in stopData. Without the
   * open in sendData, this class has no path from that call to the decorated view.
   */
  private final Gate<ShowError> showError = new Gate<>();

  private final Gate<ShowMessage> showMessage = new Gate<>();

  /**
   * Gates for calls with no arguments use Void as their payload, so perform is given null and the
   * matching action in sendData ignores its parameter.
   */
  private final Gate<Void> showNetworkError = new Gate<>();

  private final Gate<UpdateDefaultPageLayout> updateDefaultPageLayout = new Gate<>();

  private final Gate<ShowVideoTitle> showVideoTitle = new Gate<>();

  private final Gate<ShowFrom> showFrom = new Gate<>();

  private final Gate<ShowDefaultBody> showDefaultBody = new Gate<>();

  private final Gate<ShowDefaultSubject> showDefaultSubject = new Gate<>();

  private final Gate<Void> showPageScreen = new Gate<>();

  private final Gate<Void> showEmailTemplatePageScreen = new Gate<>();

  private final Gate<Void> hideKeyboard = new Gate<>();

  private final Gate<ShowContacts> showContacts = new Gate<>();

  private final Gate<SetEmailNotificationSwitch> setEmailNotificationSwitch = new Gate<>();

  private final Gate<SetEmailToViewSwitch> setEmailToViewSwitch = new Gate<>();

  private final Gate<SetInternalMessageSwitch> setInternalMessageSwitch = new Gate<>();

  private final Gate<Void> createdEmail = new Gate<>();

  private final Gate<Void> openVideoSelectScreen = new Gate<>();

  private final Gate<Void> showNoWatchVideoLinkError = new Gate<>();

  private final Gate<ModifyBody> modifyBody = new Gate<>();

  private final Gate<Void> showNoThumbnailError = new Gate<>();

  private final Gate<SetGroupSecuritySettings> setGroupSecuritySettings = new Gate<>();

  /**
   * The error string is wrapped without any check, so a null reaches the holder unchanged.
   */
  @Override
  public void showError(final String error) {
    showError.perform(new ShowError(error));
  }

  @Override
  public void showMessage(final String message) {
    showMessage.perform(new ShowMessage(message));
  }

  @Override
  public void showNetworkError() {
    // Null is the only value a Void payload can hold, and the action registered for this gate
    // never reads it.
    showNetworkError.perform(null);
  }

  @Override
  public void updateDefaultPageLayout(final String pageLayoutName) {
    updateDefaultPageLayout.perform(new UpdateDefaultPageLayout(pageLayoutName));
  }

  @Override
  public void showVideoTitle(final String title) {
    showVideoTitle.perform(new ShowVideoTitle(title));
  }

  @Override
  public void showFrom(final String email) {
    showFrom.perform(new ShowFrom(email));
  }

  @Override
  public void showDefaultBody(final String body) {
    showDefaultBody.perform(new ShowDefaultBody(body));
  }

  @Override
  public void showDefaultSubject(final String subject) {
    showDefaultSubject.perform(new ShowDefaultSubject(subject));
  }

  @Override
  public void showPageScreen() {
    showPageScreen.perform(null);
  }

  @Override
  public void showEmailTemplatePageScreen() {
    showEmailTemplatePageScreen.perform(null);
  }

  @Override
  public void hideKeyboard() {
    hideKeyboard.perform(null);
  }

  /**
   * The holder keeps the caller's list reference rather than a copy, so changes made to that list
   * after this call are visible through the holder.
   */
  @Override
  public void showContacts(final List<EmailChip> emailChips) {
    showContacts.perform(new ShowContacts(emailChips));
  }

  @Override
  public void setEmailNotificationSwitch(final boolean emailNotifications) {
    setEmailNotificationSwitch.perform(new SetEmailNotificationSwitch(emailNotifications));
  }

  @Override
  public void setEmailToViewSwitch(final boolean emailToView) {
    setEmailToViewSwitch.perform(new SetEmailToViewSwitch(emailToView));
  }

  @Override
  public void setInternalMessageSwitch(final boolean internalMessage) {
    setInternalMessageSwitch.perform(new SetInternalMessageSwitch(internalMessage));
  }

  @Override
  public void createdEmail() {
    createdEmail.perform(null);
  }

  @Override
  public void openVideoSelectScreen() {
    openVideoSelectScreen.perform(null);
  }

  @Override
  public void showNoWatchVideoLinkError() {
    showNoWatchVideoLinkError.perform(null);
  }

  @Override
  public void modifyBody(final String text) {
    modifyBody.perform(new ModifyBody(text));
  }

  @Override
  public void showNoThumbnailError() {
    showNoThumbnailError.perform(null);
  }

  /**
   * expiredDays is a boxed Integer and is stored without unboxing here, so a null day count passes
   * through this method without an exception. The two flags are copied as primitives.
   */
  @Override
  public void setGroupSecuritySettings(final boolean isPasswordEnabled, final boolean isExpiredEnabled, final Integer expiredDays) {
    setGroupSecuritySettings.perform(new SetGroupSecuritySettings(isPasswordEnabled, isExpiredEnabled, expiredDays));
  }

  /**
   * Registers one action per gate, and each action turns the stored holder back into the original
   * call on decorated. For example, a ShowFrom holding "x" becomes decorated.showFrom("x"). The
   * gates are opened in field order, so if an open call throws, the gates after it in this method
   * are left as they were.
   */
  @Override
  public void sendData(final EmailScreenPresenter.View decorated) {
    showError.open(new Gate.Action<ShowError>() {
      @Override
      public void call(final ShowError showError) {
        decorated.showError(showError.error());
      }
    });
    showMessage.open(new Gate.Action<ShowMessage>() {
      @Override
      public void call(final ShowMessage showMessage) {
        decorated.showMessage(showMessage.message());
      }
    });
    // The Void parameter is ignored, and the call is made with no arguments.
    showNetworkError.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.showNetworkError();
      }
    });
    updateDefaultPageLayout.open(new Gate.Action<UpdateDefaultPageLayout>() {
      @Override
      public void call(final UpdateDefaultPageLayout updateDefaultPageLayout) {
        decorated.updateDefaultPageLayout(updateDefaultPageLayout.pageLayoutName());
      }
    });
    showVideoTitle.open(new Gate.Action<ShowVideoTitle>() {
      @Override
      public void call(final ShowVideoTitle showVideoTitle) {
        decorated.showVideoTitle(showVideoTitle.title());
      }
    });
    showFrom.open(new Gate.Action<ShowFrom>() {
      @Override
      public void call(final ShowFrom showFrom) {
        decorated.showFrom(showFrom.email());
      }
    });
    showDefaultBody.open(new Gate.Action<ShowDefaultBody>() {
      @Override
      public void call(final ShowDefaultBody showDefaultBody) {
        decorated.showDefaultBody(showDefaultBody.body());
      }
    });
    showDefaultSubject.open(new Gate.Action<ShowDefaultSubject>() {
      @Override
      public void call(final ShowDefaultSubject showDefaultSubject) {
        decorated.showDefaultSubject(showDefaultSubject.subject());
      }
    });
    showPageScreen.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.showPageScreen();
      }
    });
    showEmailTemplatePageScreen.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.showEmailTemplatePageScreen();
      }
    });
    hideKeyboard.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.hideKeyboard();
      }
    });
    // Forwards the very list reference stored by showContacts, so decorated receives the same list
    // object the presenter passed in.
    showContacts.open(new Gate.Action<ShowContacts>() {
      @Override
      public void call(final ShowContacts showContacts) {
        decorated.showContacts(showContacts.emailChips());
      }
    });
    setEmailNotificationSwitch.open(new Gate.Action<SetEmailNotificationSwitch>() {
      @Override
      public void call(final SetEmailNotificationSwitch setEmailNotificationSwitch) {
        decorated.setEmailNotificationSwitch(setEmailNotificationSwitch.emailNotifications());
      }
    });
    setEmailToViewSwitch.open(new Gate.Action<SetEmailToViewSwitch>() {
      @Override
      public void call(final SetEmailToViewSwitch setEmailToViewSwitch) {
        decorated.setEmailToViewSwitch(setEmailToViewSwitch.emailToView());
      }
    });
    setInternalMessageSwitch.open(new Gate.Action<SetInternalMessageSwitch>() {
      @Override
      public void call(final SetInternalMessageSwitch setInternalMessageSwitch) {
        decorated.setInternalMessageSwitch(setInternalMessageSwitch.internalMessage());
      }
    });
    createdEmail.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.createdEmail();
      }
    });
    openVideoSelectScreen.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.openVideoSelectScreen();
      }
    });
    showNoWatchVideoLinkError.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.showNoWatchVideoLinkError();
      }
    });
    modifyBody.open(new Gate.Action<ModifyBody>() {
      @Override
      public void call(final ModifyBody modifyBody) {
        decorated.modifyBody(modifyBody.text());
      }
    });
    showNoThumbnailError.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void aVoid) {
        decorated.showNoThumbnailError();
      }
    });
    // Unpacks all three values in constructor order. The Integer is handed on boxed, so a null
    // expiredDays is not unboxed at this point.
    setGroupSecuritySettings.open(new Gate.Action<SetGroupSecuritySettings>() {
      @Override
      public void call(final SetGroupSecuritySettings setGroupSecuritySettings) {
        decorated.setGroupSecuritySettings(setGroupSecuritySettings.isPasswordEnabled(), setGroupSecuritySettings.isExpiredEnabled(), setGroupSecuritySettings.expiredDays());
      }
    });
  }

  /**
   * Closes each of the twenty-one gates that sendData opens, in the same field order, so every
   * gate is paired with one open and one close. What happens to calls made after this is decided
   * by Gate.
   */
  @Override
  public void stopData() {
    showError.close();
    showMessage.close();
    showNetworkError.close();
    updateDefaultPageLayout.close();
    showVideoTitle.close();
    showFrom.close();
    showDefaultBody.close();
    showDefaultSubject.close();
    showPageScreen.close();
    showEmailTemplatePageScreen.close();
    hideKeyboard.close();
    showContacts.close();
    setEmailNotificationSwitch.close();
    setEmailToViewSwitch.close();
    setInternalMessageSwitch.close();
    createdEmail.close();
    openVideoSelectScreen.close();
    showNoWatchVideoLinkError.close();
    modifyBody.close();
    showNoThumbnailError.close();
    setGroupSecuritySettings.close();
  }

  /**
   * Immutable carrier that lets the three security arguments travel through one Gate as a single
   * payload. The action in sendData reads them back in the same order the constructor takes them.
   */
  private static final class SetGroupSecuritySettings {
    private final boolean isPasswordEnabled;

    private final boolean isExpiredEnabled;

    /**
     * Boxed so it can hold null. It is stored as given without range checks, so a zero or negative
     * day count is kept as is.
     */
    private final Integer expiredDays;

    SetGroupSecuritySettings(final boolean isPasswordEnabled, final boolean isExpiredEnabled,
        final Integer expiredDays) {
      this.isPasswordEnabled = isPasswordEnabled;
      this.isExpiredEnabled = isExpiredEnabled;
      this.expiredDays = expiredDays;
    }

    boolean isPasswordEnabled() {
      return isPasswordEnabled;
    }

    boolean isExpiredEnabled() {
      return isExpiredEnabled;
    }

    Integer expiredDays() {
      return expiredDays;
    }
  }

  /**
   * This holder and the single-value holders after it follow one pattern: a final field set in the
   * constructor, a package-private getter, no validation, and no equals or hashCode.
   */
  private static final class ModifyBody {
    private final String text;

    ModifyBody(final String text) {
      this.text = text;
    }

    String text() {
      return text;
    }
  }

  private static final class SetInternalMessageSwitch {
    private final boolean internalMessage;

    SetInternalMessageSwitch(final boolean internalMessage) {
      this.internalMessage = internalMessage;
    }

    boolean internalMessage() {
      return internalMessage;
    }
  }

  private static final class SetEmailToViewSwitch {
    private final boolean emailToView;

    SetEmailToViewSwitch(final boolean emailToView) {
      this.emailToView = emailToView;
    }

    boolean emailToView() {
      return emailToView;
    }
  }

  private static final class SetEmailNotificationSwitch {
    private final boolean emailNotifications;

    SetEmailNotificationSwitch(final boolean emailNotifications) {
      this.emailNotifications = emailNotifications;
    }

    boolean emailNotifications() {
      return emailNotifications;
    }
  }

  /**
   * Holds the list reference itself with no defensive copy, so the list's contents stay shared
   * with whoever built it.
   */
  private static final class ShowContacts {
    private final List<EmailChip> emailChips;

    ShowContacts(final List<EmailChip> emailChips) {
      this.emailChips = emailChips;
    }

    List<EmailChip> emailChips() {
      return emailChips;
    }
  }

  private static final class ShowDefaultSubject {
    private final String subject;

    ShowDefaultSubject(final String subject) {
      this.subject = subject;
    }

    String subject() {
      return subject;
    }
  }

  private static final class ShowDefaultBody {
    private final String body;

    ShowDefaultBody(final String body) {
      this.body = body;
    }

    String body() {
      return body;
    }
  }

  private static final class ShowFrom {
    private final String email;

    ShowFrom(final String email) {
      this.email = email;
    }

    String email() {
      return email;
    }
  }

  private static final class ShowVideoTitle {
    private final String title;

    ShowVideoTitle(final String title) {
      this.title = title;
    }

    String title() {
      return title;
    }
  }

  /**
   * Carries the layout name for updateDefaultPageLayout, which sendData's action reads back
   * through pageLayoutName.
   */
  private static final class UpdateDefaultPageLayout {
    private final String pageLayoutName;

    UpdateDefaultPageLayout(final String pageLayoutName) {
      this.pageLayoutName = pageLayoutName;
    }

    String pageLayoutName() {
      return pageLayoutName;
    }
  }

  private static final class ShowMessage {
    private final String message;

    ShowMessage(final String message) {
      this.message = message;
    }

    String message() {
      return message;
    }
  }

  /**
   * Carrier for showError. Its error string may be null, since neither this constructor nor
   * showError checks it.
   */
  private static final class ShowError {
    private final String error;

    ShowError(final String error) {
      this.error = error;
    }

    String error() {
      return error;
    }
  }
}
