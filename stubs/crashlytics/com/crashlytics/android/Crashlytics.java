// Stand-in for the unserved Crashlytics SDK: the single instance whose core writes to the
// Android log. It needs no set-up.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    private Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return INSTANCE;
    }
}
