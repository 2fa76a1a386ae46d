/*
 * Plugs the app's loaders into Glide's registry when Glide builds its app module. Network GlideUrl
 * loads go through OkHttp, and raw InputStream data can run through a decode-then-transcode chain
 * from SVG to PictureDrawable.
 */
package com.dorrora.android.media.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.dorrora.android.ui.svg.SvgDecoder;
import com.dorrora.android.ui.svg.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The app's Glide setup: images are fetched with OkHttp, and SVG thumbnails are decoded into
 * PictureDrawables (requested with as(PictureDrawable.class)).
 */
@GlideModule
public final class OkHttp3GlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops every GlideUrl-to-InputStream loader already registered, so this OkHttp
        // factory becomes the only one, not one among several.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        // register adds the SVG-to-PictureDrawable transcoder; append puts the SVG decoder after
        // the InputStream decoders already registered, so those are tried first.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
