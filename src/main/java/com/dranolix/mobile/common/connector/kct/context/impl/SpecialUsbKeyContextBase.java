/*
 * Base for special USB key contexts: it sets the log tag and leaves cache invalidation empty,
 * because it keeps no cache state of its own.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.SpecialUsbKeyContext;

public abstract class SpecialUsbKeyContextBase  extends KctContextBase implements SpecialUsbKeyContext {

    private final static String TAG = "SpecialUsbKeyContext";

    /**
     * The protected constructor
     * @param apiType
     */
    protected SpecialUsbKeyContextBase(KctApiType apiType){
        super(apiType);
    }

    @Override
    protected void invalidateCacheSpecific() {

    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
