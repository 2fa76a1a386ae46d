/*
 * Declares the screen's injection entry point and a string key that names this component.
 */
package com.dorrora.android.ui.screens.contact.importphonebook.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.contact.importphonebook.ImportPhonebookContactsScreenActivity;

import dagger.Component;

/**
 * Scoped graph that depends on AppComponent for NetworkMonitor and the "dorroraRestClient"
 * RestClient.
 */
@ImportPhonebookContactsScreenScope
@Component(dependencies = {AppComponent.class}, modules = {ImportPhonebookContactsScreenModule.class})
public interface ImportPhonebookContactsScreenComponent extends BaseComponent {

  // KEY comes from begin$KEY, so it holds the literal ImportPhonebookContactsScreenComponent.
  String KEY = begin$KEY();


  // Needs a component built with an AppComponent, which supplies the network monitor and the REST
  // client used by the presenter.
  void inject(ImportPhonebookContactsScreenActivity activity);


  static String begin$KEY() {
    return "ImportPhonebookContactsScreenComponent";
  }
}
