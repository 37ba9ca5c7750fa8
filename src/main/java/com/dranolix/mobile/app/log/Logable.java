package com.dranolix.mobile.app.log;

/**
 * Logging contract shared by services, tasks and activities. Every call takes the tag to log
 * under.
 */
public interface Logable {

    void logDebug(String TAG, String text);

    void logWarning(String TAG, String text);

    void logError(String TAG, String text);

    void logError(String TAG, String text, Throwable e);

    void logInfo(String TAG, String text);

    /**
     * Logs the message and returns the current time in milliseconds, to be passed back as refTime.
     */
    Long logDebugTimeElapsed(String TAG, String message);

    /**
     * Logs the message with the milliseconds passed since refTime and returns the current time.
     */
    Long logDebugTimeElapsed(String TAG, Long refTime, String message);
}
