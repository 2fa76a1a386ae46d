/*
 * Wraps the module's provideShareViaLinkScreenPresenter in a Factory. It holds the module and
 * seven providers, one per presenter dependency other than the video, which the module supplies
 * itself. get() passes these to provideInstance. provideInstance resolves every provider and hands
 * the values to the proxy. The proxy calls the module and rejects a null presenter. The static
 * create mirrors the constructor. The static methods let callers build a presenter from raw values
 * or from providers without keeping a factory.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareViaLinkScreenModule_ProvideShareViaLinkScreenPresenterFactory
    implements Factory<ShareViaLinkScreenPresenter> {
  /**
   * The module is needed both to call its provider method and because it holds the Video that the
   * presenter receives.
   */
  private final ShareViaLinkScreenModule module;

  private final Provider<ShareViaLinkScreenPresenter.View> viewProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<PageLayoutsApi> pageLayoutsApiProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Only stores the references. No provider is called here, so constructing the factory triggers
   * no API creation or AppComponent lookup.
   */
  public ShareViaLinkScreenModule_ProvideShareViaLinkScreenPresenterFactory(
      ShareViaLinkScreenModule module,
      Provider<ShareViaLinkScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.messageApiProvider = messageApiProvider;
    this.pageLayoutsApiProvider = pageLayoutsApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.eventBusProvider = eventBusProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ShareViaLinkScreenPresenter get() {
    // Nothing is cached here, so every get() builds a new presenter. The single presenter per
    // component comes from the DoubleCheck around this factory.
    return provideInstance(
        module,
        viewProvider,
        networkMonitorProvider,
        messageApiProvider,
        pageLayoutsApiProvider,
        userPersistenceProvider,
        eventBusProvider,
        userApiProvider);
  }

  public static ShareViaLinkScreenPresenter provideInstance(
      ShareViaLinkScreenModule module,
      Provider<ShareViaLinkScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserApi> userApiProvider) {
    // The providers are resolved left to right: view, network monitor, message API, page layouts
    // API, user persistence, event bus, user API. If an AppComponent adapter returns null, its
    // NullPointerException aborts the build before the module method runs.
    return proxyProvideShareViaLinkScreenPresenter(
        module,
        viewProvider.get(),
        networkMonitorProvider.get(),
        messageApiProvider.get(),
        pageLayoutsApiProvider.get(),
        userPersistenceProvider.get(),
        eventBusProvider.get(),
        userApiProvider.get());
  }

  public static ShareViaLinkScreenModule_ProvideShareViaLinkScreenPresenterFactory create(
      ShareViaLinkScreenModule module,
      Provider<ShareViaLinkScreenPresenter.View> viewProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<PageLayoutsApi> pageLayoutsApiProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserApi> userApiProvider) {
    // create() is the entry point used by the component. It passes the providers through
    // unchanged, so a wrapped (scoped) provider stays wrapped.
    return new ShareViaLinkScreenModule_ProvideShareViaLinkScreenPresenterFactory(
        module,
        viewProvider,
        networkMonitorProvider,
        messageApiProvider,
        pageLayoutsApiProvider,
        userPersistenceProvider,
        eventBusProvider,
        userApiProvider);
  }

  /**
   * Takes already-resolved values, so a caller that holds the dependencies directly can build a
   * presenter without providers.
   */
  public static ShareViaLinkScreenPresenter proxyProvideShareViaLinkScreenPresenter(
      ShareViaLinkScreenModule instance,
      ShareViaLinkScreenPresenter.View view,
      NetworkMonitor networkMonitor,
      MessageApi messageApi,
      PageLayoutsApi pageLayoutsApi,
      UserPersistence userPersistence,
      EventBus eventBus,
      UserApi userApi) {
    // A null return from the module becomes a NullPointerException with this message rather than
    // an empty presenter field in the activity.
    return Preconditions.checkNotNull(
        instance.provideShareViaLinkScreenPresenter(
            view,
            networkMonitor,
            messageApi,
            pageLayoutsApi,
            userPersistence,
            eventBus,
            userApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
