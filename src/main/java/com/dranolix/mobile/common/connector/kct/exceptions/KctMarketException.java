/*
 * Describes market-product errors as a KctException subtype. One preset instance covers a failed
 * market-products read. Each constructor passes a message, a dotted property key and, optionally,
 * a KctResponse or a KctResponseType up to KctException. Both setters return this class, so
 * chained calls keep the subtype.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT market related Exception and errors
 * 
 */
public class KctMarketException extends KctException {

	private static final long serialVersionUID = 1L;

	/**
	 * Built once when the class loads, with the generic error response type.
	 */
	public static final KctMarketException getMarketProductsError = new KctMarketException(
			"Get market products error", "exception.kct.market.getMarketProductsError",
			KctResponseType.GENERIC_ERROR);

	public KctMarketException(String message, String property) {
		super(message, property);
	}

	public KctMarketException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctMarketException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	@Override
	public KctMarketException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctMarketException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
