/*
 * Asks the KCT server for the status of a special USB key. getStatus first rejects incomplete key
 * data, then gets a bearer token from the inherited token provider and posts the key data as JSON
 * to the status URL for the current apiType. The reply is checked twice, at HTTP level with
 * checkHttpResponse and then in the JSON body with checkJsonResponse, before
 * SpecialUsbKeyStatusParser turns the body into a status. Bad input and every request, check or
 * transport failure end as getSpecialUsbKeyStatusError, and token problems end as a
 * KctUserException.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyDataParser;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatusParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Class for Real methods to support Special USB Key detection features.
 *
 */
public class SpecialUsbKeyContextReal extends SpecialUsbKeyContextBase {

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected SpecialUsbKeyContextReal(final KctApiType api) {
        super(api);
    }

    /**
     * Returns the parsed status only when all five key fields are non-empty, a token exists and is
     * authorized, and both the HTTP status and the JSON body report OK; apart from what the parser
     * returns, no branch returns null.
     */
    @Override
    public SpecialUsbKeyStatus getStatus(final SpecialUsbKeyData mSpecialUsbKeyData) throws KctSpecialUsbException, KctUserException {

        // check that all required data is present
        if (mSpecialUsbKeyData == null
                || mSpecialUsbKeyData.getSerialNumber() == null
                || mSpecialUsbKeyData.getSerialNumber().isEmpty()
                || mSpecialUsbKeyData.getSpecialEmail() == null
                || mSpecialUsbKeyData.getSpecialEmail().isEmpty()
                || mSpecialUsbKeyData.getMacAddress() == null
                || mSpecialUsbKeyData.getMacAddress().isEmpty()
                || mSpecialUsbKeyData.getSpecialPassword() == null
                || mSpecialUsbKeyData.getSpecialPassword().isEmpty()
                || mSpecialUsbKeyData.getTimestamp() == null
                || mSpecialUsbKeyData.getTimestamp().isEmpty()) {
            // A null or empty value in any one of serial number, special email, MAC address,
            // special password or timestamp stops the call here, before any logging or network
            // work.
            throw KctSpecialUsbException.getSpecialUsbKeyStatusError;
        }

        KctLog.d(getTAG(), "getStatus [" + mSpecialUsbKeyData.toString() + "]");

        final String url = KctApi.getSpecialUsbKeyGetStatus(apiType);

        // existToken is checked before the provider is asked, so a missing token fails as
        // missingUserToken without calling getToken.
        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        // Any token result type other than MISSING_TOKEN and NOT_AUTHORIZED falls through, and its
        // token is used as the bearer value.
        final TokenResult tokenResult = getTokenProvider().getToken();
        // dispatch token result
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(getTAG(), "burn: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }
        else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(getTAG(), "burn: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        KctLog.d(getTAG(), "getStatus url [" + url + "]");

        try {
            final String token = tokenResult.getToken();
            final OkHttpClient client = getHttpClient();
            // create data to send
            final String mJsonSpecialUsbKeyMessage = SpecialUsbKeyDataParser.getJsonDataSpecialUsbKeyData(mSpecialUsbKeyData);

            // A null serialization result becomes the status error, so no empty body is ever
            // posted.
            if (mJsonSpecialUsbKeyMessage == null) {
                throw KctSpecialUsbException.getSpecialUsbKeyStatusError;
            }

            // create request body
            final RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonSpecialUsbKeyMessage);

            final Request request = new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .post(mRequestBody)
                    .url(url)
                    .build();

            // execute runs the request synchronously on the calling thread, so getStatus blocks
            // until the server replies or an IOException is raised.
            final Response response = client.newCall(request).execute();

            final KctResponse kctResponse = checkHttpResponse(response);

            if (kctResponse.getResponseType() != KctResponseType.OK) {
                // The response is closed here because its body is never read on this path; on the
                // OK path, string() reads the body and closes it.
                response.close();
                throw KctSpecialUsbException.getSpecialUsbKeyStatusError.setKctResponse(kctResponse);
            }
            else {
                final String json = response.body().string();

                // An empty body counts as a failure, since there would be nothing for
                // checkJsonResponse or the parser to read.
                if (json.isEmpty()) {
                    throw KctSpecialUsbException.getSpecialUsbKeyStatusError;
                }

                KctLog.d(getTAG(), "getStatus response:\n" + json);
                // An HTTP-level OK is not enough, because the JSON body can still report an error;
                // that error is attached to the thrown exception through setKctResponse.
                final KctResponse jsonKctResponse = checkJsonResponse(json);
                if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                    throw KctSpecialUsbException.getSpecialUsbKeyStatusError.setKctResponse(jsonKctResponse);
                }
                else {
                    return SpecialUsbKeyStatusParser.getSpecialUsbKeyStatus(json);
                }
            }
        } catch (final IOException | KctException e) {
            e.printStackTrace();
            // IOException and KctException failures from the try block are reported as the same
            // status error, keeping only the original message.
            throw KctSpecialUsbException.getSpecialUsbKeyStatusError.setExceptionDetails(e.getMessage());
        }
    }

}
