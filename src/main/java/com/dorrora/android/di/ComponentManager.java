package com.dorrora.android.di;

import com.dorrora.android.ui.screens.navigation.di.NavigationScreenComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of components keyed by string tag. The holder class creates the single
 * instance on first get(), and class initialization makes that creation thread-safe.
 */
public class ComponentManager {
    private final Map<String, ? super BaseComponent> componentMap;

    private static class LazyHolder {
        private static final ComponentManager INSTANCE = new ComponentManager();
    }

    private ComponentManager() {
        componentMap = new HashMap<>();
    }

    public static ComponentManager get() {
        return LazyHolder.INSTANCE;
    }

    public <C extends BaseComponent> void putComponent(String tag,
                                                       C component) {
        // Putting under an existing tag replaces the earlier component.
        componentMap.put(tag, component);
    }

    /**
     * @param tag the tag with which the BaseComponent was associated
     * @param <C> the type of component associated with the given tag
     * @return the component, or null if none was added under the given tag
     */
    public <C extends BaseComponent> C getComponent(String tag) {
        // Unchecked cast. A wrong C fails with ClassCastException where the caller uses the
        // result, not here.
        return (C) componentMap.get(tag);
    }

    /**
     * Does nothing if tag not found
     *
     * @param tag The tag with which the component is associated
     * @param <C> the type of component associated with the given tag
     */
    public <C extends BaseComponent> void removeComponent(String tag) {
        componentMap.remove(tag);
    }

    public AppComponent getAppComponent() {
        // Returns null until a component is stored under AppComponent.KEY.
        return (AppComponent) ComponentManager.get().getComponent(AppComponent.KEY);
    }

    public NavigationScreenComponent getNavigationScreenComponent() {
        return (NavigationScreenComponent) ComponentManager.get().getComponent(NavigationScreenComponent.KEY);
    }
}
