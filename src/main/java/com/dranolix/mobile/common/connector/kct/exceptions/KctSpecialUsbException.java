/*
 * Errors for the special USB key: one shared instance for reading its status. The constructors and
 * setter overrides keep this class through fluent chains.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctSpecialUsbException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries GENERIC_ERROR, which the base wraps in a new KctResponse of its own.
	 */
	public static final KctSpecialUsbException getSpecialUsbKeyStatusError = new KctSpecialUsbException(
			"Get usb key status error", "exception.kct.special.usbkey.getStatusError",
			KctResponseType.GENERIC_ERROR);

	public KctSpecialUsbException(String message, String property) {
		super(message, property);
	}

	public KctSpecialUsbException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctSpecialUsbException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this with the subclass type.
	 */
	@Override
	public KctSpecialUsbException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctSpecialUsbException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
