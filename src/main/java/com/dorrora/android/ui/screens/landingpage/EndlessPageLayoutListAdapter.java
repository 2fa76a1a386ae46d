/*
 * Shows page layouts in a scrolling list backed by a footer-capable adapter base class. It
 * inflates one row per item and fills in the layout name and a "Created <relative time> by <user>"
 * line. Binding and row taps both look items up by position in the list given to the constructor.
 * A tap hands the tapped item to the presenter.
 */
package com.dorrora.android.ui.screens.landingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.api.path.pagelayouts.PageLayout;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.ocpsoft.prettytime.PrettyTime;

import timber.log.Timber;

public class EndlessPageLayoutListAdapter extends AbstractRecyclerViewFooterAdapter<PageLayout> {
  private final Context context;
  private LandingPageSelectionScreenPresenter presenter;
  private List<PageLayout> pageLayouts;

  public EndlessPageLayoutListAdapter(RecyclerView recyclerView,
      List<PageLayout> dataSet, LandingPageSelectionScreenPresenter presenter,
      OnLoadMoreListener onLoadMoreListener) {

    super(recyclerView, dataSet, onLoadMoreListener);
    context = recyclerView.getContext();

    // Keeps the list reference from the constructor, so binding and clicks read items by adapter
    // position from that same list.
    this.pageLayouts = dataSet;
    this.presenter = presenter;
  }

  @Override public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup viewGroup,
      int viewType) {
    // Create a new view, which defines the UI of the list item

    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.list_item_page_layout, viewGroup, false);

    return new ViewHolder(view);
  }

  @Override public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;

    // - get element from your dataset at this position
    // - replace the contents of the view with that element
    final PageLayout pageLayout = pageLayouts.get(position);

    final String pageLayoutName = pageLayout.getName();

    String userName = pageLayout.getUserName();
    // The creation time arrives as a string of epoch seconds.
    String pageLayoutAgeStr = pageLayout.getCreatedAt();

    StringBuilder builder = new StringBuilder();
    builder.append("Created ");
    try {
      // Example: "1500000000" becomes 1500000000000 ms, which PrettyTime turns into a relative
      // phrase. If parsing fails, for instance on null or non-numeric text, the phrase and its
      // trailing space are skipped and the line reads "Created by <user>".
      long createdTimeSeconds = Long.parseLong(pageLayoutAgeStr);
      DateTime dt = new DateTime(createdTimeSeconds * 1000);
      builder.append(new PrettyTime().format(dt.toDate()));
      builder.append(" ");
    } catch (Exception ex) {
      Timber.e(ex, "Error parsing create date");
    }
    builder.append("by ").append(userName);
    viewHolder.pageLayoutName.setText(pageLayoutName);
    viewHolder.pageLayoutAge.setText(builder.toString());
  }

  /**
   * Non-static inner class, so a click can reach the adapter's list and presenter.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.page_layout_name) TextView pageLayoutName;
    @BindView(R.id.page_layout_age) TextView pageLayoutAge;

    public ViewHolder(View v) {
      super(v);
      // ButterKnife fills pageLayoutName and pageLayoutAge from the row view. It must run before
      // the holder is bound.
      ButterKnife.bind(this, v);

      v.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          // handle click in presenter
          int position = getAdapterPosition();
          // A holder that is not tied to an adapter position ignores the tap instead of indexing
          // the list with -1.
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          PageLayout pageLayout = pageLayouts.get(position);
          presenter.onPageLayoutSelected(pageLayout);
        }
      });
    }
  }
}
