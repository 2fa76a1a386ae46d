// Stand-in for the unserved TedPermission library: the answer to a permission check, given on
// the main thread.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
