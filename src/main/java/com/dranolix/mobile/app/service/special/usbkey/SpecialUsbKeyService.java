/*
 * Declares how the app asks for a special USB key status, either from prepared credential data or
 * from a hardware key bean. Both calls may fail with connector exceptions.
 */
package com.dranolix.mobile.app.service.special.usbkey;

import com.dranolix.mobile.app.hardwarekey.HardwareKeyBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

public interface SpecialUsbKeyService extends Service {

	public SpecialUsbKeyStatus getStatus(
			SpecialUsbKeyData specialUsbKeyCredential)
			throws KctSpecialUsbException, KctUserException;

	/**
	 * The base implementation turns the bean into SpecialUsbKeyData and calls the other overload.
	 */
	public SpecialUsbKeyStatus getStatus(HardwareKeyBean hardwareKeyByUser)
			throws KctSpecialUsbException, KctUserException;

}
