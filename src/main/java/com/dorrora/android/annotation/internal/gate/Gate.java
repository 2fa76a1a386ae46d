package com.dorrora.android.annotation.internal.gate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds values handed to perform() while no action is attached and passes them on once one is.
 * While open, perform() calls the action at once. open() replays the held values in the order they
 * were performed. close() detaches the action; values performed afterwards are held again.
 * Not thread-safe: all calls are made on the main thread.
 */
public class Gate<T> {

    private final List<T> pending = new ArrayList<>();

    private Action<T> action;

    public Gate() {
    }

    public void perform(T value) {
        if (action != null) {
            action.call(value);
        } else {
            pending.add(value);
        }
    }

    public void open(Action<T> action) {
        this.action = action;
        List<T> values = new ArrayList<>(pending);
        pending.clear();
        for (T value : values) {
            action.call(value);
        }
    }

    public void close() {
        action = null;
    }

    public interface Action<T> {
        void call(T t);
    }
}
