// Stand-in for the unserved TedPermission library: checks runtime permissions and asks for the
// missing ones. When all are held, onPermissionGranted is called at once. Otherwise, from an
// Activity, TedPermissionActivity asks the user and reports back; from any other context the
// missing permissions are reported as denied, since only an activity can ask.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    private final Context context;
    private String[] permissions = new String[0];
    private PermissionListener permissionListener;
    private String deniedMessage;

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        return this;
    }

    /** Shown in a dialog when the user refuses; the listener hears of it after the dialog. */
    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else if (context instanceof Activity) {
            TedPermissionActivity.start((Activity) context, missing, deniedMessage, permissionListener);
        } else {
            permissionListener.onPermissionDenied(missing);
        }
    }
}
