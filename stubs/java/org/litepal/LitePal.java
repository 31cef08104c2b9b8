package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not served): keeps the application context the ORM works in.
 */
public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
