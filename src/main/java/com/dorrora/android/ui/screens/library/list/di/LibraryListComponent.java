/*
 * Declares the Dagger subcomponent, scoped by LibraryListModuleScope, that performs member
 * injection on a LibraryListFragment.
 */
package com.dorrora.android.ui.screens.library.list.di;

import com.dorrora.android.ui.screens.library.list.LibraryListFragment;

import dagger.Subcomponent;

/**
 * DI component
 */
@LibraryListModuleScope
@Subcomponent(modules = LibraryListModule.class)
public interface LibraryListComponent {

    void inject(LibraryListFragment view);
}
