package com.dranolix.mobile.app.service.battery;

/**
 * Danger levels of the phone's battery charge, from the lowest charge up. Each level covers
 * charges up to and including its maximum percentage.
 */
public enum BatteryLevelEnum {
    BATTERY_EXTREME_DANGER(5, "application.app.batteryLevel.extremeDanger"),
    BATTERY_HIGH_DANGER(10, "application.app.batteryLevel.highDanger"),
    BATTERY_MODERATE_DANGER(20, "application.app.batteryLevel.moderateDanger"),
    BATTERY_NO_DANGER(100, null);

    private final int maxPercentage;
    private final String allertString;

    BatteryLevelEnum(int maxPercentage, String allertString) {
        this.maxPercentage = maxPercentage;
        this.allertString = allertString;
    }

    /**
     * Message id of the warning shown for this level; null for BATTERY_NO_DANGER.
     */
    public String getAllertString() {
        return allertString;
    }

    /**
     * The first level whose maximum the percentage does not exceed, e.g. 5 gives
     * BATTERY_EXTREME_DANGER and 21 BATTERY_NO_DANGER.
     */
    public static BatteryLevelEnum getByPercentage(int percentage) {
        for (BatteryLevelEnum level : values()) {
            if (percentage <= level.maxPercentage) {
                return level;
            }
        }
        return BATTERY_NO_DANGER;
    }
}
