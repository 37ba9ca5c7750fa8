package com.dranolix.mobile.app.util.display;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while the activity's window is shown, or gives that back to the system.
 * Must be called on the UI thread.
 */
public class KeepOffOnMonitorUtil {

    public static void keepOnMonitor(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void keepOffMonitor(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
