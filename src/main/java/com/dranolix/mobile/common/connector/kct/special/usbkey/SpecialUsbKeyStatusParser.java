package com.dranolix.mobile.common.connector.kct.special.usbkey;

import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class SpecialUsbKeyStatusParser extends ResponseParser {

    @SneakyThrows
    public static SpecialUsbKeyStatus getSpecialUsbKeyStatus(final String jsonString) {
        // Malformed JSON throws JSONException, rethrown unchecked through SneakyThrows.
        return getSpecialUsbKeyStatus(new JSONObject(jsonString));
    }

    @SneakyThrows
    private static SpecialUsbKeyStatus getSpecialUsbKeyStatus(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // resultCode may be null here; it is replaced with the generic error code below.
        final String resultCode = getString(jsonObject, SpecialUsbKeyStatusFields.RESULT_CODE);

        // With org.json, a missing or non-object value under this key yields null here.
        final JSONObject specialUsbKey = jsonObject.optJSONObject(SpecialUsbKeyStatusFields.SPECIAL_USB_KEY);

        // Values kept when the nested object is null: not enabled, not blocked, no status and no
        // user.
        boolean enabled = false;
        boolean blocked = false;
        String status = null;
        String specialUser = null;

        if (specialUsbKey != null) {
            enabled = getBoolean(specialUsbKey, SpecialUsbKeyStatusFields.ENABLED);
            blocked = getBoolean(specialUsbKey, SpecialUsbKeyStatusFields.BLOCKED);

            status = getString(specialUsbKey, SpecialUsbKeyStatusFields.STATUS);

            // Status might be a string with meaning "null": remove this!
            if (status != null && status.equals("null")) {
                status = null;
            }

            specialUser = getString(specialUsbKey, SpecialUsbKeyStatusFields.SPECIAL_USER);
        }

        // If we get here and we do not have a resultCode, it means we can set a generic error
        final String specialUsbKeyResultCode = (resultCode == null ? KctResponseType.GENERIC_ERROR.getResponseCode() : resultCode);
        return new SpecialUsbKeyStatus(specialUsbKeyResultCode, specialUser, enabled, blocked, status);
    }
}
