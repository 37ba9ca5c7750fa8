/*
 * Immutable holder for a single md5 string, set once in the constructor.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public class ToolFeaturesStatus {

    private final String md5;

    public ToolFeaturesStatus(String md5) {
        this.md5 = md5;

    }

    public String getMd5() {
        return md5;
    }
}
