/*
 * Declares the screen-scoped graph that depends on AppComponent, uses VideoSearchScreenModule and
 * injects the search activity.
 */
package com.dorrora.android.ui.screens.videos.search.di;

import com.dorrora.android.di.AppComponent;
import com.dorrora.android.di.BaseComponent;
import com.dorrora.android.ui.screens.videos.search.VideoSearchScreenActivity;

import dagger.Component;

@VideoSearchScreenScope
@Component(
    dependencies = AppComponent.class,
    modules = VideoSearchScreenModule.class
)
public interface VideoSearchScreenComponent extends BaseComponent {
    /**
     * Evaluates to the interface's simple name, "VideoSearchScreenComponent", when the interface
     * is initialised.
     */
    public static final String KEY = begin$KEY();
    public static String begin$KEY(){
        String parentSimpleName = VideoSearchScreenComponent.class.getSimpleName();
        return parentSimpleName;
    }

    void inject(VideoSearchScreenActivity videoSearchScreenActivity);
}
