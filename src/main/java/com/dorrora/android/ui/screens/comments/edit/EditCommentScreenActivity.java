/*
 * Lets the user edit a comment's text and send it. createLaunchIntent puts the Comment in the
 * intent. getComponent reads it once to build a Dagger component, which it caches in
 * ComponentManager across recreation, and injection takes the presenter from that component.
 * onResume attaches the view and, on first resume only, has the presenter fill the EditText. After
 * that each edit goes to textChanged, and the update menu item calls sendUpdate. The presenter
 * answers through showUpdating, the Snackbar methods and doneUpdating, which returns RESULT_OK and
 * finishes.
 */
package com.dorrora.android.ui.screens.comments.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.comments.edit.di.DaggerEditCommentScreenComponent;
import com.dorrora.android.ui.screens.comments.edit.di.EditCommentScreenComponent;
import com.dorrora.android.ui.screens.comments.edit.di.EditCommentScreenModule;

import javax.inject.Inject;

public class EditCommentScreenActivity extends BaseScreenActivity
    implements EditCommentScreenPresenter.View {

  private static final String EXTRA_COMMENT = "EXTRA_COMMENT";

  public static final int EXTRA_RELOAD = 601;

  /**
   * A Snackbar duration in milliseconds (five seconds); Snackbar.make takes a positive millisecond
   * count as well as its LENGTH_ constants.
   */
  private static final int SNACKBAR_TIMEOUT = 5000;

  @BindView(R.id.view_root)
  View viewRoot;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.comment_edit_text)
  EditText editText;

  @Inject
  EditCommentScreenPresenter presenter;

  /**
   * Built once in onCreate and reused by every showUpdating call; onDestroy dismisses it so it
   * does not outlive the window.
   */
  private MaterialDialog updatingDialog;

  /**
   * Not saved in the bundle, so a recreated activity starts false and calls initialise again. That
   * puts the comment's stored body back into the field.
   */
  private boolean initialised;

  public static Intent createLaunchIntent(Context context, Comment comment) {
    Intent intent = new Intent(context, EditCommentScreenActivity.class);
    intent.putExtra(EXTRA_COMMENT, comment);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_comment_screen);
    // Injection fills presenter before anything else touches it; getComponent reuses a cached
    // component if one exists under the key.
    getComponent().inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("Edit Comment");
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    updatingDialog = new MaterialDialog.Builder(this)
        .title("Updating Post")
        .content("Please wait")
        .progress(true, 0)
        .progressIndeterminateStyle(false)
        .canceledOnTouchOutside(false)
        .build();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Attach before initialise, since initialise pushes the comment's stored body into the view.
    // That runs on the first resume only. The EditText change fires onTextChanged, which resets the
    // presenter's body.
    presenter.attachView(this);
    if (!initialised) {
      initialised = true;
      presenter.initialise();
    }
  }

  @Override
  protected void onPause() {
    // Detaching here pairs with attachView in onResume, so the presenter has an attached view only
    // while the screen is in the foreground.
    presenter.detachView();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Dismissed before super.onDestroy so the dialog does not outlive the activity's window, even
    // on recreation.
    updatingDialog.dismiss();
    super.onDestroy();
    // Only a real finish drops the cached component and destroys the presenter. On a configuration
    // change both are kept, so the recreated activity gets the same component back from
    // getComponent.
    if (isFinishing()) {
      ComponentManager.get().removeComponent(EditCommentScreenComponent.KEY);
      presenter.destroy();
    }
  }

  /**
   * Looks up the component by KEY, building and storing one only if none is cached. For example,
   * the first launch builds it from the intent's Comment, and after a rotation the stored one is
   * returned, so the extra is read only once.
   */
  private EditCommentScreenComponent getComponent() {
    EditCommentScreenComponent component = (EditCommentScreenComponent) ComponentManager.get()
        .getComponent(EditCommentScreenComponent.KEY);
    if (component == null) {
      Comment comment = (Comment) getIntent().getSerializableExtra(EXTRA_COMMENT);
      component = DaggerEditCommentScreenComponent.builder()
          .appComponent(ComponentManager.get().getAppComponent())
          .editCommentScreenModule(new EditCommentScreenModule(comment))
          .build();
      ComponentManager.get().putComponent(EditCommentScreenComponent.KEY, component);
    }
    return component;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_edit_comment, menu);
    Utils.changeMenuItemsColor(menu, this);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow acts like back, which finishes without setResult, so the caller sees the
        // default RESULT_CANCELED.
        onBackPressed();
        return true;
      case R.id.update_comment:
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token for hiding the keyboard comes from the root view.
        imm.hideSoftInputFromWindow(viewRoot.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
        presenter.sendUpdate();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void showError(String error) {
    Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT).show();
  }

  @Override
  public void showMessage(String message) {
    Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT).show();
  }

  @Override
  public void showNetworkError() {
    Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT).show();
  }

  @OnTextChanged(R.id.comment_edit_text)
  public void onTextChanged(Editable editable) {
    presenter.textChanged(editable.toString());
  }

  @Override
  public void updateText(String body) {
    editText.setText(body);
  }

  @Override
  public void showUpdating(boolean on) {
    if (on) {
      updatingDialog.show();
    } else {
      updatingDialog.dismiss();
    }
  }

  @Override
  public void doneUpdating() {
    // RESULT_OK with an empty intent tells a caller that used startActivityForResult that the
    // comment was saved.
    setResult(RESULT_OK, new Intent());
    finish();
  }

}
