/*
 * Stands in for a ProfilePresenter.View and forwards each call to a real view through a separate
 * Gate for each method. Each view method wraps its arguments in a small immutable holder, or
 * passes null for the two methods that take no arguments, and hands it to that method's gate with
 * perform. sendData opens all fourteen gates, each with an action that unpacks the holder and
 * calls the same-named method on the decorated view; stopData closes them all. What happens to
 * calls made while a gate is closed is decided by Gate.
 */
package com.dorrora.android.ui.screens.profile;

import com.dorrora.android.annotation.internal.gate.Gate;
import com.dorrora.android.mvp.GatedView;

public class GatedProfileView extends GatedView<ProfilePresenter.View> implements ProfilePresenter.View {

  /**
   * There is one gate per view method, typed by the holder class that carries its arguments.
   * doLogout and showLicenceExpired use Void because they have no arguments.
   */
  private final Gate<ShowFirstName> showFirstName = new Gate<>();
  private final Gate<ShowLastName> showLastName = new Gate<>();
  private final Gate<ShowName> showName = new Gate<>();
  private final Gate<ShowCompany> showCompany = new Gate<>();
  private final Gate<ShowEmail> showEmail = new Gate<>();
  private final Gate<ShowPhone> showPhone = new Gate<>();
  private final Gate<ShowVersion> showVersion = new Gate<>();
  private final Gate<ShowHelpTipsState> showHelpTipsState = new Gate<>();
  private final Gate<ShowLoading> showLoading = new Gate<>();
  private final Gate<Void> doLogout = new Gate<>();
  private final Gate<ShowIsAdmin> showIsAdmin = new Gate<>();
  private final Gate<LinkedToSFDC> linkedToSFDC = new Gate<>();
  private final Gate<ShowDownloading> showDownloading = new Gate<>();
  private final Gate<Void> showLicenceExpired = new Gate<>();


  @Override
  public void showFirstName(final String firstName) {
    // The string goes into a new ShowFirstName, whose final field keeps it for the action that
    // sendData opens on this gate.
    showFirstName.perform(new ShowFirstName(firstName));
  }

  @Override
  public void showLastName(final String lastName) {
    showLastName.perform(new ShowLastName(lastName));
  }

  @Override
  public void showName(final String name) {
    showName.perform(new ShowName(name));
  }

  @Override
  public void showCompany(final String company) {
    showCompany.perform(new ShowCompany(company));
  }

  @Override
  public void showEmail(final String email) {
    showEmail.perform(new ShowEmail(email));
  }

  @Override
  public void showPhone(final String phone) {
    showPhone.perform(new ShowPhone(phone));
  }

  @Override
  public void showVersion(final String version) {
    showVersion.perform(new ShowVersion(version));
  }

  @Override
  public void showHelpTipsState(final boolean enabled) {
    showHelpTipsState.perform(new ShowHelpTipsState(enabled));
  }

  @Override
  public void showLoading(final boolean loading) {
    showLoading.perform(new ShowLoading(loading));
  }

  @Override
  public void doLogout() {
    // There are no arguments to carry, so null is passed; the Void action opened in sendData
    // ignores it.
    doLogout.perform(null);
  }

  @Override
  public void showIsAdmin(final boolean isAdmin) {
    showIsAdmin.perform(new ShowIsAdmin(isAdmin));
  }

  @Override
  public void linkedToSFDC(final boolean isLinkedToSFDC) {
    linkedToSFDC.perform(new LinkedToSFDC(isLinkedToSFDC));
  }

  @Override
  public void showDownloading(final int currentIndex, final int maxIndex, final boolean downloading) {
    // All three arguments travel in one holder, so the decorated view receives a current index,
    // max index and flag that were passed together, in a single call.
    showDownloading.perform(new ShowDownloading(currentIndex, maxIndex, downloading));
  }

  @Override
  public void showLicenceExpired() {
    showLicenceExpired.perform(null);
  }


  /**
   * Each action captures the decorated argument and calls the same-named method on it with the
   * values unpacked from the holder. Opening follows the order of the field declarations.
   */
  @Override
  public void sendData(final ProfilePresenter.View decorated) {

    showFirstName.open(new Gate.Action<ShowFirstName>() {
      @Override
      public void call(final ShowFirstName showFirstName) {
        decorated.showFirstName(showFirstName.firstName());
      }
    });

    showLastName.open(new Gate.Action<ShowLastName>() {
      @Override
      public void call(final ShowLastName showLastName) {
        decorated.showLastName(showLastName.lastName());
      }
    });

    showName.open(new Gate.Action<ShowName>() {
      @Override
      public void call(final ShowName showName) {
        decorated.showName(showName.name());
      }
    });

    showCompany.open(new Gate.Action<ShowCompany>() {
      @Override
      public void call(final ShowCompany showCompany) {
        decorated.showCompany(showCompany.company());
      }
    });

    showEmail.open(new Gate.Action<ShowEmail>() {
      @Override
      public void call(final ShowEmail showEmail) {
        decorated.showEmail(showEmail.email());
      }
    });

    showPhone.open(new Gate.Action<ShowPhone>() {
      @Override
      public void call(final ShowPhone showPhone) {
        decorated.showPhone(showPhone.phone());
      }
    });

    showVersion.open(new Gate.Action<ShowVersion>() {
      @Override
      public void call(final ShowVersion showVersion) {
        decorated.showVersion(showVersion.version());
      }
    });

    showHelpTipsState.open(new Gate.Action<ShowHelpTipsState>() {
      @Override
      public void call(final ShowHelpTipsState showHelpTipsState) {
        decorated.showHelpTipsState(showHelpTipsState.enabled());
      }
    });

    showLoading.open(new Gate.Action<ShowLoading>() {
      @Override
      public void call(final ShowLoading showLoading) {
        decorated.showLoading(showLoading.loading());
      }
    });

    // Void actions ignore their parameter, so the null passed by doLogout and showLicenceExpired
    // is never read.
    doLogout.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void ignored) {
        decorated.doLogout();
      }
    });

    showIsAdmin.open(new Gate.Action<ShowIsAdmin>() {
      @Override
      public void call(final ShowIsAdmin showIsAdmin) {
        decorated.showIsAdmin(showIsAdmin.isAdmin());
      }
    });

    linkedToSFDC.open(new Gate.Action<LinkedToSFDC>() {
      @Override
      public void call(final LinkedToSFDC linkedToSFDC) {
        decorated.linkedToSFDC(linkedToSFDC.isLinkedToSFDC());
      }
    });

    // Unpacks the three fields in constructor order: currentIndex, maxIndex, then downloading.
    showDownloading.open(new Gate.Action<ShowDownloading>() {
      @Override
      public void call(final ShowDownloading showDownloading) {
        decorated.showDownloading(showDownloading.currentIndex(), showDownloading.maxIndex(), showDownloading.downloading());
      }
    });

    showLicenceExpired.open(new Gate.Action<Void>() {
      @Override
      public void call(final Void ignored) {
        decorated.showLicenceExpired();
      }
    });

  }

  /**
   * Every gate that sendData opens has a close call here. Adding a view method therefore needs a
   * field, a perform, an open and a close.
   */
  @Override
  public void stopData() {
    showFirstName.close();
    showLastName.close();
    showName.close();
    showCompany.close();
    showEmail.close();
    showPhone.close();
    showVersion.close();
    showHelpTipsState.close();
    showLoading.close();
    doLogout.close();
    showIsAdmin.close();
    linkedToSFDC.close();
    showDownloading.close();
    showLicenceExpired.close();

  }

  /**
   * Holder for the showFirstName argument. The holders below follow the same pattern of final
   * fields set once in the constructor and read through package-private accessors.
   */
  private static final class ShowFirstName {

    private final String firstName;

    ShowFirstName(final String firstName) {
      this.firstName = firstName;
    }

    String firstName() {
      return firstName;
    }

  }

  private static final class ShowLastName {

    private final String lastName;

    ShowLastName(final String lastName) {
      this.lastName = lastName;
    }

    String lastName() {
      return lastName;
    }

  }

  private static final class ShowName {

    private final String name;

    ShowName(final String name) {
      this.name = name;
    }

    String name() {
      return name;
    }

  }

  private static final class ShowCompany {

    private final String company;

    ShowCompany(final String company) {
      this.company = company;
    }

    String company() {
      return company;
    }

  }

  /**
   * The string holders accept null and empty strings without checks and pass them on unchanged.
   */
  private static final class ShowEmail {

    private final String email;

    ShowEmail(final String email) {
      this.email = email;
    }

    String email() {
      return email;
    }

  }

  private static final class ShowPhone {

    private final String phone;

    ShowPhone(final String phone) {
      this.phone = phone;
    }

    String phone() {
      return phone;
    }

  }

  private static final class ShowVersion {

    private final String version;

    ShowVersion(final String version) {
      this.version = version;
    }

    String version() {
      return version;
    }

  }

  /**
   * The boolean holders store primitives, so the value passed on is always true or false, never
   * null.
   */
  private static final class ShowHelpTipsState {

    private final boolean enabled;

    ShowHelpTipsState(final boolean enabled) {
      this.enabled = enabled;
    }

    boolean enabled() {
      return enabled;
    }

  }

  private static final class ShowLoading {

    private final boolean loading;

    ShowLoading(final boolean loading) {
      this.loading = loading;
    }

    boolean loading() {
      return loading;
    }

  }

  private static final class ShowIsAdmin {

    private final boolean isAdmin;

    ShowIsAdmin(final boolean isAdmin) {
      this.isAdmin = isAdmin;
    }

    boolean isAdmin() {
      return isAdmin;
    }

  }

  private static final class LinkedToSFDC {

    private final boolean isLinkedToSFDC;

    LinkedToSFDC(final boolean isLinkedToSFDC) {
      this.isLinkedToSFDC = isLinkedToSFDC;
    }

    boolean isLinkedToSFDC() {
      return isLinkedToSFDC;
    }

  }

  /**
   * Holds the three showDownloading arguments. Nothing here compares currentIndex with maxIndex,
   * so any int pair, including a negative one or a current index above the max, passes through
   * unchanged.
   */
  private static final class ShowDownloading {

    private final int currentIndex;

    private final int maxIndex;

    private final boolean downloading;

    ShowDownloading(final int currentIndex, final int maxIndex, final boolean downloading) {
      this.currentIndex = currentIndex;
      this.maxIndex = maxIndex;
      this.downloading = downloading;
    }

    int currentIndex() {
      return currentIndex;
    }

    int maxIndex() {
      return maxIndex;
    }

    boolean downloading() {
      return downloading;
    }

  }

}
