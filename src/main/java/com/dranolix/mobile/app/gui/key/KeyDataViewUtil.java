/*
 * Computes a view size from the display: full width in portrait, a third of it in landscape, and
 * about 30 percent of the height.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;

import com.dranolix.mobile.app.util.display.DisplayUtil;

public class KeyDataViewUtil {

    /**
     * Returned as "width,height", e.g. "640,324".
     */
    public static String getViewSize(Context context) {
        Integer w = getViewWidthSize(context);
        Integer h = getViewHeightSize(context);

        return w + "," + h;
    }

    private static Integer getViewWidthSize(Context context) {
        if (DisplayUtil.isLandscape(context)) {
            return DisplayUtil.getDisplayWidth(context) / 3;
        } else {
            return DisplayUtil.getDisplayWidth(context);
        }
    }

    public static Integer getViewHeightSize(Context context) {
        // The int cast drops any fraction.
        return (int) (DisplayUtil.getDisplayHeight(context)/ 100 * 30f);
    }
}
