/*
 * Pairs each parameter load or save outcome with a message property key; outcomes with no message
 * to show carry null.
 */
package com.dranolix.mobile.app.service.params;

public enum ParamReturnType {
    OK (null),
    SAVE_OK ("application.app.settings.utility.saveComplete"),
    LOAD_OK (null),
    CONSOLE_NEEDS_REBOOT ("application.app.settings.utility.consoleNeedsReboot"),
    SAVE_ERROR (null),
    LOAD_ERROR (null);

    final String property;

    private ParamReturnType(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }
}
