/*
 * Sets ScriptListFragment's two package-visible injected fields, presenter and userPersistence,
 * from their providers. injectMembers takes one instance from each provider on every call and
 * assigns it through the static inject methods. Those methods can also be called directly with
 * ready instances. They can reach the fields because they share the fragment's package.
 */
package com.dorrora.android.ui.screens.scripts.list;

import com.dorrora.android.services.userpersistence.UserPersistence;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScriptListFragment_MembersInjector implements MembersInjector<ScriptListFragment> {
  private final Provider<ScriptListPresenter> presenterProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  public ScriptListFragment_MembersInjector(Provider<ScriptListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    this.presenterProvider = presenterProvider;
    this.userPersistenceProvider = userPersistenceProvider;
  }

  public static MembersInjector<ScriptListFragment> create(
      Provider<ScriptListPresenter> presenterProvider,
      Provider<UserPersistence> userPersistenceProvider) {
    return new ScriptListFragment_MembersInjector(presenterProvider, userPersistenceProvider);
  }

  @Override
  public void injectMembers(ScriptListFragment instance) {
    // The presenter is fetched and assigned before userPersistence, and each call asks the
    // providers again rather than reusing earlier instances.
    injectPresenter(instance, presenterProvider.get());
    injectUserPersistence(instance, userPersistenceProvider.get());
  }

  public static void injectPresenter(ScriptListFragment instance, ScriptListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserPersistence(ScriptListFragment instance,
      UserPersistence userPersistence) {
    instance.userPersistence = userPersistence;
  }
}
