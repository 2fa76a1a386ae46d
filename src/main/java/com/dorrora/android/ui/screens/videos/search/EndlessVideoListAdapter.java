/*
 * Adapter for the video search grid: it inflates one row layout per item and fills the thumbnail,
 * title, a busy indicator and a state badge. Taps are routed back to the presenter. Rows read from
 * the list given to the constructor, which is the same reference handed to the footer base class
 * along with the load-more listener. getState turns a video's processing state and content
 * approval into one label. Both the badge in onBindBasicItemView and the tap rule in ViewHolder
 * use that label, so they always agree.
 */
package com.dorrora.android.ui.screens.videos.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.api.path.video.Video;
import com.dorrora.android.ui.Utils;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.util.List;

public class EndlessVideoListAdapter extends AbstractRecyclerViewFooterAdapter<Video> {

  private final Context context;
  /**
   * Kept by reference, not copied, so positions index the same list object the base class was
   * given.
   */
  private List<Video> videos;
  private VideoSearchScreenPresenter presenter;

  public EndlessVideoListAdapter(RecyclerView recyclerView, List<Video> videos, VideoSearchScreenPresenter presenter, OnLoadMoreListener onLoadMoreListener) {
    super(recyclerView, videos, onLoadMoreListener);
    this.context = recyclerView.getContext();
    this.videos = videos;
    this.presenter = presenter;
  }

  @Override public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    Video item = videos.get(position);
    // The placeholder drawable shows until Glide delivers the thumbnail, and loading into the
    // recycled ImageView replaces any earlier request for that view.
    Glide.with(context)
        .load(item.getThumbnailUrl())
        .apply(new RequestOptions()
            .placeholder(R.drawable.placeholder_thumbnail)
            .centerCrop())
        .into(holder.videoThumbnail);

    holder.videoTitle.setText(item.getTitle());

    if (item.isPlaceholder()) {
      holder.progressBar.setVisibility(View.VISIBLE);
    } else {
      holder.progressBar.setVisibility(View.GONE);
    }

    // Label and level come from the same string. For example, a finished video with approval
    // 'approved' gives 'Approved', and its level picks the icon from the level list. Every level
    // except 4 takes this icon path.
    final String text = getState(item);
    final int level = Utils.getStateLevel(text);
    if (level != 4) {
      holder.videoState.setBackgroundResource(R.drawable.state_item_bg);
      holder.videoState.setTextColor(Color.BLACK);
      holder.videoState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.state_items_level_list, 0, 0, 0);
      // Index 0 is the left drawable set just above, so the level applies to that fresh icon.
      holder.videoState.getCompoundDrawables()[0].setLevel(level);
      holder.videoState.setText(text);
    } else {

      // With level 4, only the 'Error' label gets the error background, white text and its own
      // text. Any other label gets a plain white background with no icon, and its text is not set
      // here.
      if ("Error".equals(text)) {
        holder.videoState.setTextColor(Color.WHITE);
        holder.videoState.setBackgroundResource(R.drawable.state_item_error_bg);
        holder.videoState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.videoState.setText("Error");
      } else {
        holder.videoState.setTextColor(Color.WHITE);
        holder.videoState.setBackgroundColor(Color.WHITE);
        holder.videoState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
    }
  }

  /**
   * Precedence matters: encoding and error win over approval, so an encoding video with no
   * approval reads 'Encoding'. Otherwise a missing approval or approval state gives 'Unapproved'.
   * Only a finished video maps submitted, rejected and approved to Pending, Declined and Approved.
   * Null input, any other state or any other approval value returns null.
   */
  private String getState(final Video video) {
    String state = null;
    if (video != null) {
      if ("encoding".equals(video.getState())) {
        state = "Encoding";
      } else if ("error".equals(video.getState())) {
        state = "Error";
      } else if (video.getContentApproval() == null || video.getContentApproval().getState() == null) {
        state = "Unapproved";
      } else if ("finished".equals(video.getState())) {

        if ("submitted".equals(video.getContentApproval().getState())) {
          state = "Pending";
        } else if ("rejected".equals(video.getContentApproval().getState())) {
          state = "Declined";
        } else if ("approved".equals(video.getContentApproval().getState())) {
          state = "Approved";
        }
      }
    }

    return state;
  }

  /**
   * An inner class, not static, so the click listener can reach the adapter's list, presenter and
   * context through getAdapter.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.video_thumbnail)
    ImageView videoThumbnail;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.video_state)
    TextView videoState;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

      // Only approved videos can be selected; others show an explanatory dialog.
      view.setOnClickListener(v -> {
        // NO_POSITION arises while the row is being removed or the data has changed without a
        // layout yet; indexing with it would fail, so the tap is dropped.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Video video = getAdapter().videos.get(position);
        if ("Approved".equals(getAdapter().getState(video))) {
          getAdapter().presenter.selectVideo(video);
        } else {
          MaterialDialog.Builder builder = new MaterialDialog.Builder(getAdapter().context);
          builder.content("Only videos approved by the group admin can be added to the email/link.");
          builder.positiveText("OK");
          builder.show();
        }
      });
    }

    private EndlessVideoListAdapter getAdapter() {
      return EndlessVideoListAdapter.this;
    }
  }
}
