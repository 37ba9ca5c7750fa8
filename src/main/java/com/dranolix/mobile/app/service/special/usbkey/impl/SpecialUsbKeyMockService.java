/*
 * Provides the mock special USB key service, reported as MOCK, which never contacts the connector.
 */
package com.dranolix.mobile.app.service.special.usbkey.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

public class SpecialUsbKeyMockService extends SpecialUsbKeyBaseService {

	protected SpecialUsbKeyMockService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	protected SpecialUsbKeyMockService(Context context,
			KctConnector kctConnector, boolean isDebugMode) {
		super(context, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}

	@Override
	public SpecialUsbKeyStatus getStatus(
			SpecialUsbKeyData specialUsbKeyCredential)
			throws KctSpecialUsbException, KctUserException {
		// Always null, so a non-null bean passed to the inherited overload also yields null, while
		// a null bean still gets the base class's generic error status. The declared exceptions
		// are never thrown.
		return null;
	}

}
