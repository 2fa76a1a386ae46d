/*
 * Supplies the comments screen's presenter, the view that presenter talks to and the comments API,
 * each scoped to one CommentsScreenComponent. The only state is the post id given to the
 * constructor, which goes straight into the presenter, so each module serves one post.
 */
package com.dorrora.android.ui.screens.comments.list.di;

import com.dorrora.android.api.path.comment.CommentsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.services.network.NetworkMonitor;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenPresenter;
import com.dorrora.android.ui.screens.comments.list.CommentsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CommentsScreenModule{

    private String postId;

    public CommentsScreenModule(String postId) {
        this.postId = postId;
    }

    @CommentsScreenScope
    @Provides
    CommentsScreenPresenter provideCommentsScreenPresenter(CommentsScreenPresenter.View view,
                                                           NetworkMonitor networkMonitor,
                                                           CommentsApi commentsApi) {
        return new CommentsScreenPresenterImpl(view, postId, networkMonitor, commentsApi);
    }

    @CommentsScreenScope
    @Provides
    CommentsScreenPresenter.View provideGatedView() {
        return GatedView.generateGatedView(CommentsScreenPresenter.View.class);
    }

    @CommentsScreenScope
    @Provides
    CommentsApi provideCommentsApi(@Named("dorroraRestClient") RestClient dorroraRestClient) {
        // The API is built from the RestClient that AppComponent supplies under this name.
        return dorroraRestClient.create(CommentsApi.class);
    }
}
