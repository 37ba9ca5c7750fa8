/*
 * Mock variant that sends nothing: it only writes the stored code to the debug log and reports OK,
 * while code generation and verification still run in the base class.
 */
package com.dranolix.mobile.app.service.registration.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

public class VerifyRegistrationMockService extends VerifyRegistrationBaseService {

    protected VerifyRegistrationMockService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    @Override
    protected VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode telephoneNumberCode, String phoneNumberValue, Integer codeGenerated) {
        // Logging the code lets a tester enter it without receiving a message; on a resend before
        // any send this logs null.
        logDebug(getTAG(), "random: " + getCodeGenerated());
        return VerifyRegistrationReturn.OK;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }
}
