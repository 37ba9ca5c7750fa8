/*
 * Chooses the registration service implementation from a ServiceType: MOCK gives the mock variant,
 * and TEST and REAL both give the business variant.
 */
package com.dranolix.mobile.app.service.registration.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationService;

public class VerifyRegistrationServiceFactory {
    public static VerifyRegistrationService create(ServiceType serviceType, MainContext mainContext, boolean debugMode) {
        // Stays null for any ServiceType constant not listed in the switch, and the caller then
        // receives null. A null serviceType throws NullPointerException at the switch.
        VerifyRegistrationBaseService verifyRegistrationService = null;
        switch (serviceType) {
            case MOCK:
                verifyRegistrationService = new VerifyRegistrationMockService(mainContext, debugMode);
                break;
            case TEST:
                verifyRegistrationService = new VerifyRegistrationBusinessService(mainContext, debugMode);
                break;
            case REAL:
                verifyRegistrationService = new VerifyRegistrationBusinessService(mainContext, debugMode);
                break;
        }
        return verifyRegistrationService;
    }
}
