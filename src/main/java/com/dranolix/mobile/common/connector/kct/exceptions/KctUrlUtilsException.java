/*
 * Describes util-URL errors as a KctException subtype, with one preset instance for a failed
 * util-URL read. Each constructor forwards a message, a dotted property key and, optionally, a
 * KctResponse or a KctResponseType to KctException. Both setters return this class, so calls chain
 * without a cast.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT util urls related Exception and errors
 * 
 */
public class KctUrlUtilsException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Created once at class load, with GENERIC_ERROR as its response type.
	 */
	public static final KctUrlUtilsException getUtilUrlsError = new KctUrlUtilsException(
			"Get util urls error", "exception.kct.utilUrls.getUtilUrlsError",
			KctResponseType.GENERIC_ERROR);

	public KctUrlUtilsException(String message, String property) {
		super(message, property);
	}

	public KctUrlUtilsException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctUrlUtilsException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	@Override
	public KctUrlUtilsException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctUrlUtilsException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
