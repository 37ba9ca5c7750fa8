/*
 * Describes tool-model errors as a KctException subtype. One preset instance covers a failed
 * tool-models read. The constructors forward a message, a dotted property key and, optionally, a
 * KctResponse or a KctResponseType to KctException. The two setters return KctToolModelsException,
 * so a chain of calls keeps the subtype.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT tool models related Exception and errors
 * 
 */
public class KctToolModelsException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Made once when the class loads, using the generic error response type.
	 */
	public static final KctToolModelsException getToolModelsError = new KctToolModelsException(
			"Get tool models error", "exception.kct.toolModels.getToolModelsError",
			KctResponseType.GENERIC_ERROR);

	public KctToolModelsException(String message, String property) {
		super(message, property);
	}

	public KctToolModelsException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctToolModelsException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	@Override
	public KctToolModelsException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctToolModelsException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
