/*
 * Sends only error-level Timber calls to Crashlytics; the verbose, debug, info, warn and wtf
 * overrides have empty bodies, so those calls are dropped. Both e overloads format the message and
 * pass it to log. log writes the message as a Crashlytics log line and, when a throwable is
 * present, also records it as an exception.
 */
package com.dorrora.android.debug;

import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    public void v(String message, Object... args) {
    }

    @Override
    public void v(Throwable t, String message, Object... args) {
    }

    @Override
    public void d(String message, Object... args) {
    }

    @Override
    public void d(Throwable t, String message, Object... args) {
    }

    @Override
    public void i(String message, Object... args) {
    }

    @Override
    public void i(Throwable t, String message, Object... args) {
    }

    @Override
    public void w(String message, Object... args) {
    }

    @Override
    public void w(Throwable t, String message, Object... args) {
    }

    @Override
    public void e(String message, Object... args) {
        // Format args, when given, are expanded into the message's placeholders.
        log(0, null, args != null && args.length > 0 ? String.format(message, args) : message, (Throwable) null);
    }

    @Override
    public void e(Throwable t, String message, Object... args) {
        // This uses the same formatting as the message-only overload; priority 0 and a null tag
        // are passed because log reads neither.
        log(0, null, args != null && args.length > 0 ? String.format(message, args) : message, t);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // The early return skips the message as well as the exception, so nothing from an
        // unknown-host failure reaches Crashlytics.
        if (t instanceof UnknownHostException) {
            // don't log these
            return;
        }
        Crashlytics.getInstance().core.log(message);
        if (t != null) {
            Crashlytics.getInstance().core.logException(t);
        }
    }

    @Override
    public void wtf(String message, Object... args) {
    }

    @Override
    public void wtf(Throwable t, String message, Object... args) {
    }

}
