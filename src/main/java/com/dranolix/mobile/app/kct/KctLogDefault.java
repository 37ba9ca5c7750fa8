/*
 * Logger adapter for the connector that writes only when debug mode is set at construction. Debug
 * messages go through KLog, while warning, error and info go straight to Android Log.
 */
package com.dranolix.mobile.app.kct;

import android.util.Log;

import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Own implemented LOG (FRAmework)
 */
public class KctLogDefault  extends KctLog {

    /**
     * Set once in the constructor; when false, every level, including error, is dropped.
     */
    private boolean isDebugMode = false;

    public KctLogDefault(boolean isDebug) {
        isDebugMode = isDebug;
    }

    @Override
    public void debug(String tag, String msg) {
        if (isDebugMode) {
            // Only debug is routed through KLog; the other three levels call android.util.Log
            // directly.
            KLog.d(tag, msg);
        }
    }

    @Override
    public void warning(String tag, String msg) {
        if (isDebugMode) {
            Log.w(tag,msg);
        }
    }

    @Override
    public void error(String tag, String msg) {
        if (isDebugMode) {
            Log.e(tag,msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        if (isDebugMode) {
            Log.i(tag,msg);
        }
    }

}
