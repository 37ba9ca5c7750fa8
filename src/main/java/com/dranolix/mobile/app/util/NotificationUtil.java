/*
 * Chooses a notification icon and its text for a tool, checking the same flags in the same order
 * in both methods so the two stay paired. Firmware, database or general updates come first, then
 * age or usage inspections, then an expired alive timeout.
 */
package com.dranolix.mobile.app.util;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class NotificationUtil {

    /**
     * Returns null when no flag is set, so callers must handle a missing icon.
     */
    public static Integer getNotificationIcon(ToolModelView pToolView) {
        if (pToolView.isHasNewFwVersion()) {
            return R.drawable.ic_update_available;
        } else if (pToolView.isHasNewDbVersion()) {
            return R.drawable.ic_update_available;
        } else if (pToolView.isHasNewVersion()) {
            return R.drawable.ic_update_available;
        } else if (pToolView.isHasAgeInspection()) {
            return R.drawable.ic_maintenance;
        }  else if (pToolView.isHasUsageInspection()) {
            return R.drawable.ic_maintenance;
        }  else if (pToolView.isTimeoutAliveExpired()) {
            return R.drawable.ic_warning;
        } else return null;
    }

    public static String getNotificationText(ToolModelView pToolView) {
        if (pToolView.isHasNewFwVersion()) {
            // The three update flags share the notify_updatable message, looked up through
            // TranslationUtil on each call.
            return TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (pToolView.isHasNewDbVersion()) {
            return TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (pToolView.isHasNewVersion()) {
            return TranslationUtil.getStringByMessageId("notify_updatable");
        } else if (pToolView.isHasAgeInspection()) {
            return TranslationUtil.getStringByMessageId("notify_inspection");
        }  else if (pToolView.isHasUsageInspection()) {
            return TranslationUtil.getStringByMessageId("notify_inspection");
        }  else if (pToolView.isTimeoutAliveExpired()) {
            return TranslationUtil.getStringByMessageId("notify_timeout_alive_expired");
        } else {
            // No flag set gives an empty string rather than null, unlike getNotificationIcon.
            return "";
        }
    }
}
