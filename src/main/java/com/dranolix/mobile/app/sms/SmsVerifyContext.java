package com.dranolix.mobile.app.sms;

import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

/**
 * Makes the registration code, sends it by SMS to the user's mobile number and checks the code the
 * user types back.
 */
public interface SmsVerifyContext {

    /**
     * A new random code of eight digits.
     */
    Integer generateCode();

    VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneCode, String phoneNumber, Integer code);

    /**
     * CODE_MATCH when codeToVerify is the generated code, CODE_NOT_MATCH when it is not, and
     * VERIFY_PROCEDURE_ERROR when no code was generated.
     */
    VerifyRegistrationReturn verifyCode(Integer codeGenerated, Integer codeToVerify);
}
