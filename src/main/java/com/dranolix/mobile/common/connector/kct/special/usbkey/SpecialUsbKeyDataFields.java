/*
 * JSON keys for the special USB key request, written by SpecialUsbKeyDataParser.
 */
package com.dranolix.mobile.common.connector.kct.special.usbkey;

public class SpecialUsbKeyDataFields {

    protected static final String
    SPECIAL_EMAIL = "email",
    SPECIAL_PASSWORD = "password",
    SERIALNUMBER = "serial",
    MAC_ADDRESS = "mac",
    TIMESTAMP = "timestamp";
}
