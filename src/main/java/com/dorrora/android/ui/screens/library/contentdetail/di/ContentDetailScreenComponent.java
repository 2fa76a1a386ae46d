/*
 * Dagger component for the content detail screen, scoped by ContentDetailScreenScope, combining
 * ContentDetailScreenModule with bindings exposed by AppComponent.
 */
package com.dorrora.android.ui.screens.library.contentdetail.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.library.contentdetail.ContentDetailScreenActivity;

import dagger.Component;

@ContentDetailScreenScope @Component(modules = ContentDetailScreenModule.class, dependencies = AppComponent.class) public
interface ContentDetailScreenComponent extends BaseComponent {
  String KEY = "ContentDetailScreenComponent";

  /**
   * Fills the activity's injected members from this component's graph.
   */
  void inject(ContentDetailScreenActivity contentDetailScreenActivity);
}
