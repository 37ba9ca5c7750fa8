package com.dranolix.mobile.app.utility.changehardware;

/**
 * The hardware change utility has not been developed yet.
 *
 */
@Deprecated
public class ChangeHardwareUtility {
}
