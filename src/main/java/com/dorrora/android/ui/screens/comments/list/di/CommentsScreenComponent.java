/*
 * Dagger component for the comments screen: it takes shared objects from AppComponent, builds its
 * own bindings from CommentsScreenModule once per component and injects them into
 * CommentsScreenActivity.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenActivity;

import dagger.Component;

@CommentsScreenScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        CommentsScreenModule.class
    }
)
public interface CommentsScreenComponent extends BaseComponent {
    String KEY = "CommentsScreenComponent";

    void inject(CommentsScreenActivity activity);
}
