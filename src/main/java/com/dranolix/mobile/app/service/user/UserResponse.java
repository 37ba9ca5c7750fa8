/*
 * Wraps the outcome of a user operation. The response type is fixed at construction, either given
 * directly or derived from a KctResponse, while a message and a code can be set later. The static
 * helpers map a code string to a UserResponseType and fall back to GENERIC_ERROR.
 */
package com.dranolix.mobile.app.service.user;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class UserResponse {

    private KctResponse kctResponse;
    private String responseMessage;
    private final UserResponseType responseType;
    private String respondeCode;

    public UserResponse(UserResponseType responseType) {
        this.responseType = responseType;
    }

    public UserResponse(KctResponse kctResponse) {
        this.kctResponse = kctResponse;
        // The type is derived once here; setting a different KctResponse later leaves it
        // unchanged.
        this.responseType = getUserResponseType(kctResponse.getResponseType());
    }

    public KctResponse getKctResponse() {
        return kctResponse;
    }

    public void setKctResponse(KctResponse kctResponse) {
        this.kctResponse = kctResponse;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getRespondeCode() {
        return respondeCode;
    }

    public void setRespondeCode(String respondeCode) {
        this.respondeCode = respondeCode;
    }

    public UserResponseType getResponseType() {
        return responseType;
    }

    public static UserResponseType getResponseType(String respondeCode) {
        // The code is upper-cased before lookup, so a null code throws NullPointerException; for
        // example "ok" becomes "OK" and maps to OK.
        UserResponseType userResponseType = UserResponseType.getResponseTypeByCode(respondeCode.toUpperCase());
        if (userResponseType == null) {
            userResponseType = UserResponseType.GENERIC_ERROR;
        }
        return userResponseType;
    }

    public static UserResponseType getUserResponseType(KctResponseType kctResponseType) {
        return getResponseType(kctResponseType.getResponseCode());
    }
}
