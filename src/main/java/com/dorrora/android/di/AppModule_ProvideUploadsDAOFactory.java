/*
 * Obtains an UploadsDAO by handing a DorroraDatabase to AppModule.provideUploadsDAO. The database
 * is fetched from its provider only when get runs. Each get calls the module method again, and
 * this class stores no result between calls.
 */
package com.dorrora.android.di;

import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.upload.UploadsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUploadsDAOFactory implements Factory<UploadsDAO> {
  private final AppModule module;

  private final Provider<DorroraDatabase> dorroraDatabaseProvider;

  public AppModule_ProvideUploadsDAOFactory(AppModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    this.module = module;
    this.dorroraDatabaseProvider = dorroraDatabaseProvider;
  }

  @Override
  public UploadsDAO get() {
    return provideInstance(module, dorroraDatabaseProvider);
  }

  public static UploadsDAO provideInstance(AppModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    // Resolves the database once per call, before the module method runs.
    return proxyProvideUploadsDAO(module, dorroraDatabaseProvider.get());
  }

  public static AppModule_ProvideUploadsDAOFactory create(AppModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    return new AppModule_ProvideUploadsDAOFactory(module, dorroraDatabaseProvider);
  }

  public static UploadsDAO proxyProvideUploadsDAO(AppModule instance,
      DorroraDatabase dorroraDatabase) {
    // A null DAO from the module throws NullPointerException here rather than reaching the caller
    // of get.
    return Preconditions.checkNotNull(instance.provideUploadsDAO(dorroraDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
