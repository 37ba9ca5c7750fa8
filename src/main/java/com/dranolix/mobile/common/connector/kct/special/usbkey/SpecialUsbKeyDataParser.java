/*
 * Serializes SpecialUsbKeyData into a JSON object under the email, password, serial, mac and
 * timestamp keys, or into that object's string form. The string method delegates to the object
 * method and returns null whenever the object method does, so both share the same validation.
 */
package com.dranolix.mobile.common.connector.kct.special.usbkey;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class SpecialUsbKeyDataParser {

    public static String getJsonDataSpecialUsbKeyData(final SpecialUsbKeyData specialUsbKeyData) {
        final JSONObject json = getJsonSpecialUsbKeyData(specialUsbKeyData);
        return (json != null ? json.toString() : null);
    }

    @SneakyThrows
    public static JSONObject getJsonSpecialUsbKeyData(final SpecialUsbKeyData specialUsbKeyData) {
        JSONObject result = null;
        // All five fields must be non-null and non-empty; if the data itself is null or any one
        // field is missing or empty, no partial object is built. For example, data whose MAC
        // address is "" returns null even though the other four fields are set.
        if (specialUsbKeyData != null
            && (specialUsbKeyData != null && specialUsbKeyData.getSerialNumber() != null && !specialUsbKeyData.getSerialNumber().isEmpty())
            && (specialUsbKeyData != null && specialUsbKeyData.getSpecialEmail() != null && !specialUsbKeyData.getSpecialEmail().isEmpty())
            && (specialUsbKeyData != null && specialUsbKeyData.getMacAddress() != null && !specialUsbKeyData.getMacAddress().isEmpty())
            && (specialUsbKeyData != null && specialUsbKeyData.getSpecialPassword() != null && !specialUsbKeyData.getSpecialPassword().isEmpty())
            && (specialUsbKeyData != null && specialUsbKeyData.getTimestamp() != null && !specialUsbKeyData.getTimestamp().isEmpty())) {
            result = new JSONObject();

            result.put(SpecialUsbKeyDataFields.SPECIAL_EMAIL, specialUsbKeyData.getSpecialEmail());
            result.put(SpecialUsbKeyDataFields.SPECIAL_PASSWORD, specialUsbKeyData.getSpecialPassword());
            result.put(SpecialUsbKeyDataFields.SERIALNUMBER, specialUsbKeyData.getSerialNumber());
            result.put(SpecialUsbKeyDataFields.MAC_ADDRESS, specialUsbKeyData.getMacAddress());
            result.put(SpecialUsbKeyDataFields.TIMESTAMP, specialUsbKeyData.getTimestamp());
        }

        // A null result only says validation failed; callers cannot tell which field caused it.
        return result;
    }
}
