/*
 * Splits parameter keys into common ones and machine-specific ones.
 */
package com.dranolix.mobile.app.params;

public enum ParamGroup {
    COMMON,
    SPECIFIC
}
