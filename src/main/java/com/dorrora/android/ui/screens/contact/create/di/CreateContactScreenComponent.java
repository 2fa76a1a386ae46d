package com.dorrora.android.ui.screens.contact.create.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.contact.create.CreateContactScreenActivity;

import dagger.Component;

@CreateContactScreenScope
@Component(
    dependencies =  AppComponent.class,
    modules = CreateContactScreenModule.class
)
public interface CreateContactScreenComponent extends BaseComponent {
    /**
     * Equals the simple class name, so it clashes with any other class that has the same simple
     * name.
     */
    public static final String KEY = CreateContactScreenComponent.class.getSimpleName();
    void inject(CreateContactScreenActivity activity);
}
