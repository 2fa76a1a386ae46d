/*
 * Dagger component for the content search screen. It is built from ContentSearchScreenModule plus
 * the app-wide AppComponent, carries the screen's scope so its scoped objects exist once per
 * component, and injects ContentSearchScreenActivity.
 */
package com.dorrora.android.ui.screens.content.search.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.content.search.ContentSearchScreenActivity;

import dagger.Component;

@ContentSearchScreenScope
@Component(modules = {ContentSearchScreenModule.class},
    dependencies = {AppComponent.class
})
public interface ContentSearchScreenComponent extends BaseComponent {
  String KEY = "ContentSearchScreenComponent";
  void inject(ContentSearchScreenActivity contentSearchScreenActivity);
}
