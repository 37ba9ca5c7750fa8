/*
 * Holds the one-time code between sending and verifying, and leaves delivery to subclasses through
 * sendVerifyCodeSpecific. sendVerifyCode generates a fresh code and stores it in codeGenerated,
 * and resendVerifyCode reuses the stored one, so a resend before any send passes null. verifyCode
 * compares the user's entry against the stored code through smsVerifyContext. invalidateCache, a
 * match and a generic error each clear the stored code, while a mismatch keeps it for another try.
 */
package com.dranolix.mobile.app.service.registration.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.app.sms.SmsVerifyContext;
import com.dranolix.mobile.app.sms.impl.SmsVerifyContextReal;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

public abstract class VerifyRegistrationBaseService extends ServiceBase implements VerifyRegistrationService {
    /**
     * The code awaiting verification; it is null before the first send and after it has been
     * cleared.
     */
    private Integer codeGenerated;
    protected static final String TAG = "VerifyRegistration";
    /**
     * Built by the field initializer, which runs after the superclass constructor has returned.
     */
    protected SmsVerifyContext smsVerifyContext = new SmsVerifyContextReal(isDebugMode());

    @Override
    public void invalidateCache() {
        invalidate();
    }

    @Override
    public void deleteSavedData() {

    }

    protected VerifyRegistrationBaseService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue) {
        generateCode();
        logDebug(TAG, "[***]");
        return sendVerifyCodeSpecific(telephoneNumberCode, phoneNumberValue, codeGenerated);
    }

    @Override
    public VerifyRegistrationReturn resendVerifyCode(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue) {
        logDebug(TAG, "[***]");
        // No new code is made, so the receiver gets the same value again and verifyCode keeps
        // comparing against it.
        return sendVerifyCodeSpecific(telephoneNumberCode, phoneNumberValue, codeGenerated);
    }

    protected VerifyRegistrationBaseService(Context context, boolean debugMode) {
        super(context, debugMode);
    }

    protected abstract VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue, Integer codeGenerated);

    protected Integer generateCode() {
        // Clearing first means that if generation throws, no earlier code is left behind to be
        // matched.
        invalidate();
        codeGenerated = smsVerifyContext.generateCode();
        return codeGenerated;
    }

    protected Integer getCodeGenerated() {
        return codeGenerated;
    }

    protected void invalidate() {
        codeGenerated = null;
    }

    @Override
    public VerifyRegistrationReturn verifyCode(Integer codeToVerify) {
        VerifyRegistrationReturn vrr = smsVerifyContext.verifyCode(codeGenerated, codeToVerify);

        // CODE_NOT_MATCH keeps the code so the user can retry. After a match the code is spent, so
        // a second verifyCode with the same value reaches smsVerifyContext with a null stored
        // code.
        if ((vrr == VerifyRegistrationReturn.GENERIC_ERROR) || (vrr == VerifyRegistrationReturn.CODE_MATCH)) {
            invalidate();
        }
        return vrr;
    }

}
