package com.dorrora.android.annotation.internal.gate;

/**
 * Base of gated callbacks: calls are held in Gates until a decorated callback is set.
 */
public abstract class BaseGatedView<T> {

    public abstract void open(T decorated);

    public abstract void close();

    /**
     * Detaches the current callback and attaches the given one; null only detaches.
     */
    public void setDecorated(T decorated) {
        close();
        if (decorated != null) {
            open(decorated);
        }
    }
}
