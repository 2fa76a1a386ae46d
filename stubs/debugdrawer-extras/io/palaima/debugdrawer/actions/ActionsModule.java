// Stand-in for the unserved debugdrawer-actions library's module: a drawer section with a button for
// each action, whose click runs the action's listener.
package io.palaima.debugdrawer.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class ActionsModule extends DebugModuleAdapter {

    private final ButtonAction[] actions;

    public ActionsModule(ButtonAction... actions) {
        this.actions = actions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ButtonAction action : actions) {
            Button button = new Button(parent.getContext());
            button.setText(action.name);
            button.setOnClickListener(view -> action.listener.onClick());
            layout.addView(button);
        }
        return layout;
    }
}
