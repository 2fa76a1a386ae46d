/*
 * Declares the share-via-link screen's component: it takes shared services from AppComponent,
 * bindings from ShareViaLinkScreenModule under ShareViaLinkScreenScope, and injects
 * ShareViaLinkScreenActivity.
 */
package com.dorrora.android.ui.screens.library.share.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.library.share.ShareViaLinkScreenActivity;

import dagger.Component;

@ShareViaLinkScreenScope
@Component(dependencies = AppComponent.class, modules = ShareViaLinkScreenModule.class)
public interface ShareViaLinkScreenComponent extends BaseComponent {
  /**
   * Evaluates to the simple class name, the string ShareViaLinkScreenComponent.
   */
  String KEY = ShareViaLinkScreenComponent.class.getSimpleName();

  void inject(ShareViaLinkScreenActivity activity);
}
