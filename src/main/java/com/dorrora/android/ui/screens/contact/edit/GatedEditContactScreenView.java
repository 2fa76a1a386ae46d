/*
 * Stands between the presenter and the real view. Each View method wraps its argument in a small
 * holder and hands it to that method's own Gate through perform. sendData opens every gate with an
 * action that unwraps the holder and calls the same method on the decorated view. stopData closes
 * all of them. The presenter only ever calls this object, so when calls actually reach the
 * activity is decided by the gates as sendData and stopData open and close them.
 */
package com.dorrora.android.ui.screens.contact.edit;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedEditContactScreenView extends GatedView<EditContactScreenPresenter.View> implements EditContactScreenPresenter.View {
  /**
   * There is one gate per View method, eleven in all. Methods without arguments use Gate<Void> and
   * pass null as the payload.
   */
  private final Gate<Void> showNetworkError = new Gate<Void>();
  /**
   * A gate carries a single typed payload, so methods with one argument get an immutable holder
   * class defined at the bottom of this class.
   */
  private final Gate<GatedEditContactScreenView.ShowError> showError = new Gate<GatedEditContactScreenView.ShowError>();
  private final Gate<GatedEditContactScreenView.ShowFirstName> showFirstName = new Gate<GatedEditContactScreenView.ShowFirstName>();
  private final Gate<GatedEditContactScreenView.ShowLastName> showLastName = new Gate<GatedEditContactScreenView.ShowLastName>();
  private final Gate<GatedEditContactScreenView.ShowCompany> showCompany = new Gate<GatedEditContactScreenView.ShowCompany>();
  private final Gate<GatedEditContactScreenView.ShowPhone> showPhone = new Gate<GatedEditContactScreenView.ShowPhone>();
  private final Gate<GatedEditContactScreenView.ShowEmail> showEmail = new Gate<GatedEditContactScreenView.ShowEmail>();
  private final Gate<Void> doValidateContact = new Gate<Void>();
  private final Gate<Void> showValidationError = new Gate<Void>();
  private final Gate<GatedEditContactScreenView.ShowUpdating> showUpdating = new Gate<GatedEditContactScreenView.ShowUpdating>();
  private final Gate<Void> updateComplete = new Gate<Void>();

  @Override
  public void showNetworkError() {
    // There is no argument to carry, so the payload is null and the matching action ignores it.
    showNetworkError.perform(null);
  }

  @Override
  public void showError(java.lang.String p_error) {
    // The holder keeps the message exactly as given, null included. Nothing is copied or checked
    // here.
    showError.perform(new GatedEditContactScreenView.ShowError(p_error));
  }

  @Override
  public void showFirstName(java.lang.String p_firstName) {
    showFirstName.perform(new GatedEditContactScreenView.ShowFirstName(p_firstName));
  }

  @Override
  public void showLastName(java.lang.String p_lastName) {
    showLastName.perform(new GatedEditContactScreenView.ShowLastName(p_lastName));
  }

  @Override
  public void showCompany(java.lang.String p_company) {
    showCompany.perform(new GatedEditContactScreenView.ShowCompany(p_company));
  }

  @Override
  public void showPhone(java.lang.String p_phone) {
    showPhone.perform(new GatedEditContactScreenView.ShowPhone(p_phone));
  }

  @Override
  public void showEmail(java.lang.String p_email) {
    showEmail.perform(new GatedEditContactScreenView.ShowEmail(p_email));
  }

  @Override
  public void doValidateContact() {
    doValidateContact.perform(null);
  }

  @Override
  public void showValidationError() {
    showValidationError.perform(null);
  }

  @Override
  public void showUpdating(boolean p_active) {
    // The primitive flag is boxed into a holder so it can travel through the generic gate.
    showUpdating.perform(new GatedEditContactScreenView.ShowUpdating(p_active));
  }

  @Override
  public void updateComplete() {
    updateComplete.perform(null);
  }

  /**
   * Opens the gates in declaration order. Each action is tied to the view passed in here, so
   * calling sendData again with another view rebinds all eleven gates to it.
   */
  @Override
  public void sendData(final EditContactScreenPresenter.View decorated) {
    // The action's Void argument is unused and simply forwards the call to the decorated view.
    showNetworkError.open(new Gate.Action<Void>() {
      @Override
      public void call(Void dontCare) {
        decorated.showNetworkError();
      }
    });

    showError.open(new Gate.Action<GatedEditContactScreenView.ShowError>() {
      @Override
      public void call(GatedEditContactScreenView.ShowError p_showError) {
        decorated.showError(p_showError.error());
      }
    });

    showFirstName.open(new Gate.Action<GatedEditContactScreenView.ShowFirstName>() {
      @Override
      public void call(GatedEditContactScreenView.ShowFirstName p_showFirstName) {
        decorated.showFirstName(p_showFirstName.firstName());
      }
    });

    showLastName.open(new Gate.Action<GatedEditContactScreenView.ShowLastName>() {
      @Override
      public void call(GatedEditContactScreenView.ShowLastName p_showLastName) {
        decorated.showLastName(p_showLastName.lastName());
      }
    });

    showCompany.open(new Gate.Action<GatedEditContactScreenView.ShowCompany>() {
      @Override
      public void call(GatedEditContactScreenView.ShowCompany p_showCompany) {
        decorated.showCompany(p_showCompany.company());
      }
    });

    showPhone.open(new Gate.Action<GatedEditContactScreenView.ShowPhone>() {
      @Override
      public void call(GatedEditContactScreenView.ShowPhone p_showPhone) {
        decorated.showPhone(p_showPhone.phone());
      }
    });

    showEmail.open(new Gate.Action<GatedEditContactScreenView.ShowEmail>() {
      @Override
      public void call(GatedEditContactScreenView.ShowEmail p_showEmail) {
        decorated.showEmail(p_showEmail.email());
      }
    });

    doValidateContact.open(new Gate.Action<Void>() {
      @Override
      public void call(Void dontCare) {
        decorated.doValidateContact();
      }
    });

    showValidationError.open(new Gate.Action<Void>() {
      @Override
      public void call(Void dontCare) {
        decorated.showValidationError();
      }
    });

    showUpdating.open(new Gate.Action<GatedEditContactScreenView.ShowUpdating>() {
      @Override
      public void call(GatedEditContactScreenView.ShowUpdating p_showUpdating) {
        decorated.showUpdating(p_showUpdating.updating());
      }
    });

    updateComplete.open(new Gate.Action<Void>() {
      @Override
      public void call(Void dontCare) {
        decorated.updateComplete();
      }
    });
  }

  @Override
  public void stopData() {
    // Closes every gate opened in sendData. Any gate left out of this list would keep forwarding
    // to the old decorated view.
    showNetworkError.close();
    showError.close();
    showFirstName.close();
    showLastName.close();
    showCompany.close();
    showPhone.close();
    showEmail.close();
    doValidateContact.close();
    showValidationError.close();
    showUpdating.close();
    updateComplete.close();
  }

  /**
   * Holds the single argument of showError so it can be passed through the gate unchanged.
   */
  private static final class ShowError {
    private final java.lang.String error;

    ShowError(java.lang.String p_error) {
      this.error = p_error;
    }

    java.lang.String error() {
      return error;
    }
  }

  private static final class ShowFirstName {
    private final java.lang.String firstName;

    ShowFirstName(java.lang.String p_firstName) {
      this.firstName = p_firstName;
    }

    java.lang.String firstName() {
      return firstName;
    }
  }

  private static final class ShowLastName {
    private final java.lang.String lastName;

    ShowLastName(java.lang.String p_lastName) {
      this.lastName = p_lastName;
    }

    java.lang.String lastName() {
      return lastName;
    }
  }

  private static final class ShowCompany {
    private final java.lang.String company;

    ShowCompany(java.lang.String p_company) {
      this.company = p_company;
    }

    java.lang.String company() {
      return company;
    }
  }

  private static final class ShowPhone {
    private final java.lang.String phone;

    ShowPhone(java.lang.String p_phone) {
      this.phone = p_phone;
    }

    java.lang.String phone() {
      return phone;
    }
  }

  private static final class ShowEmail {
    private final java.lang.String email;

    ShowEmail(java.lang.String p_email) {
      this.email = p_email;
    }

    java.lang.String email() {
      return email;
    }
  }

  /**
   * Holds showUpdating's flag: true asks the view to show progress, false asks it to hide it.
   */
  private static final class ShowUpdating {
    private final boolean updating;

    ShowUpdating(boolean p_updating) {
      this.updating = p_updating;
    }

    boolean updating() {
      return updating;
    }
  }
}
