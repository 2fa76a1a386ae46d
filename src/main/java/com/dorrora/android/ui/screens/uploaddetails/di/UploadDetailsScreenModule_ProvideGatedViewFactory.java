/*
 * Wraps UploadDetailsScreenModule.provideGatedView as a Factory. Both get and provideInstance end
 * in proxyProvideGatedView, which calls the module method and rejects a null result. The factory
 * caches nothing itself; the component wraps it in DoubleCheck to get a single instance.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadDetailsScreenModule_ProvideGatedViewFactory
    implements Factory<UploadDetailsScreenPresenter.View> {
  private final UploadDetailsScreenModule module;

  public UploadDetailsScreenModule_ProvideGatedViewFactory(UploadDetailsScreenModule module) {
    this.module = module;
  }

  @Override
  public UploadDetailsScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static UploadDetailsScreenPresenter.View provideInstance(UploadDetailsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static UploadDetailsScreenModule_ProvideGatedViewFactory create(
      UploadDetailsScreenModule module) {
    return new UploadDetailsScreenModule_ProvideGatedViewFactory(module);
  }

  public static UploadDetailsScreenPresenter.View proxyProvideGatedView(UploadDetailsScreenModule instance) {
    // A null view throws NullPointerException with this message instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
