/*
 * Scratch code errors: one shared instance for burning a code, plus constructors and setters that
 * keep this class in fluent chains.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT scratch code related Exception and errors
 * 
 */
public class KctScratchCodeException extends KctException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Carries GENERIC_ERROR, which the base wraps in a new KctResponse.
	 */
	public static final KctScratchCodeException burnScreatchCodeError = new KctScratchCodeException(
			"Burn Screatch Code Error",
			"exception.kct.screatchcode.burnScreatchCodError",
			KctResponseType.GENERIC_ERROR);

	public KctScratchCodeException(String message, String property) {
		super(message, property);
	}

	public KctScratchCodeException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctScratchCodeException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this as the subclass.
	 */
	@Override
	public KctScratchCodeException setExceptionDetails(
			String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctScratchCodeException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
