/*
 * Empty Dagger module for the library list subcomponent, declaring no bindings of its own.
 */
package com.dorrora.android.ui.screens.library.list.di;

import dagger.Module;

@Module
public class LibraryListModule {

	public LibraryListModule() {
	}

}
