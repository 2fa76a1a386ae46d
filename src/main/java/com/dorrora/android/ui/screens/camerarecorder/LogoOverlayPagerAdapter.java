/*
 * Pager adapter that shows the watermark overlay images as pages and can also load one of them as
 * a Bitmap. The list of overlay paths is read once from WatermarkController in the constructor.
 * Each page inflates a layout, loads its path into the image view with Glide and adds itself to
 * the container. getItem decodes the same path straight into a Bitmap.
 */
package com.dorrora.android.ui.screens.camerarecorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrora.android.R;
import com.dorrora.android.controllers.WatermarkController;

import java.util.List;

public class LogoOverlayPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final List<String> overlays;

    public LogoOverlayPagerAdapter(Context context, WatermarkController watermarkController) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once; getCount and every position index refer to this list, so later watermark
        // changes are not seen by this adapter.
        overlays = watermarkController.getOverlayPaths(context);

    }

    @Override
    public int getCount() {
        return overlays.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the inflated root view itself; the cast throws ClassCastException
        // unless the overlay_pager_item root is a FrameLayout.
        return view == (FrameLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View viewLayout = layoutInflater.inflate(R.layout.overlay_pager_item, container, false);
        ImageView imgView = viewLayout.findViewById(R.id.overlay_item);
        // Memory and disk caching are both off, so every page load reads the image again; a file
        // replaced at the same path shows its new content.
        Glide.with(context)
            .load(overlays.get(position))
            .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate())
            .into(imgView);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((FrameLayout) object);
    }

    @Nullable
    public Bitmap getItem(int position) {
        String overlay = overlays.get(position);
        // Paths with this resource-URI prefix end in a numeric drawable id after the last slash,
        // so ".../12345" gives id 12345; a non-numeric tail throws NumberFormatException.
        if (overlay.startsWith("android.resource://com.dorrora.android")) {
            int drawableId = Integer.valueOf(overlay.substring(overlay.lastIndexOf('/') + 1, overlay.length()));
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        }
        // Any other path is read as a file; decodeFile returns null when it cannot decode it.
        return BitmapFactory.decodeFile(overlay);
    }

}
