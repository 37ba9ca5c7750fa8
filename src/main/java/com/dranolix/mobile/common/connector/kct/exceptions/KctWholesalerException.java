/*
 * Describes wholesaler errors as a KctException subtype. One preset instance covers a failed
 * wholesaler read. The constructors pass a message, a dotted property key and, optionally, a
 * KctResponse or a KctResponseType up to KctException. Both overridden setters return
 * KctWholesalerException, so chained calls keep this subtype.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT wholesaler related Exception and errors
 * 
 */
public class KctWholesalerException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Built once when the class loads, with the generic error response type.
	 */
	public static final KctWholesalerException getWholesalerError = new KctWholesalerException(
			"Get wholesaler error", "exception.kct.wholesaler.getWholesalerError",
			KctResponseType.GENERIC_ERROR);

	public KctWholesalerException(String message, String property) {
		super(message, property);
	}

	public KctWholesalerException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctWholesalerException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	@Override
	public KctWholesalerException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctWholesalerException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
