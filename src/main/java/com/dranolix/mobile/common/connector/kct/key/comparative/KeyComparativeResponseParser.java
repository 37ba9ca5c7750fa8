/*
 * Parses a KCT reply in two passes. KctResponseParser first reads the generic fields, then this
 * parser reparses the same text for the token-confirmation fields.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class KeyComparativeResponseParser extends ResponseParser {
    @SneakyThrows
    public static KeyComparativeResponse parseResponse(String json) {
        KctResponse response = KctResponseParser.parseResponse(json);
        KeyComparativeResponse keyComparativeResponse = new KeyComparativeResponse(response);

        // Only TOKEN_CONFIRM replies get the extra fields, and the null-or-empty check keeps a
        // JSONObject from being built from no text; the two token counts are read as integers and
        // stay null if absent.
        if(keyComparativeResponse.getResponseType() == KctResponseType.TOKEN_CONFIRM && !(json == null || json.isEmpty())) {
            JSONObject obj = new JSONObject(json);
            keyComparativeResponse.setMessage(getString(obj, "message"));
            keyComparativeResponse.setAction(getString(obj, "action"));
            keyComparativeResponse.setActionDescription(getString(obj, "actionDescription"));
            keyComparativeResponse.setTokenAmount(getInteger(obj, "tokenAmount"));
            keyComparativeResponse.setTokenAvailableBalance(getInteger(obj, "tokenAvailableBalance"));
        }

        return keyComparativeResponse;
    }
}
