/*
 * Generates eight-digit registration codes, posts them as a JSON message to an SMS gateway, and
 * compares a typed code with a generated one. Sending first adds the country prefix to the number,
 * then builds a body with "to" and "text" fields. It returns OK only for a successful HTTP status.
 * Missing input and network or JSON errors give GENERIC_ERROR. No code is kept here: the caller
 * holds the generated code and passes it back to verifyCode.
 */
package com.dranolix.mobile.app.sms.impl;

import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.sms.SmsVerifyContext;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the code through an SMS gateway as the text "Verification code: 12345678", the form that
 * SmsValidator reads back from the received message.
 */
public class SmsVerifyContextReal implements SmsVerifyContext {

    private static final String TAG = "SmsVerifyContext";

    /** The stand-in server's address, when set, replaces the gateway's own (see app.server.url). */
    private static final String BASE_URL = System.getProperty("app.server.url") != null
            ? System.getProperty("app.server.url") + "/sms" : "https://sms.service.example";
    private static final String MESSAGES = "/api/v1/messages";
    private static final String SMS_TEXT = "Verification code: ";

    /** Codes run from 10000000 to 99999999, the range SmsValidator accepts. */
    private static final int CODE_MIN = 10000000;
    private static final int CODE_RANGE = 90000000;

    private final boolean debugMode;
    /**
     * One generator per instance, reused for every code.
     */
    private final SecureRandom random = new SecureRandom();

    public SmsVerifyContextReal(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public Integer generateCode() {
        // nextInt(90000000) returns 0 to 89999999. Adding 10000000 gives 10000000 to 99999999, so
        // every code has eight digits and no leading zero.
        return CODE_MIN + random.nextInt(CODE_RANGE);
    }

    /**
     * A number already starting with "+" is sent as it is; any other gets the prefix of the chosen
     * country. OK only when the gateway accepts the message.
     */
    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneCode, String phoneNumber, Integer code) {
        // A blank number or a null code is rejected before any network call.
        if (phoneNumber == null || phoneNumber.trim().isEmpty() || code == null) {
            return VerifyRegistrationReturn.GENERIC_ERROR;
        }
        String number = phoneNumber.trim();
        // With prefix "+39", "0123456" becomes "+390123456". A number that starts with "+" or
        // already with the prefix is left as it is, and so is every number when no country or
        // prefix is given.
        if (!number.startsWith("+") && telephoneCode != null && telephoneCode.getTelephonePrefix() != null
                && !number.startsWith(telephoneCode.getTelephonePrefix())) {
            number = telephoneCode.getTelephonePrefix() + number;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("to", number);
            message.put("text", SMS_TEXT + code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), message.toString());
            Request request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .post(body)
                    .url(BASE_URL + MESSAGES)
                    .build();
            // execute() blocks the calling thread until the gateway answers or a timeout fires.
            // Try-with-resources closes the response whatever its status.
            try (Response response = getHttpClient().newCall(request).execute()) {
                if (debugMode) {
                    KLog.d(TAG, "sendVerifyCode response: " + response.code());
                }
                // Only a 2xx status counts as sent; the response body is never read.
                return response.isSuccessful() ? VerifyRegistrationReturn.OK : VerifyRegistrationReturn.GENERIC_ERROR;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return VerifyRegistrationReturn.GENERIC_ERROR;
        }
    }

    @Override
    public VerifyRegistrationReturn verifyCode(Integer codeGenerated, Integer codeToVerify) {
        if (codeGenerated == null) {
            return VerifyRegistrationReturn.VERIFY_PROCEDURE_ERROR;
        }
        // equals also copes with a null codeToVerify, which gives CODE_NOT_MATCH.
        return codeGenerated.equals(codeToVerify) ? VerifyRegistrationReturn.CODE_MATCH : VerifyRegistrationReturn.CODE_NOT_MATCH;
    }

    protected OkHttpClient getHttpClient() {
        // A new client is built on each call, so separate sends share no client; connect and read
        // timeouts are one minute each.
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();
    }
}
