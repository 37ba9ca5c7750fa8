package com.dranolix.mobile.app.log;

import android.util.Log;

/**
 * Static shortcut to the Android log for code that holds no Logable.
 */
public class KLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
