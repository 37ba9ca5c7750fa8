/*
 * Debug-only timing written to KLog under the tag ElapsedTime, with its own static mark separate
 * from ElapsedTimeLogger's. Outside debug mode elapsed returns 0 and both printElapsed methods
 * return at once.
 */
package com.dranolix.mobile.app.util;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.log.KLog;

import java.util.concurrent.TimeUnit;

public class ElapsedTimeUtil {
    private static long tic;

    /**
     * Returns null on the first debug call, which only stores the time, then the milliseconds
     * since the previous call, moving the mark each time.
     */
    public static Long elapsed() {
        if (!MainContext.getInstance().isDebug()) return 0L;
        long curTime = System.currentTimeMillis();
        if (tic == 0) {
            tic = curTime;
            return null;
        } else {
            Long diff = curTime - tic;
            tic = curTime;
            return diff;
        }
    }

    public static void printElapsed(String msg) {
        if (!MainContext.getInstance().isDebug()) return;
        Long elapsed = elapsed();
        if (elapsed == null) {
            KLog.d("ElapsedTime", "<<< BEGIN >>>");
        } else if (msg != null) {
            KLog.d("ElapsedTime","<<< " + elapsed + " : " + msg + " >>>");
        } else {
            KLog.d("ElapsedTime","<<< " + elapsed + " >>>");
        }
    }

    public static void printElapsed(TimeUnit timeUnit, String msg) {
        if (!MainContext.getInstance().isDebug()) return;
        Long elapsed = elapsed();
        if (elapsed == null) {
            KLog.d("ElapsedTime", "<<< BEGIN >>>");
        } else if (msg != null) {
            // Conversion truncates: 1500 ms in SECONDS prints 1.
            KLog.d("ElapsedTime","<<< " + timeUnit.convert(elapsed, TimeUnit.MILLISECONDS) + " : " + msg + " >>>");
        } else {
            KLog.d("ElapsedTime","<<< " + timeUnit.convert(elapsed, TimeUnit.MILLISECONDS) + " >>>");
        }
    }

}
