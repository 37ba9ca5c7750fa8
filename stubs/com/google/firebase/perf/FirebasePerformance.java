package com.google.firebase.perf;

import android.util.Log;

/**
 * Stand-in for the Firebase Performance client, which no registry here serves. It collects
 * nothing; the collection switch is only logged.
 */
public final class FirebasePerformance {

    private static final String TAG = "Performance";
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        Log.i(TAG, "performance collection " + (enabled ? "enabled" : "disabled"));
    }
}
