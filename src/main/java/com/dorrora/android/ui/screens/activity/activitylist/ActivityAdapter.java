/*
 * Backs a RecyclerView with its own copy of ActivityDetail rows. setData refills that copy and
 * triggers a full rebind. Each row is inflated from row_activity_detail and gets three texts, with
 * the creation time passed through formatCreatedAt.
 */
package com.dorrora.android.ui.screens.activity.activitylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.android.R;
import com.dorrora.android.api.path.recipientlist.ActivityDetail;
import com.dorrora.android.ui.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a recipient's activity timeline: type, description and when it happened.
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; changes to the caller's list don't reach the rows until setData runs
     * again.
     */
    private final List<ActivityDetail> activityDetails = new ArrayList<>();

    public ActivityAdapter(ActivityListScreenActivity activity) {
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces all rows; the list is copied.
     */
    public void setData(List<ActivityDetail> activityDetails) {
        this.activityDetails.clear();
        // A null list leaves the adapter empty rather than failing.
        if (activityDetails != null) {
            this.activityDetails.addAll(activityDetails);
        }
        // Every row is rebound; no per-item change is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_activity_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ActivityDetail activityDetail = activityDetails.get(position);
        holder.type.setText(activityDetail.getActivityType());
        holder.description.setText(activityDetail.getDescription());
        holder.createdAt.setText(formatCreatedAt(activityDetail.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return activityDetails.size();
    }

    /**
     * Epoch seconds become "3 days ago"; any other text is shown as it came.
     */
    private static String formatCreatedAt(String createdAt) {
        // Only 1 to 10 digits count as a timestamp: "1700000000" passes, while "-5" or "12:30"
        // fall through and are shown unchanged.
        if (createdAt != null && createdAt.matches("\\d{1,10}")) {
            try {
                // Ten digits can still exceed Integer.MAX_VALUE: "9999999999" throws
                // NumberFormatException here, and the raw text is shown instead.
                return Utils.convertTimestampToAgo(Integer.valueOf(createdAt));
            } catch (NumberFormatException e) {
                return createdAt;
            }
        }
        return createdAt;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView description;
        final TextView createdAt;

        ViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.activity_detail_type);
            description = itemView.findViewById(R.id.activity_detail_description);
            createdAt = itemView.findViewById(R.id.activity_detail_created_at);
        }
    }
}
