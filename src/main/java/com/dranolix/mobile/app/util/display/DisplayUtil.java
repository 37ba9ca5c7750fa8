package com.dranolix.mobile.app.util.display;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen measures in pixels and the orientation, read from the context's resources. In landscape
 * the screen is laid out in three columns: the key view takes one and the principal area the
 * other two.
 */
public class DisplayUtil {

    /** Smallest width, in dp, from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;
    /** Height of a keyboard button, in dp. */
    private static final int BUTTON_HEIGHT_DP = 48;

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static Integer getDisplayOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape(Context context) {
        return getDisplayOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTabletDevice(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Two thirds of the width in landscape, the whole width in portrait. Example: 1920 px in
     * landscape gives 1280.
     */
    public static int getPrincipalDisplayWidth(Context context) {
        int width = getDisplayWidth(context);
        return isLandscape(context) ? width - width / 3 : width;
    }

    /**
     * The principal width shared evenly by count columns, e.g. 1080 px and 6 columns give 180.
     */
    public static int getColumnWidth(Context context, int count) {
        return getPrincipalDisplayWidth(context) / count;
    }

    public static int getButtonHeight(Context context) {
        return (int) (BUTTON_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The width of one bitting space when the key view's width (a third of the screen in
     * landscape, all of it in portrait) holds maxSpaces of them. 0 spaces give the whole width.
     */
    public static int getDimensionSpaceBitting(Context context, int maxSpaces) {
        int width = getDisplayWidth(context);
        if (isLandscape(context)) {
            width = width / 3;
        }
        return maxSpaces > 0 ? width / maxSpaces : width;
    }
}
