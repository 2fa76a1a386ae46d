/*
 * Declares the script list screen's scoped component. It is built from ScriptListScreenModule on
 * top of AppComponent and has one injection target.
 */
package com.dorrora.android.ui.screens.scripts.list.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.scripts.list.ScriptListScreenActivity;

import dagger.Component;

@ScriptListScreenScope
@Component(
  modules = ScriptListScreenModule.class,
  dependencies = AppComponent.class
)
public interface ScriptListScreenComponent extends BaseComponent {
  /**
   * KEY is a fixed identifier string for this component, produced by initKey.
   */
  @SuppressWarnings("unused")
  String KEY = initKey();

  static String initKey() {
    return "ScriptListScreenComponent";
  }

  void inject(ScriptListScreenActivity scriptListScreenActivity);
}
