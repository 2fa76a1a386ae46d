/*
 * Supplies a DraftsDAO by passing the database from dorroraDatabaseProvider to
 * RecordingScreenModule.provideDraftsDAO. get goes through provideInstance, which resolves the
 * database Provider on each call, and then through proxyProvideDraftsDAO, which rejects a null
 * result.
 */
package com.dorrora.android.ui.screens.recording.di;

import com.dorrora.android.persistence.DorroraDatabase;
import com.dorrora.android.persistence.draft.DraftsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingScreenModule_ProvideDraftsDAOFactory implements Factory<DraftsDAO> {
  private final RecordingScreenModule module;

  private final Provider<DorroraDatabase> dorroraDatabaseProvider;

  public RecordingScreenModule_ProvideDraftsDAOFactory(RecordingScreenModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    this.module = module;
    this.dorroraDatabaseProvider = dorroraDatabaseProvider;
  }

  @Override
  public DraftsDAO get() {
    return provideInstance(module, dorroraDatabaseProvider);
  }

  public static DraftsDAO provideInstance(RecordingScreenModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    // The database is requested only here, so a failure to obtain it shows up on get and not when
    // the factory is created.
    return proxyProvideDraftsDAO(module, dorroraDatabaseProvider.get());
  }

  public static RecordingScreenModule_ProvideDraftsDAOFactory create(RecordingScreenModule module,
      Provider<DorroraDatabase> dorroraDatabaseProvider) {
    return new RecordingScreenModule_ProvideDraftsDAOFactory(module, dorroraDatabaseProvider);
  }

  public static DraftsDAO proxyProvideDraftsDAO(RecordingScreenModule instance,
      DorroraDatabase dorroraDatabase) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDraftsDAO(dorroraDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
