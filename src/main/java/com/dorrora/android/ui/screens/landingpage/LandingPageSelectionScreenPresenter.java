/*
 * Contract between the landing page selection screen and its presenter. The screen forwards user
 * actions through the outer interface: opening and closing search, search text, filter change,
 * refresh, item selection and paging. The presenter pushes loading state, page layout lists and
 * messages back through the nested View.
 */
package com.dorrora.android.ui.screens.landingpage;

import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.mvp.Presenter;
import com.dorrora.android.mvp.PresenterView;

import java.util.List;

public interface LandingPageSelectionScreenPresenter extends Presenter<LandingPageSelectionScreenPresenter.View> {

    void initialise();

    void searchOpen();

    void searchClosed();

    void searchText(String text);

    void onPageLayoutSelected(PageLayout pageLayout);

    void onLandingPageTypeChanged(PageLayoutFilter spaceFilter);

    void refresh();

    void loadPageLayouts();

    interface View extends PresenterView {

        void selectLandingPage(PageLayoutFilter landingPageType);

        void showLoading(boolean show);

        void showPageLayouts(List<PageLayout> pageLayouts);

        void clearAllPageLayouts();

        void onPageLayoutSelected(PageLayout pageLayout);

        /**
         * Sent when there are no further pages to request, including while search is open.
         */
        void noMorePageLayouts();

        void showError(String message);

        void showNetworkError();

        void showMessage(String message);

        void clearMessageText();

        void showSearchInstructions();

        void showNoPageLayoutsFound();

    }

}
