/*
 * Screen that lists tag categories so the user can select tags, search them, and apply the
 * selection. It acts as the passive view for FilterTagsScreenPresenter: user events are forwarded
 * to the presenter, and the presenter pushes back the category list, the loading state, the empty
 * message, the counter and the final result. The presenter is attached and initialized in onResume
 * and detached in onPause. It is destroyed, and its component removed from ComponentManager, only
 * when the activity is really finishing. The selected tags are returned to the caller as a
 * "selected_tags" extra with RESULT_OK.
 */
package com.dorrora.android.ui.screens.tags.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;
import com.google.android.material.button.MaterialButton;
import com.dorrora.android.R;
import com.dorrora.android.api.path.content.Content;
import com.dorrora.android.api.path.content.Tag;
import com.dorrora.android.di.ComponentManager;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.screens.BaseScreenActivity;
import com.dorrora.android.ui.screens.tags.filter.di.DaggerFilterTagsScreenComponent;
import com.dorrora.android.ui.screens.tags.filter.di.FilterTagsScreenComponent;
import com.dorrora.android.ui.screens.tags.filter.di.FilterTagsScreenModule;
import com.dorrora.android.ui.screens.tags.filter.viewmodel.TagCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FilterTagsScreenActivity extends BaseScreenActivity implements FilterTagsScreenPresenter.View {

    public static final int CHANGE_TAGS = 11002;
    public static final int FILTER_SELECTED = 11001;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.apply_btn) MaterialButton applyFilterButton;
    @BindView(R.id.swiperefresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_message) TextView emptyTagsTextView;
    @BindView(R.id.tags_list) RecyclerView recyclerView;
    @BindView(R.id.thumbnail) ImageView thumbnail;
    @BindView(R.id.content_layout) LinearLayout contentLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selectedTagsCounter)
    CheckBox selectedTagsCounter;

    @Inject FilterTagsScreenPresenter presenter;

    private TagsAdapter adapter;

    @Deprecated
    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, FilterTagsScreenActivity.class);
    }

    /**
     * The list is copied into an ArrayList because the intent extra needs one. When tags is null
     * no "ids" extra is written, and getComponent then falls back to an empty list. Content is
     * read back in getComponent as a Serializable extra.
     */
    public static Intent createLaunchIntent(Context context, List<Integer> tags, Content content) {
        Intent i = new Intent(context, FilterTagsScreenActivity.class);
        if(tags!=null) i.putIntegerArrayListExtra("ids", new ArrayList<>(tags));
        i.putExtra("content", content);
        return i;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTags(@NotNull List<TagCategoryViewModel> categories, @Nullable Content content) {
        // The adapter is created on the first call only. The header showing the content title and
        // thumbnail is therefore set up once, from the content passed on that first call.
        if (adapter == null) {
            if (content == null) {
                contentLayout.setVisibility(View.GONE);
            } else {
                title.setText(content.getTitle());
                if (content.getItemable() != null && content.getItemable().getThumbnailUrl() != null) {
                    thumbnail.setImageDrawable(null);
                    // The thumbnail is cleared before loading so an old image doesn't show while
                    // Glide fetches the new URL.
                    Glide.with(this)
                            .load(content.getItemable().getThumbnailUrl())
                            .listener(GlidePalette.with(content.getItemable().getThumbnailUrl()))
                            .apply(new RequestOptions().centerCrop())
                            .into(thumbnail);
                    thumbnail.setVisibility(View.VISIBLE);
                } else {
                    thumbnail.setVisibility(View.GONE);
                }
                contentLayout.setVisibility(View.VISIBLE);
            }
            adapter = new TagsAdapter(content);
            // With stable ids, RecyclerView can keep row identity across updates together with the
            // id-based matching in CategoryDiffUtilCallback.
            adapter.setHasStableIds(true);
            // Each adapter event is passed straight to the presenter, which owns all selection and
            // expansion state.
            adapter.setOnCheckedChangeListener(new TagsAdapter.OnCheckedChangeListener() {
                        @Override
                        public void onCategoryCheckedChanged(boolean isChecked, long id) {
                            presenter.onCategoryCheckedChanged(isChecked, id);
                        }

                        @Override
                        public void onTagCheckedChanged(boolean isChecked, int id) {
                            presenter.onTagCheckedChanged(isChecked, id);
                        }

                        @Override
                        public void onExpandCategory(boolean isExpanded, long categoryId) {
                            presenter.onExpandCategory(isExpanded, categoryId);
                        }
                    });
                    // Change animations are turned off so that rows rebound after a check or
                    // expand toggle update in place without a crossfade. The cast assumes the
                    // default item animator is still installed.
                    recyclerView.setAdapter(adapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The diff must be computed against the adapter's current data before setData replaces it.
        // Otherwise the old list would be lost. Move detection is off, so reordered categories
        // show up as removals and insertions.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffUtilCallback(adapter.getData(), categories), false);
        adapter.setData(categories);
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void setSelectedCounter(int count) {
        // The listener is removed first so that the setChecked call below does not report a
        // programmatic change back to the presenter as a user action.
        selectedTagsCounter.setOnCheckedChangeListener(null);
        selectedTagsCounter.setChecked(count > 0);
        // The plural form and the number both come from count. For example, 0 gives an unchecked
        // box with the zero-quantity text, and 3 gives a checked box with 3 formatted into the
        // text.
        selectedTagsCounter.setText(String.format(getResources().getQuantityString(R.plurals.tag_counter, count), count));
        selectedTagsCounter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onSelectedCheckboxChanged(isChecked);
            }
        });
    }

    private void search(String query) {
        presenter.search(query);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tag_filter, menu);

        Utils.changeMenuItemsColor(menu, this);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The search runs only on submit. Returning false on text change leaves typing to the
        // SearchView's default handling without asking the presenter for a new search.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                presenter.search(query);
                return true;
            }

            @Override public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            // Collapsing the search field sends a null query, which the presenter receives as the
            // end of the search.
            @Override public boolean onMenuItemActionCollapse(MenuItem item) {
                presenter.search(null);
                return true;
            }
        });
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.BLACK);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Views must be bound before getComponent runs, because getComponent may set the toolbar
     * title.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_filter);
        ButterKnife.bind(this);

        getComponent().inject(this);

        this.setSupportActionBar(this.toolbar);
        final ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            toolbar.setTitleTextColor(Color.BLACK);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is 3px thick in light gray, drawn below every row.
        FilterItemDecorator decorator = new FilterItemDecorator(this, Color.LTGRAY, 3);
        recyclerView.addItemDecoration(decorator);

        applyFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onApplyClick();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.refreshTags();
            }
        });
    }

    /**
     * The list goes into the intent as a serializable extra under "selected_tags", and the
     * activity closes right after the result is set.
     */
    @Override
    public void returnSelectedTags(ArrayList<Tag> tags){
        Intent intent = new Intent();
        intent.putExtra("selected_tags", tags);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Attaching and initializing on every resume means the presenter pushes its current state to
     * the view again each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        presenter.initialize();
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a recreation such as rotation, isFinishing is false, so the component entry and the
        // presenter are left in ComponentManager for the next instance.
        if(isFinishing()) {
            ComponentManager.get().removeComponent(FilterTagsScreenComponent.KEY);
            presenter.destroy();
        }
    }

    /**
     * Builds the screen's injection component from the launch intent. A "content" extra switches
     * the toolbar title to the manage-tags string, and a missing "ids" extra leaves an empty list.
     * Both values go to FilterTagsScreenModule.
     */
    private FilterTagsScreenComponent getComponent() {
        Content content = null;
        ArrayList<Integer> tags = new ArrayList<>();
        if(getIntent().getSerializableExtra("content")!=null) {
            content = (Content) getIntent().getSerializableExtra("content");
            toolbar.setTitle(R.string.manage_tags);
        }
        if(getIntent().getExtras()!=null && getIntent().getExtras().getIntegerArrayList("ids")!=null) tags = getIntent().getExtras().getIntegerArrayList("ids");
        return DaggerFilterTagsScreenComponent.builder()
                .appComponent(ComponentManager.get().getAppComponent())
                .filterTagsScreenModule(new FilterTagsScreenModule(content, tags))
                .build();
    }

    @Override public void showLoadingTagsData(boolean isLoading) {
        // Any previous empty-result message is hidden whenever the loading state changes, whether
        // loading starts or stops.
        emptyTagsTextView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(isLoading);
    }

    @Override public void showEmptyResultMessage(String emptyText) {
        emptyTagsTextView.setText(emptyText);
        emptyTagsTextView.setVisibility(View.VISIBLE);
    }

}
