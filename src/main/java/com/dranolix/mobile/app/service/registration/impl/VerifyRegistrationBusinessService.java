/*
 * Real variant of the registration service: it hands the phone number parts and the stored code to
 * the shared smsVerifyContext and reports itself as REAL.
 */
package com.dranolix.mobile.app.service.registration.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

public class VerifyRegistrationBusinessService extends VerifyRegistrationBaseService {
    protected VerifyRegistrationBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    @Override
    protected VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue, Integer codeGenerated) {
        // Uses the parameter rather than getCodeGenerated(); both carry the value the base class
        // supplied for this send or resend.
        return smsVerifyContext.sendVerifyCodeSpecific(telephoneNumberCode, phoneNumberValue, codeGenerated);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
