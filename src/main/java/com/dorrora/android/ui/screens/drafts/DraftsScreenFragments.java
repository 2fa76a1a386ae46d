/*
 * Shows the current user's draft uploads in a list, and swaps the list for a prompt view when
 * there are none; errors and messages appear as Snackbars. On view creation it takes a scoped
 * component from ComponentManager, building and storing one if absent. It then injects the
 * presenter, binds the views, wires a RecyclerView to an UploadListAdapter that holds the
 * presenter, and asks the presenter to start loading. The fragment attaches itself to the
 * presenter only between onResume and onPause. The cached component and its presenter are dropped
 * only when the host activity is finishing, so both outlive a recreated fragment.
 */
package com.dorrora.android.ui.screens.drafts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dorrora.android.R;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.ui.screens.drafts.di.DaggerDraftsScreenComponent;
import com.dorrora.android.ui.screens.drafts.di.DraftsScreenComponent;
import com.dorrora.android.ui.screens.drafts.di.DraftsScreenModule;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.uploaddetails.UploadListAdapter;

import java.util.List;

import javax.inject.Inject;

public class DraftsScreenFragments extends NavigationFragment implements DraftsScreenPresenter.View {
    /**
     * Passed to Snackbar.make as a custom duration in milliseconds, so every notice stays up for
     * five seconds.
     */
    private static final int SNACKBAR_TIMEOUT = 5000;

    @Inject
    DraftsScreenPresenter presenter;
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.uploads_list)
    RecyclerView uploadsList;
    @BindView(R.id.uploads_prompt)
    View uploadsPrompt;
    private UploadListAdapter uploadListAdapter;

    public static DraftsScreenFragments newInstance() {
        return new DraftsScreenFragments();
    }

    @Override
    protected NavigationTab getNavigationTab() {
        return NavigationTab.DRAFTS;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come first because the adapter built below is handed the injected
        // presenter.
        getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_drafts, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        uploadsList.setLayoutManager(layoutManager);
        uploadsList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the presenter so it can call back into the screen's
        // DraftsScreenPresenter.
        uploadListAdapter = new UploadListAdapter(getContext(), presenter);
        uploadsList.setAdapter(uploadListAdapter);

        // Runs on every view creation; the uploads arrive later through showUploads rather than
        // being returned here.
        presenter.initialise();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The attachView and detachView calls pair up across resume and pause, so the fragment is
        // registered only while it is visible.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing separates leaving the screen from a configuration change; on rotation the
        // component stays stored, so the recreated fragment is injected with the same scoped
        // presenter.
        if (getActivity().isFinishing()) {
            ComponentManager.get().removeComponent(DraftsScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Looks up the component by KEY and builds one from the app component and a new
     * DraftsScreenModule only when none is stored; storing it lets later fragments reuse it.
     */
    private DraftsScreenComponent getComponent() {
        DraftsScreenComponent component = (DraftsScreenComponent) ComponentManager.get()
                .getComponent(DraftsScreenComponent.KEY);
        if (component == null) {
            component = DaggerDraftsScreenComponent.builder()
                    .appComponent(ComponentManager.get().getAppComponent())
                    .draftsScreenModule(new DraftsScreenModule())
                    .build();
            ComponentManager.get().putComponent(DraftsScreenComponent.KEY, component);
        }
        return component;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed by returning true, with no further action and without
            // reaching the superclass.
            case android.R.id.home:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String error) {
        Snackbar.make(viewRoot, error, SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(viewRoot, message, SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void showNetworkError() {
        Snackbar.make(viewRoot, "No internet connection", SNACKBAR_TIMEOUT)
                .show();
    }

    @Override
    public void showUploads(List<Upload> uploads) {
        uploadListAdapter.setData(uploads);
        // The list must be non-null because size() is called on it; for example, an empty list
        // hides the RecyclerView and shows the prompt, while three uploads show the list and hide
        // the prompt.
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
