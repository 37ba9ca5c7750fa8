/*
 * Provides the real special USB key service, reported as REAL. The credential overload forwards
 * its data to the connector's special USB key context, and the inherited bean overload reaches the
 * connector through it.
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

public class SpecialUsbKeyBusinessService extends SpecialUsbKeyBaseService {

	protected SpecialUsbKeyBusinessService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	/**
	 * Both constructors pass the connector on, so the delegation below has one either way.
	 */
	protected SpecialUsbKeyBusinessService(Context context,
			KctConnector kctConnector, boolean isDebugMode) {
		super(context, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	@Override
	public SpecialUsbKeyStatus getStatus(
			SpecialUsbKeyData specialUsbKeyCredential)
			throws KctSpecialUsbException, KctUserException {
		// The context is looked up on each call. Its status is returned as is, and its exceptions
		// propagate unchanged.
		return kctConnector.getSpecialUsbKeyContext().getStatus(
				specialUsbKeyCredential);
	}

}
