// Stand-in for the unserved debugdrawer-scalpel library: its 3D view-layer inspector is not part
// of this build, so the drawer section only says so.
package io.palaima.debugdrawer.scalpel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class ScalpelModule extends DebugModuleAdapter {

    private final Activity activity;

    public ScalpelModule(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        TextView textView = new TextView(activity);
        textView.setText("Scalpel view inspector is not available in this build");
        return textView;
    }
}
