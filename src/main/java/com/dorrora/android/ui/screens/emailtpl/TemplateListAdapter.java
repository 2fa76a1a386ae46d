/*
 * Shows email templates as RecyclerView rows on top of a footer adapter base class that takes the
 * load-more listener; this class builds and fills the ordinary rows. Each row shows the name, the
 * creation date, a favorite icon, and up to six thumbnails taken from the template's page layout.
 * Row taps are passed to an optional OnTemplateListener with the template at the tapped position.
 */
package com.dorrora.android.ui.screens.emailtpl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.api.path.email.EmailTemplate;
import com.dorrora.android.ui.widgets.AbstractRecyclerViewFooterAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TemplateListAdapter extends AbstractRecyclerViewFooterAdapter<EmailTemplate> {

    /**
     * Day, full month name and year in the default locale, such as "05 March 2021".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * The same list reference passed to the base class; rows index it by adapter position.
     */
    private List<EmailTemplate> templates;

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnTemplateListener onTemplateListener;

    public TemplateListAdapter(RecyclerView recyclerView, List<EmailTemplate> items, OnLoadMoreListener onLoadMoreListener) {
        super(recyclerView, items, onLoadMoreListener);
        this.templates = items;
    }

    public OnTemplateListener getOnTemplateListener() {
        return onTemplateListener;
    }

    public void setOnTemplateListener(OnTemplateListener onTemplateListener) {
        this.onTemplateListener = onTemplateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_email_template, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Set once per holder; the position is read at tap time rather than captured here because
        // holders are reused for other positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION arises when the row was removed or layout has not settled yet, so
                // the tap is ignored then.
                if(position != RecyclerView.NO_POSITION && getOnTemplateListener() != null){
                    getOnTemplateListener().onClick(templates.get(position));
                }
            }
        });
        return viewHolder;
    }

    /**
     * Fills a holder from templates.get(position). The creation time is scaled to milliseconds
     * with a long multiplication, so a value such as 1,600,000,000 seconds becomes
     * 1,600,000,000,000 ms without overflowing int. Holders are reused, so each visibility is set
     * on every bind rather than only when it changes.
     */
    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        EmailTemplate template = templates.get(position);

        viewHolder.name.setText(template.getName());

        // created is in seconds
        viewHolder.created.setText(simpleDateFormat.format(new Date(template.getCreated() * 1000L)));

        // GONE removes the icon's space instead of leaving a blank gap.
        viewHolder.favorite.setVisibility(template.isFavorite() ? View.VISIBLE : View.GONE);

        // No page layout or no thumbnail list hides the whole strip through hideImages.
        if (template.getPageLayout() != null && template.getPageLayout().getAssetsThumbnails() != null) {
            // Example with three thumbnails: slots 0 to 2 load, slots 3 to 5 are hidden; index 6
            // is ignored by both loadImage and hideImage.
            for (int i = 0; i < 7; i++) {
                if (i < template.getPageLayout().getAssetsThumbnails().size()) {
                    viewHolder.loadImage(template.getPageLayout().getAssetsThumbnails().get(i), i);
                } else {
                    viewHolder.hideImage(i);
                }
            }
            // Shown again because a reused holder may have had the strip hidden by hideImages;
            // with an empty thumbnail list the strip is visible but every slot is hidden.
            viewHolder.imagesLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hideImages();
        }

    }

    /**
     * Receives the tapped template itself rather than its position.
     */
    public interface OnTemplateListener {
        public void onClick(EmailTemplate template);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.created)
        public TextView created;
        @BindView(R.id.favorite)
        public ImageView favorite;

        @BindView(R.id.image_layout)
        public LinearLayout imagesLayout;
        @BindView(R.id.img1)
        public ImageView image1;
        @BindView(R.id.img2)
        public ImageView image2;
        @BindView(R.id.img3)
        public ImageView image3;
        @BindView(R.id.img4)
        public ImageView image4;
        @BindView(R.id.img5)
        public ImageView image5;
        @BindView(R.id.img6)
        public ImageView image6;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps slot 0 to 5 onto image1 to image6, makes it visible and loads the url
         * center-cropped with Glide, which replaces any earlier request on that view.
         */
        public void loadImage(String url, int position) {
            // Positions above 5 have no slot, and a null url hides the slot.
            if (position > 5) {
                return;
            }
            if (url == null) {
                hideImage(position);
                return;
            }
            ImageView imageView = null;
            switch (position) {
                case 0: {
                    imageView = image1;
                    break;
                }
                case 1: {
                    imageView = image2;
                    break;
                }
                case 2: {
                    imageView = image3;
                    break;
                }
                case 3: {
                    imageView = image4;
                    break;
                }
                case 4: {
                    imageView = image5;
                    break;
                }
                case 5: {
                    imageView = image6;
                    break;
                }
            }

            // Needed because an earlier bind of this reused holder may have hidden the slot.
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        }

        /**
         * Hides one slot; positions outside 0 to 5 match no case and change nothing.
         */
        public void hideImage(int position) {
            switch (position) {
                case 0: {
                    image1.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    image2.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    image3.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    image4.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    image5.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    image6.setVisibility(View.GONE);
                    break;
                }
            }
        }

        /**
         * Hides all six slots and their container, used when a template has no thumbnails at all.
         */
        public void hideImages() {
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            image4.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
            image6.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.GONE);
        }
    }
}
