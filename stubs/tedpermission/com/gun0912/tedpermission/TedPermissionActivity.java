// Stand-in for the unserved TedPermission library: a transparent activity with no views that asks
// for the missing permissions, shows the denied message if any is refused, and hands the answer
// to the waiting PermissionListener. It must be declared in the app manifest (with a translucent,
// title-less theme).
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_DENIED_MESSAGE = "denied_message";
    private static final int REQUEST_CODE = 10;

    /** The listener of the check in progress; one check is asked at a time. */
    private static PermissionListener pendingListener;

    static void start(Activity activity, ArrayList<String> permissions, String deniedMessage,
                      PermissionListener listener) {
        pendingListener = listener;
        Intent intent = new Intent(activity, TedPermissionActivity.class);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_DENIED_MESSAGE, deniedMessage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with no permissions at all: nothing was granted.
        if (permissions.length == 0) {
            denied.addAll(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        }
        String deniedMessage = getIntent().getStringExtra(EXTRA_DENIED_MESSAGE);
        if (denied.isEmpty()) {
            finishWith(null);
        } else if (deniedMessage != null) {
            new AlertDialog.Builder(this)
                    .setMessage(deniedMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> finishWith(denied))
                    .show();
        } else {
            finishWith(denied);
        }
    }

    /** denied null means all were granted. */
    private void finishWith(ArrayList<String> denied) {
        PermissionListener listener = pendingListener;
        pendingListener = null;
        finish();
        if (listener == null) {
            return;
        }
        if (denied == null) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
