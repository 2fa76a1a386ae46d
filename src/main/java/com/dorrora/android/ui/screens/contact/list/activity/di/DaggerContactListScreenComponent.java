/*
 * Assembles the contact list screen's object graph from the app component and the screen module,
 * and injects the presenter into the activity. The Builder requires an app component and supplies
 * a default module. initialize then wires the providers in dependency order and wraps the three
 * module-scoped ones so each is made once per component. Values from the app component are fetched
 * through small adapter providers on each request.
 */
package com.dorrora.android.ui.screens.contact.list.activity.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.usersettings.UserSettings;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.contact.list.activity.ContactListScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactListScreenComponent implements ContactListScreenComponent {
  /**
   * Scoped providers are held in fields so every later get on this component returns the same
   * instance.
   */
  private Provider<ContactListScreenPresenter.View> provideGatedViewProvider;

  private com_dorrora_android_di_AppComponent_networkMonitor networkMonitorProvider;

  private com_dorrora_android_di_AppComponent_userSettings userSettingsProvider;

  private com_dorrora_android_di_AppComponent_dorroraRestClient dorroraRestClientProvider;

  private Provider<ContactApi> provideContactApiProvider;

  private Provider<ContactListScreenPresenter> provideContactListScreenPresenterProvider;

  private DaggerContactListScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and API providers must exist before the presenter factory that takes
   * them. Moving the presenter line first, for example, would pass null providers into it.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, which makes the module's view a single instance per
    // component.
    this.provideGatedViewProvider = DoubleCheck.provider(ContactListScreenModule_ProvideGatedViewFactory.create(builder.contactListScreenModule));
    // These wrap the app component and are not cached here, so each get asks the app component
    // again.
    this.networkMonitorProvider = new com_dorrora_android_di_AppComponent_networkMonitor(builder.appComponent);
    this.userSettingsProvider = new com_dorrora_android_di_AppComponent_userSettings(builder.appComponent);
    this.dorroraRestClientProvider = new com_dorrora_android_di_AppComponent_dorroraRestClient(builder.appComponent);
    this.provideContactApiProvider = DoubleCheck.provider(ContactListScreenModule_ProvideContactApiFactory.create(builder.contactListScreenModule, dorroraRestClientProvider));
    // The presenter receives the same scoped view and API that other users of this component see.
    this.provideContactListScreenPresenterProvider = DoubleCheck.provider(ContactListScreenModule_ProvideContactListScreenPresenterFactory.create(builder.contactListScreenModule, provideGatedViewProvider, networkMonitorProvider, userSettingsProvider, provideContactApiProvider));
  }

  @Override
  public void inject(ContactListScreenActivity contactListScreenActivity) {
    injectContactListScreenActivity(contactListScreenActivity);
  }

  private ContactListScreenActivity injectContactListScreenActivity(ContactListScreenActivity instance) {
    // The first injection creates the presenter; later injections from the same component get the
    // cached one.
    ContactListScreenActivity_MembersInjector.injectPresenter(instance, provideContactListScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactListScreenModule contactListScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module has a no-argument default but the app component does not, so a missing app
     * component fails here with an IllegalStateException rather than later.
     */
    public ContactListScreenComponent build() {
      if (contactListScreenModule == null) {
        this.contactListScreenModule = new ContactListScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactListScreenComponent(this);
    }

    public Builder contactListScreenModule(ContactListScreenModule contactListScreenModule) {
      // Passing null throws at once instead of being treated as unset.
      this.contactListScreenModule = Preconditions.checkNotNull(contactListScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one app component method to a Provider and rejects a null result; the two classes below
   * do the same for user settings and the REST client.
   */
  private static class com_dorrora_android_di_AppComponent_networkMonitor implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_networkMonitor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {
      return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_dorrora_android_di_AppComponent_userSettings implements Provider<UserSettings> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_userSettings(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSettings get() {
      return Preconditions.checkNotNull(appComponent.userSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_dorrora_android_di_AppComponent_dorroraRestClient implements Provider<RestClient> {
    private final AppComponent appComponent;

    com_dorrora_android_di_AppComponent_dorroraRestClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RestClient get() {
      return Preconditions.checkNotNull(appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
