/*
 * Checks the danger level BatteryService gives for the phone's charge. Each step sends a sticky
 * ACTION_BATTERY_CHANGED broadcast through battery(), then reads getBatteryDangerLevel() from the
 * service taken from MainContext. The asserts set the limits at 5, 10, 20 and 21 percent, and show
 * that being plugged in overrides a low charge.
 */
package com.dranolix.mobile.app.service.battery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import com.dranolix.mobile.app.MainContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's battery as the direct panel and the decode review read it before a cut.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {

    @Test
    public void dangerFollowsChargeUnlessPlugged() {
        BatteryService battery = MainContext.getInstance(RuntimeEnvironment.getApplication()).getMainServices().getBatteryService();

        // A later sticky broadcast with the same action replaces the earlier one, so each read
        // below sees only the level set just before it.
        battery(5, 0);
        assertEquals(BatteryLevelEnum.BATTERY_EXTREME_DANGER, battery.getBatteryDangerLevel());
        battery(10, 0);
        assertEquals(BatteryLevelEnum.BATTERY_HIGH_DANGER, battery.getBatteryDangerLevel());
        battery(20, 0);
        assertEquals(BatteryLevelEnum.BATTERY_MODERATE_DANGER, battery.getBatteryDangerLevel());
        // 21 is the first value asserted as NO_DANGER, so 20 is the highest charge still counted
        // as a danger.
        battery(21, 0);
        assertEquals(BatteryLevelEnum.BATTERY_NO_DANGER, battery.getBatteryDangerLevel());
        // At 3 percent an unplugged phone would be past the extreme-danger limit of 5; on USB
        // power it is still no danger.
        battery(3, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(BatteryLevelEnum.BATTERY_NO_DANGER, battery.getBatteryDangerLevel());
    }

    private static void battery(int percent, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, percent);
        // A scale of 100 makes the level a percentage: level 5 over scale 100 is 5 percent. A
        // plugged value of 0 means running on battery.
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
    }
}
