/*
 * Tool errors kept as shared static instances, covering listing, fetching and reading tools,
 * feature status and accessories. The constructors pass straight to the base. The setter overrides
 * call the base setter and return this typed as KctToolException.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT Tool related Exception and errors
 * 
 */
public class KctToolException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Each instance pairs a message with a property key and carries GENERIC_ERROR, except
	 * getToolNotAuthorized.
	 */
	public static final KctToolException getToolsError = new KctToolException(
			"Get Tools error", "exception.kct.tools.getToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctToolException getToolError = new KctToolException(
			"Get Tool error", "exception.kct.tool.getToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctToolException readToolError = new KctToolException(
			"Read Tool error", "exception.kct.tool.readToolError",
			KctResponseType.GENERIC_ERROR);
	public static final KctToolException readToolFeaturesStatusError = new KctToolException(
			"Read Tool Feature Status error",
			"exception.kct.tool.readToolFeaturesError",
			KctResponseType.GENERIC_ERROR);
	/**
	 * The only instance here with NOT_AUTHORIZED, letting callers tell an access refusal from
	 * other tool failures by the response type.
	 */
	public static final KctToolException getToolNotAuthorized = new KctToolException(
			"Get tool not authorized",
			"exception.kct.tool.getToolNotAuthorized",
			KctResponseType.NOT_AUTHORIZED);
	public static final KctToolException getToolAccessoriesError = new KctToolException(
			"Get Tool accesories error",
			"exception.kct.tools.getToolAccessoriesError",
			KctResponseType.GENERIC_ERROR);
	public static final KctToolException getReadToolFeaturesStatusError = new KctToolException(
			"Get Tool Features Status error",
			"exception.kct.tools.getReadToolFeaturesStatusError",
			KctResponseType.GENERIC_ERROR);

	public KctToolException(String message, String property) {
		super(message, property);
	}

	public KctToolException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctToolException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this, so a chain such as
	 * getToolError.setExceptionDetails(...) stays a KctToolException.
	 */
	@Override
	public KctToolException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	/**
	 * Same narrowing for setParent; the base's self-link handling still applies.
	 */
	@Override
	public KctToolException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
