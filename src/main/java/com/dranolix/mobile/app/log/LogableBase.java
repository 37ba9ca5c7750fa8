/*
 * Sends each level to the matching android.util.Log call. Subclasses only decide isDebugMode,
 * which is checked on every call.
 */
package com.dranolix.mobile.app.log;

import android.util.Log;

/**
 * Writes to the Android log. Every level, errors included, is written only while isDebugMode()
 * is true; the time-elapsed calls return the current time in any mode.
 */
public abstract class LogableBase implements Logable {

    /**
     * Read again on every call, so switching it takes effect at once.
     */
    protected abstract boolean isDebugMode();

    @Override
    public void logDebug(String TAG, String text) {
        if (isDebugMode()) {
            Log.d(TAG, text);
        }
    }

    @Override
    public void logWarning(String TAG, String text) {
        if (isDebugMode()) {
            Log.w(TAG, text);
        }
    }

    @Override
    public void logError(String TAG, String text) {
        if (isDebugMode()) {
            Log.e(TAG, text);
        }
    }

    @Override
    public void logError(String TAG, String text, Throwable e) {
        if (isDebugMode()) {
            Log.e(TAG, text, e);
        }
    }

    @Override
    public void logInfo(String TAG, String text) {
        if (isDebugMode()) {
            Log.i(TAG, text);
        }
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, String message) {
        // The time is taken before logging, so it marks the start of the step being timed.
        long now = System.currentTimeMillis();
        logDebug(TAG, message);
        return now;
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
        long now = System.currentTimeMillis();
        // Example: refTime 1000 and now 1250 log "msg [250 ms]" and return 1250. refTime must not
        // be null, because unboxing it for the subtraction would throw NullPointerException.
        logDebug(TAG, message + " [" + (now - refTime) + " ms]");
        return now;
    }
}
