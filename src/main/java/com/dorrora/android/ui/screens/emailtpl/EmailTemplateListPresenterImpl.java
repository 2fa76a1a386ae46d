/*
 * Pages email templates from EmailTemplateApi for a scope, sorted by updated_at, and feeds each
 * page to the view while keeping every loaded template in a local list. refresh resets the page
 * counter and both lists, then loads page one; onSearch loads the next page. The fields page,
 * totalPages and isLoading are shared by these paths and decide whether a request is sent at all.
 */
package com.dorrora.android.ui.screens.emailtpl;

import androidx.annotation.NonNull;

import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.api.path.email.EmailTemplateApi;
import com.dorrora.android.api.path.email.EmailTemplateResponse;
import com.dorrora.android.api.rest.RestEventBiConsumer;
import com.dorrora.android.mvp.BasePresenter;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.navigation.NavigationScreenPresenter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EmailTemplateListPresenterImpl extends BasePresenter<EmailTemplateListPresenter.View> implements EmailTemplateListPresenter {

  private String query;
  private final EmailTemplateApi api;
  private List<EmailTemplate> templates = new ArrayList<>();
  private int page = 1;
  private final String sort = "updated_at";
  private final NetworkMonitor networkMonitor;
  private final View view;
  private final NavigationScreenPresenter navigationScreenPresenter;
  private String scope;
  /**
   * Starts at 1 so the first load is allowed, then takes the server's page count from each
   * response.
   */
  private int totalPages = 1;
  private boolean isLoading = false;

  public EmailTemplateListPresenterImpl(@NonNull View view, @NonNull NetworkMonitor networkMonitor, EmailTemplateApi emailTemplateApi, @NonNull NavigationScreenPresenter navigationScreenPresenter) {
    super((GatedView) view);
    this.view = view;
    this.networkMonitor = networkMonitor;
    this.api = emailTemplateApi;
    this.navigationScreenPresenter = navigationScreenPresenter;
  }

  @Override
  public void initialise(String scope) {
    this.scope = scope;
    // When templates are already cached, the cached list is shown again with no network call.
    if (templates.size() == 0) {
      refresh();
    } else {
      view.showTemplates(templates);
    }
  }

  @Override
  public void onSearch(String query) {
    loadTemplates(query);
  }

  @Override
  public void refresh() {
    // When offline, the list is left as it is, the spinner is stopped and the error goes to the
    // navigation screen.
    if (networkMonitor.isDeviceOnline()) {
      templates.clear();
      view.clearTemplates();
      page = 1;
      loadTemplates(query);
    } else {
      view.showLoading(false);
      navigationScreenPresenter.onShowError("No internet connection");
    }
  }

  private void loadTemplates(String query) {
    // For example, with totalPages 3 and pages 1 to 3 loaded, page is 4 and the next call ends in
    // noMoreTemplates. The same happens while a request is still running, so scrolling cannot
    // start a second, overlapping load.
    if (page > totalPages || isLoading) {
      view.noMoreTemplates();
    } else {
      isLoading = true;
      view.showLoading(true);
      view.clearMessageText();
      registerDisposable(api.getPageLayouts(page, query, scope, sort)
          .subscribe(new RestEventBiConsumer<EmailTemplateResponse, Throwable>() {

            @Override
            public void onSuccess(EmailTemplateResponse response) {
              isLoading = false;
              view.showLoading(false);
              totalPages = response.getMeta().getTotalPages();
              List<EmailTemplate> contacts = response.getTemplates();
              // An empty page does not advance page, so the next load asks for the same page
              // again.
              if (contacts.size() == 0) {
                view.showNoTemplatesFound();
                view.clearTemplates();
              } else {
                templates.addAll(contacts);
                view.clearMessageText();
                view.showTemplates(contacts);
                page++;
              }
            }

            @Override
            public void onError(Throwable throwable) {
              isLoading = false;
              Timber.d(throwable, "Could not load contacts");
              view.showLoading(false);
              navigationScreenPresenter.onShowError("Could not load contacts");
            }
          }));
    }
  }
}
