package com.dranolix.mobile.common.connector.kct.tool;

/**
 * Version helpers for tools.
 */
public class ToolUtil {

    /**
     * True when lastVersion is newer than toolVersion. Versions are compared number by number on
     * their dot-separated parts, e.g. "1.2.10" is newer than "1.2.9" and "1.3" newer than "1.2.9".
     * A missing part counts as 0; a part that is not a number is compared as text. A tool with no
     * version has an update when a last version exists.
     */
    public static boolean hasNewVersion(String toolVersion, String lastVersion) {
        if (lastVersion == null || lastVersion.trim().isEmpty()) {
            return false;
        }
        if (toolVersion == null || toolVersion.trim().isEmpty()) {
            return true;
        }
        String[] toolParts = toolVersion.trim().split("\\.");
        String[] lastParts = lastVersion.trim().split("\\.");
        int length = Math.max(toolParts.length, lastParts.length);
        for (int i = 0; i < length; i++) {
            String toolPart = i < toolParts.length ? toolParts[i] : "0";
            String lastPart = i < lastParts.length ? lastParts[i] : "0";
            int compare;
            try {
                compare = Long.compare(Long.parseLong(lastPart), Long.parseLong(toolPart));
            } catch (NumberFormatException e) {
                compare = lastPart.compareTo(toolPart);
            }
            if (compare != 0) {
                return compare > 0;
            }
        }
        return false;
    }
}
