// Stand-in for the unserved Crashlytics SDK: crash reporting is not part of this build, so log
// lines and exceptions go to the Android log under the tag "Crashlytics".
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
