/*
 * Supplies DraftsDAO by fetching DorroraDatabase from the held provider and passing it to the
 * module's provideDraftsDAO. The factory itself caches nothing. In DaggerMainActivityComponent it
 * sits inside DoubleCheck, so AppComponent.dorroraDatabase() is called only on the first DAO
 * request and later requests reuse that DAO.
 */
package com.dorrora.android.ui.screens.main.di;

import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDraftsDAOFactory implements Factory<DraftsDAO> {
  private final MainActivityModule module;

  private final Provider<DorroraDatabase> dorroraDatabaseProvider;

  public MainActivityModule_ProvideDraftsDAOFactory(
      MainActivityModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    this.module = module;
    this.dorroraDatabaseProvider = dorroraDatabaseProvider;
  }

  @Override
  public DraftsDAO get() {
    return provideInstance(module, dorroraDatabaseProvider);
  }

  public static DraftsDAO provideInstance(
      MainActivityModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    // The database is fetched per call; without a memoizing wrapper, each get() would ask for the
    // database and the DAO again.
    return proxyProvideDraftsDAO(module, dorroraDatabaseProvider.get());
  }

  public static MainActivityModule_ProvideDraftsDAOFactory create(
      MainActivityModule module, Provider<DorroraDatabase> dorroraDatabaseProvider) {
    return new MainActivityModule_ProvideDraftsDAOFactory(module, dorroraDatabaseProvider);
  }

  /**
   * A null DAO from the module becomes NullPointerException with the fixed message.
   */
  public static DraftsDAO proxyProvideDraftsDAO(MainActivityModule instance, DorroraDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideDraftsDAO(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
