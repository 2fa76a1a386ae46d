/*
 * Declares the Dagger component for the filter-tags screen, scoped to FilterTagsScreenScope,
 * drawing bindings from FilterTagsScreenModule and AppComponent to inject
 * FilterTagsScreenActivity.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenActivity;

import dagger.Component;

@FilterTagsScreenScope
@Component(modules = FilterTagsScreenModule.class, dependencies = AppComponent.class)
public interface FilterTagsScreenComponent extends BaseComponent {
    String KEY = FilterTagsScreenComponent.class.getSimpleName();

    void inject(FilterTagsScreenActivity activity);
}
