package com.dranolix.mobile.app.localization.exception;

import com.dranolix.mobile.app.exception.KeylineAndroidException;

/**
 * Failure of an address search.
 */
public class LocalizationException extends KeylineAndroidException {

	private static final long serialVersionUID = 1L;

	/**
	 * A single shared instance; setExceptionDetails changes it for every place that throws it.
	 */
	public final static LocalizationException searchError =
			new LocalizationException("Error in address search", "exception.localization.search.error");

	protected LocalizationException(String message, String labelMessageProperty) {
		super(message, labelMessageProperty);
	}

	@Override
	public LocalizationException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}
}
