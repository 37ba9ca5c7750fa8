/*
 * Finer sections a parameter key belongs to within its group.
 */
package com.dranolix.mobile.app.params;

public enum ParamSection {
    APP,
    DEVICES,
    SERVICES,
    NETWORKING,
    SEARCH,
    DEBUG,
    SPECIFIC_DEFAULT,
    SPECIFIC_SEARCH,
    SPECIFIC_MACHINE,
    SPECIFIC_CONSOLE
}
