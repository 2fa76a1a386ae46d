/*
 * Contract for the paged email template list: the presenter loads pages for a scope and query, and
 * the view clears the list, shows templates, marks the end of the list and reports the loading
 * state.
 */
package com.dorrora.android.ui.screens.emailtpl;

import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface EmailTemplateListPresenter extends Presenter<EmailTemplateListPresenter.View>{

    void initialise(String scope);

    void onSearch(String query);

    void refresh();

    interface View extends PresenterView{

        void clearTemplates();

        void showTemplates(List<EmailTemplate> contacts);

        void showNoTemplatesFound();

        void noMoreTemplates();

        void showLoading(boolean visible);

        void clearMessageText();
    }
}
