/*
 * Turns a scratch-code JSON response string into a ScratchCodeReturn that carries only the value
 * stored under the order key.
 */
package com.dranolix.mobile.common.connector.kct.scratchcode;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONObject;

import lombok.SneakyThrows;

public class ScratchCodeParser extends ResponseParser {

    @SneakyThrows
    public static ScratchCodeReturn getScratchCodeReturn(final String jsonString) {
        // A null input returns null at once; if the text is not valid JSON, the exception from
        // parsing propagates undeclared through SneakyThrows.
        if (jsonString == null) {
            return null;
        }

        final JSONObject result = new JSONObject(jsonString);

        return new ScratchCodeReturn(getString(result, ScratchCodeFields.ORDER));
    }

}
