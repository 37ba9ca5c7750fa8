/*
 * App-wide version string and feature flags, held as mutable public static fields.
 */
package com.dranolix.mobile.app.context;

public class Constants {


    //Software VERSION
    public static String APP_VERSION = "02.00.0";

    public static boolean DEBUG_ENABLE = false;

    public static boolean USE_VIEW_KEY_SVG = true;

}
