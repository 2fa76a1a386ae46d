/*
 * Declares the screen-scoped Dagger component for the upload-details screen, combining
 * UploadDetailsScreenModule with an AppComponent dependency and exposing inject for the activity
 * plus a string KEY.
 */
package com.dorrora.android.ui.screens.uploaddetails.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.uploaddetails.UploadDetailsScreenActivity;

import dagger.Component;

@UploadDetailsScreenScope
@Component(modules = UploadDetailsScreenModule.class, dependencies = AppComponent.class)
public interface UploadDetailsScreenComponent extends BaseComponent {
  String KEY=keyName();

  static String keyName(){
    return "UploadDetailsScreenComponent";
  }
  void inject(UploadDetailsScreenActivity activity);
}
