package com.dorrora.android.di;

/**
 * Marker for components that can be stored in the {@link ComponentManager}.
 */
public interface BaseComponent {

}
