// Stand-in for the unserved debugdrawer-actions library: a named debug-drawer button and what its
// click does. ActionsModule shows it in the drawer.
package io.palaima.debugdrawer.actions;

public class ButtonAction {

    final String name;
    final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public interface Listener {
        void onClick();
    }
}
