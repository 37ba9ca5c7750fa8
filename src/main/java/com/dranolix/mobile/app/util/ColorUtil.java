/*
 * Returns a translucent black for backgrounds: alpha 35 of 255 over red, green and blue all zero.
 */
package com.dranolix.mobile.app.util;

import android.graphics.Color;

public class ColorUtil {

    public static int getTransparenceBack() {
        // black with alpha 35
        return Color.argb(35, Color.red(0x0f000000), Color.green(0x0f000000), Color.blue(0x0f000000));
    }

}
