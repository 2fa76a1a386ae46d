// Stand-in for the unserved debugdrawer-actions library: a named debug-drawer button and what its
// click does. The app creates one without adding it to a module, so it is never shown.
package io.palaima.debugdrawer.actions;

public class ButtonAction {

    private final String name;
    private final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public interface Listener {
        void onClick();
    }
}
