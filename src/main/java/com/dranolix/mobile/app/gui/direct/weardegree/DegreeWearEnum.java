/*
 * Lists the three wear-degree choices, each carrying a dotted key string that getProperty returns
 * to callers.
 */
package com.dranolix.mobile.app.gui.direct.weardegree;

public enum DegreeWearEnum {

    SELF_DETECT("application.app.direct.wear.self.detect"),
    WEAR_MIDDLE("application.app.direct.wear.middle"),
    WEAR_HIGH("application.app.direct.wear.high");

    String property;

    DegreeWearEnum(String property) {
        this.property = property;
    }

    public String getProperty() {
        return this.property;
    }


}
