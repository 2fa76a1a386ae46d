/*
 * Factory for the edit screen's View. get delegates through provideInstance to
 * proxyProvideGatedView, which calls the module's provideGatedView. No other providers are needed,
 * because the view comes from the module alone. A null from the module fails checkNotNull with the
 * given message.
 */
package com.dorrora.android.ui.screens.contact.edit.di;

import com.dorrora.android.ui.screens.contact.edit.EditContactScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditContactScreenModule_ProvideGatedViewFactory implements Factory<EditContactScreenPresenter.View> {
  private final EditContactScreenModule module;

  public EditContactScreenModule_ProvideGatedViewFactory(EditContactScreenModule module) {
    this.module = module;
  }

  @Override
  public EditContactScreenPresenter.View get() {
    return provideInstance(module);
  }

  public static EditContactScreenPresenter.View provideInstance(EditContactScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static EditContactScreenModule_ProvideGatedViewFactory create(
      EditContactScreenModule module) {
    return new EditContactScreenModule_ProvideGatedViewFactory(module);
  }

  public static EditContactScreenPresenter.View proxyProvideGatedView(
      EditContactScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
