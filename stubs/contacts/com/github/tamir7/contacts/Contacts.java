// Stand-in for the unserved tamir7 contacts library: the entry point for reading the device's
// contacts through ContactsContract. initialize must be called once (from the Application)
// before getQuery.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts.initialize(Context) was not called");
        }
        return new Query(context);
    }
}
