// Stand-in for the unserved glidepalette library: the real one colours views from the loaded
// image's palette. The app attaches no views to colour, so this Glide listener has nothing to do
// and lets Glide handle every load as usual.
package com.github.florent37.glidepalette;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlidePalette implements RequestListener<Drawable> {

    private GlidePalette() {
    }

    public static GlidePalette with(String url) {
        return new GlidePalette();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
