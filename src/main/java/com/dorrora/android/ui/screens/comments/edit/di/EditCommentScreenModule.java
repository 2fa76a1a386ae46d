/*
 * Supplies the edit-comment screen's presenter, its view and its CommentsApi. The Comment given to
 * the constructor is stored and passed into each presenter this module builds. All three methods
 * carry the screen scope, so the component creates each of these objects once per component
 * instance.
 */
package com.dorrora.android.ui.screens.comments.edit.di;

import com.dorrora.android.api.path.comment.Comment;
import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenPresenter;
import com.dorrora.android.ui.screens.comments.edit.EditCommentScreenPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

@SuppressWarnings("PublicConstructor")
@dagger.Module
public class EditCommentScreenModule {
    private final Comment comment;

    public EditCommentScreenModule(Comment comment) {
        this.comment = comment;
    }

    @EditCommentScreenScope
    @Provides
    EditCommentScreenPresenter provideTemplateScreenPresenter(EditCommentScreenPresenter.View view, NetworkMonitor networkMonitor,
            CommentsApi commentsApi) {
        // The comment comes from the module itself, not from the graph, so changing which comment
        // is edited needs a new module and component.
        return new EditCommentScreenPresenterImpl(view, networkMonitor, comment, commentsApi);
    }

    @EditCommentScreenScope
    @Provides
    EditCommentScreenPresenter.View provideGatedView() {
        // The presenter's view is obtained from GatedView for the View interface, not supplied by
        // the activity.
        return GatedView.generateGatedView(EditCommentScreenPresenter.View.class);
    }

    @EditCommentScreenScope
    @Provides
    CommentsApi provideCommentsApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        return dorroraRestClient.create(CommentsApi.class);
    }
}
