/*
 * Implements the activity list component by wiring the module's factories to objects taken from
 * AppComponent. A Builder collects the module and AppComponent, refuses to build without both, and
 * passes them to initialize, which creates every provider once. The view, recipient-list API and
 * presenter providers are wrapped in DoubleCheck, so one component instance hands out one of each,
 * while the REST client and network monitor are fetched from AppComponent on demand. inject places
 * the cached presenter into the activity's presenter field.
 */
package com.dorrora.android.ui.screens.activity.activitylist.di;

import com.dorrora.android.api.path.recipientlist.RecipientListApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.di.AppComponent;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenActivity;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenActivity_MembersInjector;
import com.dorrora.android.ui.screens.activity.activitylist.ActivityListScreenPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityListScreenComponent implements ActivityListScreenComponent {
  private DorroraRestClientProvider dorroraRestClientProvider;

  private Provider<RecipientListApi> provideRecipientListApiProvider;

  private NetworkMonitorProvider networkMonitorProvider;

  private Provider<ActivityListScreenPresenter.View> provideGatedViewProvider;

  private Provider<ActivityListScreenPresenter> provideActivityListScreenPresenterProvider;

  private DaggerActivityListScreenComponent(Builder builder) {
   initialize(builder);
  }

  public static Builder builder() {  return new Builder();
  }

  /**
   * Order matters: the view, network monitor and REST client providers must exist before the API
   * and presenter providers that capture them, or those factories would hold null providers.
   */
  private void initialize(final Builder builder) {    this.provideGatedViewProvider = DoubleCheck.provider(ActivityListScreenModule_ProvideGatedViewFactory.create(builder.activityListScreenModule));

    this.networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);

    this.dorroraRestClientProvider = new DorroraRestClientProvider(builder.appComponent);

    // DoubleCheck makes the API get created once per component, even though the REST client
    // provider beneath it does not cache.
    this.provideRecipientListApiProvider = DoubleCheck.provider(ActivityListScreenModule_ProvideRecipientListApiFactory.create(builder.activityListScreenModule, dorroraRestClientProvider));

    // Also double-checked, so repeated inject calls on this component give every activity the same
    // presenter and thus the same recipient id.
    this.provideActivityListScreenPresenterProvider = DoubleCheck.provider(ActivityListScreenModule_ProvideActivityListScreenPresenterFactory.create(builder.activityListScreenModule, provideGatedViewProvider, networkMonitorProvider, provideRecipientListApiProvider));
  }

  @Override
  public void inject(ActivityListScreenActivity activity) {
    injectActivityListScreenActivity(activity);  
  }

  private ActivityListScreenActivity injectActivityListScreenActivity(ActivityListScreenActivity instance) {
    // Only the presenter member is injected; the first get here also triggers building the view
    // and the API.
    ActivityListScreenActivity_MembersInjector.injectPresenter(instance, provideActivityListScreenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityListScreenModule activityListScreenModule;

    private AppComponent appComponent;

    private Builder() {  }

    /**
     * Setters already reject null, so these checks only catch a module or AppComponent that was
     * never set.
     */
    public ActivityListScreenComponent build() {      if (activityListScreenModule == null) {
        throw new IllegalStateException(ActivityListScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityListScreenComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than failing later in build.
     */
    public Builder activityListScreenModule(ActivityListScreenModule activityListScreenModule) {      this.activityListScreenModule = Preconditions.checkNotNull(activityListScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's dorroraRestClient method to a Provider; it stores only the component, so
   * each get calls through again.
   */
  private static class DorroraRestClientProvider implements Provider<RestClient> {
    private final AppComponent appComponent;

    DorroraRestClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from AppComponent raises NullPointerException with this message.
     */
    @Override
    public RestClient get() {      return Preconditions.checkNotNull(
          appComponent.dorroraRestClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the network monitor; because the presenter is cached, it keeps whatever
   * monitor AppComponent returned at first build.
   */
  private static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
    private final AppComponent appComponent;

    NetworkMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkMonitor get() {      return Preconditions.checkNotNull(
          appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
