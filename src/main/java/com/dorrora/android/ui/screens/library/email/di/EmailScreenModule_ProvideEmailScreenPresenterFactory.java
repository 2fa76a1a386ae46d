/*
 * Builds EmailScreenPresenter from the module and eight dependency providers. get() resolves the
 * providers in a fixed order and hands the values to module.provideEmailScreenPresenter, which
 * adds the module's Video. The factory caches nothing itself; the component wraps it in
 * DoubleCheck, so the presenter and its cached dependencies are built once per component.
 */
package com.dorrora.android.ui.screens.library.email.di;

import com.dorrora.android.api.path.contacts.ContactApi;
import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.email.EmailScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EmailScreenModule_ProvideEmailScreenPresenterFactory implements Factory<EmailScreenPresenter> {
  private final EmailScreenModule module;

  private final Provider<EmailScreenPresenter.View> viewProvider;

  private final Provider<PageLayoutsApi> pageLayoutsApiProvider;

  private final Provider<ContactApi> contactApiProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserApi> userApiProvider;

  /**
   * Providers are stored without checks, so a null one surfaces only on the first get() as a
   * NullPointerException.
   */
  public EmailScreenModule_ProvideEmailScreenPresenterFactory(EmailScreenModule module, Provider<EmailScreenPresenter.View> viewProvider, Provider<PageLayoutsApi> pageLayoutsApiProvider, Provider<ContactApi> contactApiProvider, Provider<MessageApi> messageApiProvider, Provider<UserPersistence> userPersistenceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<EventBus> eventBusProvider, Provider<UserApi> userApiProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.pageLayoutsApiProvider = pageLayoutsApiProvider;
    this.contactApiProvider = contactApiProvider;
    this.messageApiProvider = messageApiProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.eventBusProvider = eventBusProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EmailScreenPresenter get() {  
    // Delegates to the static path so the component and other callers share one resolution order.
    return provideInstance(module, viewProvider, pageLayoutsApiProvider, contactApiProvider, messageApiProvider, userPersistenceProvider, networkMonitorProvider, eventBusProvider, userApiProvider);
  }

  public static EmailScreenPresenter provideInstance(EmailScreenModule module,
        Provider<EmailScreenPresenter.View> viewProvider, Provider<PageLayoutsApi> pageLayoutsApiProvider, Provider<ContactApi> contactApiProvider, Provider<MessageApi> messageApiProvider, Provider<UserPersistence> userPersistenceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<EventBus> eventBusProvider, Provider<UserApi> userApiProvider) {  
    // Java evaluates arguments left to right, so the order is view, pageLayoutsApi, contactApi,
    // messageApi, userPersistence, networkMonitor, eventBus, userApi. If contactApi's provider
    // throws, for example because dorroraRestClient() returned null, the view and pageLayoutsApi
    // are already built and cached. The remaining five providers are never asked, and no presenter
    // is made.
    return proxyProvideEmailScreenPresenter(module, viewProvider.get(), pageLayoutsApiProvider.get(), contactApiProvider.get(), messageApiProvider.get(), userPersistenceProvider.get(), networkMonitorProvider.get(), eventBusProvider.get(), userApiProvider.get());
  }

  /**
   * create() and the constructor are equivalent; the component uses create().
   */
  public static EmailScreenModule_ProvideEmailScreenPresenterFactory create(EmailScreenModule module, Provider<EmailScreenPresenter.View> viewProvider, Provider<PageLayoutsApi> pageLayoutsApiProvider, Provider<ContactApi> contactApiProvider, Provider<MessageApi> messageApiProvider, Provider<UserPersistence> userPersistenceProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<EventBus> eventBusProvider, Provider<UserApi> userApiProvider) {  
    return new EmailScreenModule_ProvideEmailScreenPresenterFactory(module, viewProvider, pageLayoutsApiProvider, contactApiProvider, messageApiProvider, userPersistenceProvider, networkMonitorProvider, eventBusProvider, userApiProvider);
  }

  /**
   * Takes resolved values, so no provider is consulted here; a null from the module method becomes
   * a NullPointerException with the message below.
   */
  public static EmailScreenPresenter proxyProvideEmailScreenPresenter(EmailScreenModule instance, EmailScreenPresenter.View view, PageLayoutsApi pageLayoutsApi, ContactApi contactApi, MessageApi messageApi, UserPersistence userPersistence, NetworkMonitor networkMonitor, EventBus eventBus, UserApi userApi) {  
    return Preconditions.checkNotNull(
        instance.provideEmailScreenPresenter(view, pageLayoutsApi, contactApi, messageApi, userPersistence, networkMonitor, eventBus, userApi), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
