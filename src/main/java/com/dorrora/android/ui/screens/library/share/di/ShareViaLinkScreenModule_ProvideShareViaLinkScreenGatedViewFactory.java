/*
 * Wraps the module's provideShareViaLinkScreenGatedView in a Factory with no dependencies. get()
 * goes through provideInstance to the proxy, which calls the module and rejects a null view. Each
 * get() asks the module again; the single view per component comes from the DoubleCheck wrapper.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareViaLinkScreenModule_ProvideShareViaLinkScreenGatedViewFactory
    implements Factory<ShareViaLinkScreenPresenter.View> {
  private final ShareViaLinkScreenModule module;

  public ShareViaLinkScreenModule_ProvideShareViaLinkScreenGatedViewFactory(
      ShareViaLinkScreenModule module) {
    this.module = module;
  }

  @Override
  public ShareViaLinkScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static ShareViaLinkScreenPresenter.View provideInstance(ShareViaLinkScreenModule module) {
    return proxyProvideShareViaLinkScreenGatedView(module);
  }

  public static ShareViaLinkScreenModule_ProvideShareViaLinkScreenGatedViewFactory create(
      ShareViaLinkScreenModule module) {
    return new ShareViaLinkScreenModule_ProvideShareViaLinkScreenGatedViewFactory(module);
  }

  public static ShareViaLinkScreenPresenter.View proxyProvideShareViaLinkScreenGatedView(ShareViaLinkScreenModule instance) {
    // A null view would be passed into the presenter's constructor, so it is stopped here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideShareViaLinkScreenGatedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
