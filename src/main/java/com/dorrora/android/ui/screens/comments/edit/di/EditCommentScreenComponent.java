/*
 * Declares the edit-comment screen's injector, which takes shared services from AppComponent and
 * screen objects from EditCommentScreenModule. KEY holds the fixed name that createKey returns.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenActivity;

import dagger.Component;

@EditCommentScreenScope
@Component(dependencies = {AppComponent.class}, modules = {EditCommentScreenModule.class})
public interface EditCommentScreenComponent extends BaseComponent {

  String KEY = createKey();

  void inject(EditCommentScreenActivity activity);

  static String createKey() {
    return "EditCommentScreenComponent";
  }
}
