package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ScratchCodeContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Picks the scratch code context implementation from the api type.
 */
public class ScratchCodeFactoryContext {

    /**
     * Method that creates the right ScratchCodeContext according to the KctApiType
     * @param apitype
     * @return the ScratchCodeContext for the given api type
     */
    public static ScratchCodeContext create(KctApiType apitype){
        KctLog.d("Create ScratchCodeContext");
        // apitype must not be null, because a switch on null throws NullPointerException.
        switch (apitype){
            case MOCK: return new ScratchCodeContextMock(apitype);
            case STAGING:
            case PRODUCTION: return new ScratchCodeContextReal(apitype);
            // Any api type other than MOCK, including ones added later, gets the real context.
            default: return new ScratchCodeContextReal(apitype);
        }
    }
}
