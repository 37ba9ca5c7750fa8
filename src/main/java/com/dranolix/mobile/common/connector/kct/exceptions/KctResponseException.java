/*
 * Describes response errors as a KctException subtype, with a single preset instance for a generic
 * response failure. The constructors hand a message, a dotted property key and, optionally, a
 * KctResponse or a KctResponseType to KctException. The overridden setters return this type, so
 * they can be chained.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT response related Exception and errors
 * 
 */
public class KctResponseException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Created once at class load, with GENERIC_ERROR as its response type.
	 */
	public static final KctResponseException responseError = new KctResponseException(
			"Response error", "exception.kct.response.responseError",
			KctResponseType.GENERIC_ERROR);

	public KctResponseException(String message, String property) {
		super(message, property);
	}

	public KctResponseException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctResponseException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	@Override
	public KctResponseException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctResponseException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
