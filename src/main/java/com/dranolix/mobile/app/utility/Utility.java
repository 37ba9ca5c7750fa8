package com.dranolix.mobile.app.utility;

import com.dranolix.sdkw.SdkwReturnType;

/**
 * General utilities related to the machine remoting.
 *
 */
public interface Utility {

    /**
     * Restarts the application console.
     * This will close this session.
     */
    SdkwReturnType restartConsole();

    /**
     * Reboots the application console.
     * This will close this session.
     */
    SdkwReturnType rebootConsole();

    /**
     * Turns on the console monitor.
     */
    SdkwReturnType consoleMonitorOn();

    /**
     * Turns off the console monitor.
     */
    SdkwReturnType consoleMonitorOff();

}
