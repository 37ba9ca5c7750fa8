package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

/**
 *
 * Class for Mocked method to support Special USB Key detection features.
 *
 */
public class SpecialUsbKeyContextMock extends SpecialUsbKeyContextBase {

    /**
     * Base constructor.
     * @param api {@link KctApiType} current KCT API call type.
     */
    protected SpecialUsbKeyContextMock(final KctApiType api) {
        super(api);
    }

    /**
     * Mock variant: no request is made and the status is always null, so callers must handle a
     * null status when the API type is MOCK.
     */
    @Override
    public SpecialUsbKeyStatus getStatus(final SpecialUsbKeyData mSpecialUsbKeyData) throws KctSpecialUsbException, KctUserException {
        return null;
    }

}
