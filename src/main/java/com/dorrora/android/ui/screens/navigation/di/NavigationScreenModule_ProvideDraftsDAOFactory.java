/*
 * Supplies a DraftsDAO for injection by calling NavigationScreenModule.provideDraftsDAO with the
 * DorroraDatabase taken from the held provider. get() defers to the static provideInstance, which
 * resolves the database and hands it to proxyProvideDraftsDAO. Because that path is static,
 * callers can build a DAO without an instance of this factory. Nothing is cached here, so each
 * get() resolves the database provider again and calls the module method again.
 */
package com.dorrora.android.ui.screens.navigation.di;

import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationScreenModule_ProvideDraftsDAOFactory implements Factory<DraftsDAO> {
  private final NavigationScreenModule module;

  private final Provider<DorroraDatabase> dorroraDatabaseProvider;

  public NavigationScreenModule_ProvideDraftsDAOFactory(
      NavigationScreenModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    this.module = module;
    this.dorroraDatabaseProvider = dorroraDatabaseProvider;
  }

  @Override
  public DraftsDAO get() {
    return provideInstance(module, dorroraDatabaseProvider);
  }

  public static DraftsDAO provideInstance(
      NavigationScreenModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    return proxyProvideDraftsDAO(module, dorroraDatabaseProvider.get());
  }

  public static NavigationScreenModule_ProvideDraftsDAOFactory create(
      NavigationScreenModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    return new NavigationScreenModule_ProvideDraftsDAOFactory(module, dorroraDatabaseProvider);
  }

  public static DraftsDAO proxyProvideDraftsDAO(
      NavigationScreenModule instance, DorroraDatabase dorroraDatabase) {
    // If the module returns null, this throws a NullPointerException with the message below, so a
    // null DAO never reaches the injection site.
    return Preconditions.checkNotNull(
        instance.provideDraftsDAO(dorroraDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
