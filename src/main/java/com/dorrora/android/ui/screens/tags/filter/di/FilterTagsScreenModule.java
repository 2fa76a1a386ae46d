/*
 * Supplies the screen's bindings: a gated view, a TagsApi created from the RestClient named
 * "dorroraRestClient", and a presenter built from both plus the content and initial tag selection
 * given to the constructor. All three are scoped to FilterTagsScreenScope.
 */
package com.dorrora.android.ui.screens.tags.filter.di;

import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.tags.TagsApi;
import com.dorrora.android.api.rest.RestClient;
import com.dorrora.android.mvp.GatedView;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenPresenter;
import com.dorrora.android.ui.screens.tags.filter.FilterTagsScreenPresenterImpl;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Named;

@Module
public class FilterTagsScreenModule {

  private Content content;

  private ArrayList<Integer> initialSelectedTags;

  /**
   * Neither argument is null-checked; both are stored as given and later handed to the presenter.
   */
  public FilterTagsScreenModule(Content content, ArrayList<Integer> initialSelectedTags) {
    this.content = content;
    this.initialSelectedTags = initialSelectedTags;
  }

  @Provides
  @FilterTagsScreenScope
  FilterTagsScreenPresenter provideFilterTagsScreenModule(FilterTagsScreenPresenter.View gatedView, TagsApi api) {
    // Every presenter this module makes receives the same content and list reference.
    return new FilterTagsScreenPresenterImpl(gatedView, api, content, initialSelectedTags);
  }

  @Provides
  @FilterTagsScreenScope
  FilterTagsScreenPresenter.View provideGatedView() {
    return GatedView.generateGatedView(FilterTagsScreenPresenter.View.class);
  }

  @Provides
  @FilterTagsScreenScope
  TagsApi provideVideosApi(@Named("dorroraRestClient") RestClient restClient) {
    // The RestClient builds the TagsApi implementation from the interface class.
    return restClient.create(TagsApi.class);
  }

}
