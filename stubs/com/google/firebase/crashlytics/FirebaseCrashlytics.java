package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for the Firebase Crashlytics client, which no registry here serves. It reports
 * nothing: the user id and custom keys are written to the Android log under the tag "Crashlytics".
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        Log.i(TAG, "custom keys " + keysAndValues.keysAndValues);
    }
}
