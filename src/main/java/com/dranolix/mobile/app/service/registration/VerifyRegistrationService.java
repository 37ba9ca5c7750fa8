/*
 * Declares the phone-registration check: send a new code, resend the current one, then verify what
 * the user entered, with each step reporting a VerifyRegistrationReturn.
 */
package com.dranolix.mobile.app.service.registration;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

public interface VerifyRegistrationService extends Service {
    VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue);

    VerifyRegistrationReturn resendVerifyCode(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue);

    VerifyRegistrationReturn verifyCode(Integer codeToVerify);
}
