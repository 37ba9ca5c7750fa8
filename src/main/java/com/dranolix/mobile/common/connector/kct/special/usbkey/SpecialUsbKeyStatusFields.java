/*
 * JSON keys for the status response: result_code sits at top level, the others inside the nested
 * special_usb_key object.
 */
package com.dranolix.mobile.common.connector.kct.special.usbkey;

public class SpecialUsbKeyStatusFields {

    protected static final String
            RESULT_CODE = "result_code",
            SPECIAL_USER = "special_user",
            ENABLED = "enabled",
            STATUS = "status",
            BLOCKED = "blocked",
            SPECIAL_USB_KEY = "special_usb_key";
}
