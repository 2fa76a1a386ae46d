/*
 * Lists email templates in a swipe-to-refresh RecyclerView and returns the template the user taps
 * to the hosting activity as an activity result. The presenter is injected from the navigation
 * screen's component and started with the scope argument while the view is built. It is attached
 * between onResume and onPause and drives the list through the View callbacks. Scrolling to the
 * end asks the presenter for the next page, and a pull to refresh restarts from the first page.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.screens.navigation.NavigationFragment;
import com.dorrora.android.ui.screens.navigation.NavigationTab;
import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/*
handles display of email templates; a selected template is returned to the calling activity
 */
public class EmailTemplateListFragment extends NavigationFragment implements EmailTemplateListPresenter.View, TemplateListAdapter.OnTemplateListener {

  @BindView(R.id.swiperefresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.contact_list)
  RecyclerView recyclerView;

  @BindView(R.id.contact_list_message)
  TextView textViewMessage;

  @Inject
  EmailTemplateListPresenter presenter;

  private TemplateListAdapter adapter;


  /**
   * The scope is stored in the arguments bundle so it survives re-creation. onCreateView reads it
   * back, so the fragment must be created through this method; otherwise getArguments() returns
   * null.
   */
  public static EmailTemplateListFragment newInstance(String scope) {
    EmailTemplateListFragment fragment = new EmailTemplateListFragment();
    Bundle args = new Bundle();
    args.putString("scope", scope);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected NavigationTab getNavigationTab() {
    return NavigationTab.EMAILS;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getComponent().inject(this);
    View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
    ButterKnife.bind(this, view);
    String scope = getArguments().getString("scope");
    presenter.initialise(scope);
    adapter = new TemplateListAdapter(recyclerView, new ArrayList<>(), new AbstractRecyclerViewFooterAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Passing null requests the next page without a query. The presenter answers with
        // noMoreTemplates once every page is loaded or while a load is still running.
        presenter.onSearch(null);
      }
    });
    adapter.setOnTemplateListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // A pull clears the list and reloads page one through the presenter, which also handles the
    // offline case.
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_separator));
    recyclerView.addItemDecoration(dividerItemDecoration);
    return view;
  }

  private NavigationScreenComponent getComponent() {
    NavigationScreenComponent component = ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
    if (component == null) {
      Timber.e("NavigationScreenComponent is null!");
      throw new IllegalArgumentException("NavigationScreenComponent is null!");
    }
    return component;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attach and detach are paired with resume and pause, so the presenter has this fragment
    // attached only while it is in the foreground.
    presenter.attachView(this);
  }

  @Override
  public void onPause() {
    presenter.detachView();
    super.onPause();
  }

  @Override
  public void clearTemplates() {
    adapter.resetItems(new ArrayList<>());
  }

  @Override
  public void showTemplates(List<EmailTemplate> templates) {
    // The adapter is cleared before the new items are added, so the list shows exactly the
    // templates passed in this call.
    adapter.clear();
    adapter.addItems(templates);
  }

  @Override
  public void showNoTemplatesFound() {

  }

  @Override
  public void noMoreTemplates() {
    adapter.removeItem(null);
  }

  @Override
  public void showLoading(boolean show) {
    if (!swipeRefreshLayout.isRefreshing() && show) {
      swipeRefreshLayout.setRefreshing(show);
    } else {
      swipeRefreshLayout.setRefreshing(show);
    }
  }

  @Override
  public void clearMessageText() {
    textViewMessage.setText(null);
  }

  @Override
  public void onClick(EmailTemplate template) {
    Intent intent = new Intent();
    // The template goes into the result under the key "template", which requires EmailTemplate to
    // be Parcelable or Serializable for this putExtra overload. The activity then finishes with
    // RESULT_OK.
    intent.putExtra("template", template);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }
}
