/*
 * Key comparative errors: two shared instances for fetching a comparative and its detail. The
 * constructors mirror the base, and the setter overrides only narrow the return type so fluent
 * chains keep this class.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT Key comparative related Exception and errors
 * 
 */
public class KctKeyComparativeException extends KctException {

	private static final long serialVersionUID = 1L;
	/**
	 * Both instances carry GENERIC_ERROR and differ only in message and property key.
	 */
	public static final KctKeyComparativeException getKeyComparativeError = new KctKeyComparativeException(
			"Get key comparative error",
			"exception.kct.key.comparative.getKeyComparativeError",
			KctResponseType.GENERIC_ERROR);
	public static final KctKeyComparativeException getKeyComparativeDetailError = new KctKeyComparativeException(
			"Get key comparative detail error",
			"exception.kct.key.comparative.getKeyComparativeDetailError",
			KctResponseType.GENERIC_ERROR);

	public KctKeyComparativeException(String message, String property) {
		super(message, property);
	}

	public KctKeyComparativeException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctKeyComparativeException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this with the subclass type, so thrown values keep their
	 * declared class.
	 */
	@Override
	public KctKeyComparativeException setExceptionDetails(
			String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctKeyComparativeException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
