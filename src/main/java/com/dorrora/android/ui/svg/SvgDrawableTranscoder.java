/*
 * Glide transcoder that turns a parsed SVG resource into a PictureDrawable for display.
 */
package com.dorrora.android.ui.svg;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Renders a parsed SVG into a PictureDrawable.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        // renderToPicture records the document's drawing commands once, and the drawable replays
        // that Picture on each draw; options are not read.
        return new SimpleResource<>(new PictureDrawable(svg.renderToPicture()));
    }
}
