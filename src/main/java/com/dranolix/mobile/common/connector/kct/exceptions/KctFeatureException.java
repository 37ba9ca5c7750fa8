/*
 * Feature-related errors: shared instances for fetching feature groups and features. The
 * constructors mirror the base, and the setter overrides only narrow the return type so fluent
 * chains keep this class.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT feature related Exception and errors
 * 
 */
public class KctFeatureException extends KctException {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The shared instances carry GENERIC_ERROR, or NOT_AUTHORIZED for the unauthorized case; the
	 * base wraps that type in a new KctResponse.
	 */
	public static final KctFeatureException getFeatureGroupsError = new KctFeatureException(
			"Get feature groups error",
			"exception.kct.feature.getFeatureGroupsError",
			KctResponseType.GENERIC_ERROR);
	public static final KctFeatureException getFeatureGroupsNotAuthorized = new KctFeatureException(
			"Get feature groups not authorized",
			"exception.kct.feature.getFeatureGroupsNotAuthorized",
			KctResponseType.NOT_AUTHORIZED);
	public static final KctFeatureException getFeatursError = new KctFeatureException(
			"Get featurs error", "exception.kct.feature.getFeatursError",
			KctResponseType.GENERIC_ERROR);

	public KctFeatureException(String message, String property) {
		super(message, property);
	}

	public KctFeatureException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctFeatureException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this, typed as the subclass so chained calls need no cast.
	 */
	@Override
	public KctFeatureException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctFeatureException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
