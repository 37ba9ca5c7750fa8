/*
 * Shared base for the special USB key services. It holds the KctConnector, supplies the log tag
 * and empty data and cache hooks, and turns a HardwareKeyBean into SpecialUsbKeyData. The bean
 * overload then calls the credential overload, which each subclass implements, so the subclass
 * alone decides whether the connector is queried.
 */
package com.dranolix.mobile.app.service.special.usbkey.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.hardwarekey.HardwareKeyBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.special.usbkey.SpecialUsbKeyService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

public abstract class SpecialUsbKeyBaseService extends ServiceBase implements
		SpecialUsbKeyService {

	private static final String TAG = "SpecialUsbKeyService";

	protected KctConnector kctConnector;

	protected SpecialUsbKeyBaseService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, isDebugMode);
		this.kctConnector = kctConnector;
	}

	protected SpecialUsbKeyBaseService(Context context,
			KctConnector kctConnector, boolean isDebugMode) {
		super(context, isDebugMode);
		this.kctConnector = kctConnector;
	}

	@Override
	public SpecialUsbKeyStatus getStatus(HardwareKeyBean hardwareKeyByUser)
			throws KctSpecialUsbException, KctUserException {
		// A null bean yields a status carrying the generic error response code instead of an
		// exception, and no connector call is made.
		if(hardwareKeyByUser == null){
			return new SpecialUsbKeyStatus(
					KctResponseType.GENERIC_ERROR.getResponseCode(),
					null, false, true, null);
		} else {
		// The five bean fields go in constructor order: email, password, serial number, MAC
		// address, timestamp. In the mock subclass this still returns null.
		return getStatus(new SpecialUsbKeyData(hardwareKeyByUser
				.getSpecialEmail(), hardwareKeyByUser.getSpecialPassword(),
				hardwareKeyByUser.getSerialNumber(),
				hardwareKeyByUser.getMacAddress(),
				hardwareKeyByUser.getTimestamp()));
		}
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	public void deleteSavedData() {
	}

	@Override
	public void invalidateCache() {
	}

}
