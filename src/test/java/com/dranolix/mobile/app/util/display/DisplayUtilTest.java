/*
 * Checks DisplayUtil's pixel sizes on screens set by Robolectric qualifiers. At xhdpi one dp is
 * two pixels, so "w960dp" gives a width of 1920 px and "w360dp" gives 720 px.
 */
package com.dranolix.mobile.app.util.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The landscape layout's three columns: the key view takes one, the principal area two.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayUtilTest {

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void landscapeSplitsTheWidthInThirds() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DisplayUtil.isLandscape(context));
        // 960 dp × 2 = 1920 px.
        assertEquals(1920, DisplayUtil.getDisplayWidth(context));
        // Two of the three columns: 1920 × 2 / 3 = 1280.
        assertEquals(1280, DisplayUtil.getPrincipalDisplayWidth(context));
        assertEquals(80, DisplayUtil.getDimensionSpaceBitting(context, 8));
        // 96 px is 48 dp at xhdpi.
        assertEquals(96, DisplayUtil.getButtonHeight(context));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void portraitUsesTheWholeWidth() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DisplayUtil.isLandscape(context));
        assertFalse(DisplayUtil.isTabletDevice(context));
        // In portrait the principal area is the whole 720 px width.
        assertEquals(720, DisplayUtil.getPrincipalDisplayWidth(context));
        // The 720 px width split into 6 columns gives 120 px each.
        assertEquals(120, DisplayUtil.getColumnWidth(context, 6));
        assertEquals(720, DisplayUtil.getDimensionSpaceBitting(context, 0));
    }
}
