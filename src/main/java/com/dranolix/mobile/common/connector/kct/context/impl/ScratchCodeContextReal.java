/*
 * Burns a scratch code for one tool on the server. It requires a non-empty model code, serial and
 * code, plus a usable user token. It then POSTs the three values as JSON to the burn endpoint and
 * checks the HTTP status, the body and the JSON status in turn before ScratchCodeParser builds the
 * result. Failures after the token checks are reported as burnScreatchCodeError.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctScratchCodeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeParser;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchCodeContextReal extends ScratchCodeContextBase {

    protected ScratchCodeContextReal(KctApiType apiType) {
        super(apiType);
    }

    /**
     * Burns the scratch code for the given tool model and serial number if user has the right to do so
     *
     * @param toolModelCode the tool model code
     * @param serialNumber the tool serial number
     * @param scratchCode the scratch code to burn
     */
    @Override
    public ScratchCodeReturn burn(String toolModelCode, String serialNumber, String scratchCode) throws KctScratchCodeException, KctUserException {

        // All three inputs must be non-null and non-empty; e.g. a blank scratch code fails here,
        // before any token lookup.
        if (toolModelCode == null || toolModelCode.isEmpty()
                || serialNumber == null || serialNumber.isEmpty()
                || scratchCode == null || scratchCode.isEmpty()){
            KctLog.d(TAG, "burn NULL parameters");
            throw KctScratchCodeException.burnScreatchCodeError;
        }

        // The scratch code is masked as *** in the log, while model code and serial are logged as
        // given.
        KctLog.d(TAG,  "burn with toolModelCode [" + toolModelCode +
                "], serialNumber [" + serialNumber +
                "] scratchCode [***] cached [" + this.isCached() + "]");

        String url = KctApi.getScratchCodesBurn(this.apiType);

        // Token gate: no stored token, or a missing one, gives missingUserToken; a refused one
        // gives userNotAuthorized.
        if (!existToken()){
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN){
            KctLog.d(TAG, "burn: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED){
            KctLog.d(TAG, "burn: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        String token = null;
        try {
            KctLog.d(TAG, "burn url [" + url + "]");
            token = tokenResult.getToken();
            OkHttpClient client = getHttpClient();

            JSONObject jsonObject = new JSONObject();
            // The payload carries the serial, the model code and the scratch code under these
            // three keys.
            jsonObject.put("tool_serial", serialNumber);
            jsonObject.put("tool_model_code", toolModelCode);
            jsonObject.put("scratch_code", scratchCode);
            String jsonPayload = jsonObject.toString();

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPayload);

            Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .post(body).url(url).build();
            Response response = client.newCall(request).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            // A non-OK HTTP status closes the unread response and throws with the parsed response
            // attached.
            if (kctResponse.getResponseType() != KctResponseType.OK){
                response.close();
                throw KctScratchCodeException.burnScreatchCodeError.setKctResponse(kctResponse);
            }

            String rawJsonResponse = response.body().string();
            // Unlike the tool calls, an empty body is also rejected, since there is nothing to
            // parse.
            if (rawJsonResponse == null || rawJsonResponse.isEmpty()){
                throw KctScratchCodeException.burnScreatchCodeError;
            }
            KctLog.d(TAG, "burn response:\n" + rawJsonResponse);

            kctResponse = this.checkJsonResponse(rawJsonResponse);
            // A 200 whose JSON reports an error still fails here.
            if (kctResponse.getResponseType() != KctResponseType.OK){
                throw KctScratchCodeException.burnScreatchCodeError.setKctResponse(kctResponse);
            }

            return ScratchCodeParser.getScratchCodeReturn(rawJsonResponse);

        } catch (IOException | KctException | JSONException e) {
            e.printStackTrace();
            // The multi-catch also takes KctException, so one raised inside the try is rethrown as
            // burnScreatchCodeError with its message, as are JSONObject put failures and IO
            // errors.
            throw KctScratchCodeException.burnScreatchCodeError.setExceptionDetails(e.getMessage());
        }


    }
}
