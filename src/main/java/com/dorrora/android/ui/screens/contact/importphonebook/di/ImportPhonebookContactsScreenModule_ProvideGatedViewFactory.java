/*
 * Produces the presenter's View by calling the module's provideGatedView and rejecting a null
 * result. Instances come from create(module), and get() goes through provideInstance to
 * proxyProvideGatedView.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportPhonebookContactsScreenModule_ProvideGatedViewFactory implements Factory<ImportPhonebookContactsScreenPresenter.View> {
  private final ImportPhonebookContactsScreenModule module;

  public ImportPhonebookContactsScreenModule_ProvideGatedViewFactory(
      ImportPhonebookContactsScreenModule module) {
    this.module = module;
  }

  @Override
  public ImportPhonebookContactsScreenPresenter.View get() {
    // Every call invokes the module again, so the screen shares one view only because the
    // component wraps this factory in DoubleCheck.
    return provideInstance(module);
  }

  public static ImportPhonebookContactsScreenPresenter.View provideInstance(
      ImportPhonebookContactsScreenModule module) {
    return proxyProvideGatedView(module);
  }

  public static ImportPhonebookContactsScreenModule_ProvideGatedViewFactory create(
      ImportPhonebookContactsScreenModule module) {
    return new ImportPhonebookContactsScreenModule_ProvideGatedViewFactory(module);
  }

  public static ImportPhonebookContactsScreenPresenter.View proxyProvideGatedView(
      ImportPhonebookContactsScreenModule instance) {
    // Null throws NullPointerException carrying this message instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.provideGatedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
