package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.SpecialUsbKeyContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

/**
 * Factory to create {@link SpecialUsbKeyContext} instances at runtime.
 *
 */
public class SpecialUsbKeyFactoryContext {

    /**
     * Create a new {@link SpecialUsbKeyContext} instance.
     * @param type current KCT API type.
     * @return new instance of {@link SpecialUsbKeyContext}.
     */
    public static SpecialUsbKeyContext create(final KctApiType type) {
        KctLog.d("Create SpecialUsbKeyContext");
        // PRODUCTION and STAGING get the real HTTP context and MOCK gets a stub whose getStatus
        // returns null. Any other API type also falls back to the real context.
        switch (type) {
            case PRODUCTION:
            case STAGING:
                return new SpecialUsbKeyContextReal(type);
            case MOCK:
                return new SpecialUsbKeyContextMock(type);
            default:
                return new SpecialUsbKeyContextReal(type);
        }
    }
}
