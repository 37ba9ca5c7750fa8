/*
 * Profile tool errors for linking, unlinking and updating a tool, kept as shared instances. The
 * constructors pass straight to the base, and the setter overrides return this class for fluent
 * use.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT profile tool related Exception and errors
 * 
 */
public class KctProfileToolException extends KctException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * All three instances share the message "Add Tool error", so only the property key tells them
	 * apart.
	 */
	public static final KctProfileToolException linkToolError = new KctProfileToolException(
			"Add Tool error", "exception.kct.tool.linkToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctProfileToolException unlinkToolError = new KctProfileToolException(
			"Add Tool error", "exception.kct.tool.unlinkToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctProfileToolException updateToolError = new KctProfileToolException(
			"Add Tool error", "exception.kct.tool.updateToolError",
			KctResponseType.GENERIC_ERROR);

	public KctProfileToolException(String message, String property) {
		super(message, property);
	}

	public KctProfileToolException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctProfileToolException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this typed as the subclass.
	 */
	@Override
	public KctProfileToolException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctProfileToolException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
