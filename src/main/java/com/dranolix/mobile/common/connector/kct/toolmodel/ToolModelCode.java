/*
 * Interprets tool model codes and names by their suffixes: the "_console" tag marks a console
 * model, and stripping it yields the base code shared with its companion tool. ToolModel calls
 * these helpers for its console flag, tool type and generic name.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.tool.ToolTypeEnum;

public class ToolModelCode {

    public static final String ADVANCE_TAG = "_advance";

    public static final String CONSOLE_TAG = "_console";

    public static final String NEW_TAG = "_new";

    public static final String OLD_TAG = "_old";

    public static String removeToolModelTag(ToolModel toolModel) {
        if (toolModel == null) {
            return null;
        }
        return removeToolModelTag(toolModel.getCode());
    }

    /**
     * Removes every "_console" occurrence, case-sensitively, e.g. "ab_console" becomes "ab"; null
     * stays null.
     */
    public static String removeToolModelTag(String code) {
        if (code == null) {
            return null;
        }
        return code.replaceAll(CONSOLE_TAG, "");
    }

    /**
     * Lowercases before testing the suffix, so a null code throws NullPointerException.
     */
    public static boolean isConsole(String modelCode) {
        return modelCode.toLowerCase().endsWith(CONSOLE_TAG);
    }

    public static ToolTypeEnum getToolType(ToolModel toolModel) {
        if (isConsole(toolModel)) {
            return ToolTypeEnum.CONSOLE;
        } else if (toolModel.isUpdatable() || toolModel.hasVersion()) {
            return ToolTypeEnum.STAND_ALONE;
        } else {
            return ToolTypeEnum.TOOL;
        }
    }

    public static boolean isConsole(ToolModel toolModel) {
        return isConsole(toolModel.getCode());
    }

    public static boolean isCompatible(String consoleCode, String toolCode) {
        if (consoleCode == null || toolCode == null) {
            return false;
        }
        return isModelCompatible(consoleCode, toolCode);
    }

    /**
     * Identical codes are never compatible. Otherwise the two bases, lowercased with the tag
     * removed, must be equal, e.g. "kd_console" and "KD" give true, while two console codes give
     * false. The suffix test here is case-sensitive, unlike isConsole.
     */
    private static boolean isModelCompatible(String consoleCode, String toolCode) {
        if (consoleCode.equals(toolCode)) {
            return false;
        }
        // Compatible only when exactly one of the two codes is a console code
        if (consoleCode.endsWith(ToolModelCode.CONSOLE_TAG) || toolCode.endsWith(ToolModelCode.CONSOLE_TAG)) {
            if (!consoleCode.endsWith(ToolModelCode.CONSOLE_TAG) || !toolCode.endsWith(ToolModelCode.CONSOLE_TAG)) {
                return consoleCode.toLowerCase().replaceAll(ToolModelCode.CONSOLE_TAG, "").equals(toolCode.toLowerCase().replaceAll(ToolModelCode.CONSOLE_TAG, ""));
            }
        }
        return false;
    }

    /**
     * Strips the console word with its leading space, in both capitalisations, from the name.
     */
    protected static String getGenericName(ToolModel toolModel) {
        if (toolModel != null && toolModel.getName() != null) {
            return toolModel.getName().replaceAll(" Console", "").replaceAll(" console", "");
        } else {
            return null;
        }
    }
}
