/*
 * Renders each Upload as a row with a creation line, the draft's title and a status text mapped
 * from its Stage. setData replaces the backing list and redraws everything through
 * notifyDataSetChanged. The list starts empty, so getItemCount is zero before the first setData.
 * The presenter is used only for thumbnail lookups while binding a row.
 */
package com.dorrora.android.ui.screens.uploaddetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrora.android.R;
import com.dorrora.android.persistence.upload.Stage;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.ui.screens.drafts.DraftsScreenPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A dynamic list adapter for the uploads
 */
public final class UploadListAdapter extends RecyclerView.Adapter<UploadListAdapter.ViewHolder> {

    private List<Upload> uploads;
    private DraftsScreenPresenter presenter;
    private Context context;

    private DateTimeFormatter dtfOutput;

    /**
     * Construct this and the view holder
     */
    public UploadListAdapter(Context context,
                             DraftsScreenPresenter presenter) {
        this.context = context;
        this.presenter = presenter;

        uploads = new ArrayList<>();
        // The pattern prints the abbreviated month, a two-digit day and the year, then an @ sign,
        // then 12-hour time with minutes and an AM or PM marker.
        dtfOutput = DateTimeFormat.forPattern("MMM dd, yyyy @ h:mma");
        dtfOutput.withLocale(Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_upload_detail, parent, false);
        return new ViewHolder(v);
    }

    public void setData(List<Upload> uploads) {
        // The caller's list reference is kept, not copied.
        this.uploads = uploads;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Upload upload = uploads.get(position);

        // getMediaId() goes to DateTime's millisecond constructor, so the id is read as epoch
        // milliseconds and formatted in the default time zone.
        DateTime dt = new DateTime(upload.getMediaId());
        holder.created.setText(String.format("Created: %s", dtfOutput.print(dt)));
        holder.name.setText(upload.getDraft().getTitle());
        holder.status.setText(getStatusString(upload.getStage()));

        presenter.getThumbnailFile(upload.getMediaId());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    /**
     * Collapses the stages into six texts: queued, preparing, uploading, processing failed, upload
     * failed and done. An unlisted stage gives an empty string, and a null stage throws
     * NullPointerException at the switch.
     */
    private String getStatusString(Stage stage) {
        switch (stage) {
            case QUEUED: return "Message queued";
            case PROCESSING_THUMBNAIL: return "Preparing message";
            case PROCESSED_THUMBNAIL_FAILED: return "Processing failed";
            case PROCESSED_THUMBNAIL: return "Preparing message";
            case UPLOADING_THUMBNAIL: return "Uploading message";
            case UPLOAD_THUMBNAIL_FAILED: return "Upload failed";
            case UPLOADED_THUMBNAIL: return "Uploading message";
            case PROCESSING_VIDEO: return "Preparing message";
            case PROCESSED_VIDEO: return "Preparing message";
            case PROCESSED_VIDEO_FAILED: return "Processing failed";
            case UPLOADING_VIDEO: return "Uploading message";
            case UPLOAD_VIDEO_FAILED: return "Upload failed";
            case UPLOADED_VIDEO: return "Uploading message";
            case REGISTERING_WITH_DORRORA: return "Uploading message";
            case REGISTERED_WITH_DORRORA: return "Uploading message";
            case REGISTER_WITH_DORRORA_FAILED: return "Upload failed";
            case SUCCESS: return "Upload done";
            default: return "";
        }
    }

    /**
     * This is a non-static inner class. Its three TextViews are filled by ButterKnife.bind in the
     * constructor, which runs from onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.created)
        TextView created;
        @BindView(R.id.status)
        TextView status;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
