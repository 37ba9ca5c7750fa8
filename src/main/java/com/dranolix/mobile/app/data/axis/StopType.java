/*
 * Enumerates the two stop kinds, TIP and SHOULDER, with no extra data.
 */
package com.dranolix.mobile.app.data.axis;

public enum StopType {

    TIP,
    SHOULDER

}
