/*
 * Shows the uploads supplied by the presenter in a vertical RecyclerView, swaps in a prompt view
 * when the list is empty, and reports errors and messages as Snackbars. onCreate reuses or builds
 * the Dagger component, injects the presenter, binds the views, wires the adapter and calls
 * initialise. onResume attaches this activity as the presenter's view and onPause detaches it.
 * Only a finishing onDestroy removes the cached component and destroys the presenter.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;
import com.dorrora.android.ui.screens.uploaddetails.di.DaggerUploadDetailsScreenComponent;
import com.dorrora.android.ui.screens.uploaddetails.di.UploadDetailsScreenComponent;
import com.dorrora.android.ui.screens.uploaddetails.di.UploadDetailsScreenModule;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class UploadDetailsScreenActivity extends BaseScreenActivity implements UploadDetailsScreenPresenter.View {
    /**
     * Passed to Snackbar.make as a duration in milliseconds, so each snackbar stays up for five
     * seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @Inject
    UploadDetailsScreenPresenter presenter;

    @BindView(R.id.view_root)
    View viewRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.uploads_list)
    RecyclerView uploadsList;

    @BindView(R.id.uploads_prompt)
    View uploadsPrompt;

    private UploadListAdapter uploadListAdapter;

    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, UploadDetailsScreenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_details);

        // Injection has to happen before presenter.initialise at the end of onCreate, and before
        // the adapter's thumbnail callback can use presenter. Binding follows because the toolbar
        // and list fields are used next.
        getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and the up arrow are set only when a
        // bar exists.
        if (actionBar != null) {
            actionBar.setTitle("Pending Uploads");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        uploadsList.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so the RecyclerView shows nothing until
        // showUploads supplies data.
        uploadsList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is shared with the drafts screen and only asks its presenter for thumbnails.
        uploadListAdapter = new UploadListAdapter(this, new DraftsScreenPresenter() {
            @Override public void initialise() {}
            // This is the only method here that does work: it delegates the thumbnail lookup to
            // this screen's presenter. The other overrides are empty.
            @Override public File getThumbnailFile(long uploadId) { return presenter.getThumbnailFile(uploadId); }
            @Override public void attachView(DraftsScreenPresenter.View view) {}
            @Override public void detachView() {}
            @Override public void destroy() {}
        });
        uploadsList.setAdapter(uploadListAdapter);

        // Called once per onCreate, after the adapter exists, so uploads delivered by the
        // presenter have somewhere to go.
        presenter.initialise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching in onResume pairs with detaching in onPause.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // The view is detached before super.onPause, so the presenter is released from this
        // activity before it pauses.
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real exit from a recreation such as a rotation. Only on exit is
        // the cached component removed and the presenter destroyed, so a recreated activity finds
        // the component again in getComponent.
        if (isFinishing()) {
            ComponentManager.get().removeComponent(UploadDetailsScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Looks the component up under KEY. On a miss it builds one from the app component and a new
     * module and stores it, so later lookups return that same instance until onDestroy removes it.
     */
    private UploadDetailsScreenComponent getComponent() {
        UploadDetailsScreenComponent component = (UploadDetailsScreenComponent) ComponentManager.get().getComponent(UploadDetailsScreenComponent.KEY);
        if (component == null) {
            component = DaggerUploadDetailsScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .uploadDetailsScreenModule(new UploadDetailsScreenModule())
                    .build();
            ComponentManager.get().putComponent(UploadDetailsScreenComponent.KEY, component);
        }
        return component;
    }

    // Inherited methods
    // ------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // UploadDetailsScreenPresenter.View methods
    // ------------------------------------------------------------------------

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

    @Override
    public void showUploads(List<Upload> uploads) {
        // uploads must be non-null because size() is called on it. The adapter receives the list
        // in both branches. An empty list hides the RecyclerView and shows the prompt, and a
        // non-empty one does the reverse.
        uploadListAdapter.setData(uploads);
        if (uploads.size() > 0) {
            uploadListAdapter.setData(uploads);
            uploadsList.setVisibility(View.VISIBLE);
            uploadsPrompt.setVisibility(View.GONE);
        } else {
            uploadsList.setVisibility(View.GONE);
            uploadsPrompt.setVisibility(View.VISIBLE);
        }
    }
}
