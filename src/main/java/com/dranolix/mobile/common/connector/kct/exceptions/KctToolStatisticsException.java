/*
 * Tool statistics errors: shared instances for fetching statistics and adding Kol statistics. The
 * constructors and setter overrides keep this class in fluent chains.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * KCT Tool Statistics field related Exception and errors
 * 
 */
public class KctToolStatisticsException extends KctException {

	private static final long serialVersionUID = 1L;
	/**
	 * Both instances carry GENERIC_ERROR and differ only in message and property key.
	 */
	public static final KctToolStatisticsException getToolStatisticsError = new KctToolStatisticsException(
			"Get Tool statitistics error",
			"exception.kct.tools.statistics.getToolStatisticsError",
			KctResponseType.GENERIC_ERROR);
	public static final KctToolStatisticsException addKolToolStatisticsError = new KctToolStatisticsException(
			"Add Kol Tool statitistics error",
			"exception.kct.tools.statistics.addKolToolStatisticsError",
			KctResponseType.GENERIC_ERROR);

	public KctToolStatisticsException(String message, String property) {
		super(message, property);
	}

	public KctToolStatisticsException(String message, String property,
			KctResponse kctResponse) {
		super(message, property, kctResponse);
	}

	public KctToolStatisticsException(String message, String property,
			KctResponseType kctResponseType) {
		super(message, property, kctResponseType);
	}

	/**
	 * Delegates to the base and returns this typed as the subclass.
	 */
	@Override
	public KctToolStatisticsException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public KctToolStatisticsException setParent(KctException parent) {
		super.setParent(parent);
		return this;
	}

}
