/*
 * Operations that a RemoteContext is asked to allow through canDoOperation.
 */
package com.dranolix.remote;

/**
 * Enum for all operations
 */
public enum RemoteOperationType {

    CUT,
    DECODE,
    CALIBRATE_JAW,
    CALIBRATE_TRACER,
    TRACER_TOWER_SETUP,
    REPLACE_CUTTER,
    REPLACE_TRACER,
    CHANGE_HARDWARE,
    ENGRAVE,
    ADJUST_TRACER,
    DIAGNOSYS,

}
