/*
 * Dagger members injector for ScriptListScreenActivity. injectMembers takes one instance from each
 * provider and writes it into the activity's package-visible presenter and userPersistence fields,
 * presenter first. The static inject methods each set a single field, and create wraps the two
 * providers. The activity triggers this through getComponent().inject(this) in onCreate, before
 * those fields are read.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScriptListScreenActivity_MembersInjector implements MembersInjector<ScriptListScreenActivity> {
  private final Provider<ScriptListScreenPresenter> presenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public ScriptListScreenActivity_MembersInjector(
      Provider<ScriptListScreenPresenter> presenterProvider, Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  public static MembersInjector<ScriptListScreenActivity> create(
      Provider<ScriptListScreenPresenter> presenterProvider, Provider<UserPersistence> userPersistenceProvider) {
    return new ScriptListScreenActivity_MembersInjector(presenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(ScriptListScreenActivity instance) {
    // Each provider is queried on every call, so whether a fresh instance arrives depends on the
    // scope of its binding.
    injectPresenter(instance, presenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  public static void injectPresenter(ScriptListScreenActivity instance,
      ScriptListScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPersistence(ScriptListScreenActivity instance,
      UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
