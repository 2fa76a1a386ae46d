/*
 * Supplies the bindings for one share-via-link screen. It holds the Video passed to its
 * constructor and hands it, along with the injected view, network monitor, persistence, event bus
 * and three REST APIs, to the presenter. The view is produced by GatedView from the view
 * interface. Every provider carries ShareViaLinkScreenScope, so a component keeps one result of
 * each.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.api.path.messages.MessageApi;
import com.dorrora.android.api.path.pagelayouts.PageLayoutsApi;
import com.dorrora.android.api.path.user.UserApi;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.services.userpersistence.UserPersistence;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenPresenter;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ShareViaLinkScreenModule {

  /**
   * The one presenter input not taken from the graph. Because it is fixed per module, one module,
   * and the component built on it, serves a single video.
   */
  private Video video;

  public ShareViaLinkScreenModule(Video video) {
    this.video = video;
  }

  @ShareViaLinkScreenScope
  @Provides
  ShareViaLinkScreenPresenter provideShareViaLinkScreenPresenter(ShareViaLinkScreenPresenter.View view, NetworkMonitor networkMonitor, MessageApi messageApi, PageLayoutsApi pageLayoutsApi, UserPersistence userPersistence, EventBus eventBus, UserApi userApi) {
    // The argument order differs from the method's parameters: video goes in third, from the
    // field.
    return new ShareViaLinkScreenPresenterImpl(view, networkMonitor, video, messageApi, pageLayoutsApi, userPersistence, eventBus, userApi);
  }

  @ShareViaLinkScreenScope
  @Provides
  ShareViaLinkScreenPresenter.View provideShareViaLinkScreenGatedView() {
    // Only the interface class is passed in; no activity reference reaches this binding.
    return GatedView.generateGatedView(ShareViaLinkScreenPresenter.View.class);
  }

  /**
   * Each API is built from the RestClient qualified "dorroraRestClient". Being scoped, create()
   * runs at most once per component for each API type.
   */
  @ShareViaLinkScreenScope
  @Provides
  MessageApi provideMessageApi(@Named("dorroraRestClient") RestClient restClient) {
    return restClient.create(MessageApi.class);
  }

  @ShareViaLinkScreenScope
  @Provides
  PageLayoutsApi providePageLayoutsApi(@Named("dorroraRestClient") RestClient restClient) {
    return restClient.create(PageLayoutsApi.class);
  }

  @ShareViaLinkScreenScope
  @Provides
  UserApi provideUserService(@Named("dorroraRestClient") RestClient restClient) {
    return restClient.create(UserApi.class);
  }
}
