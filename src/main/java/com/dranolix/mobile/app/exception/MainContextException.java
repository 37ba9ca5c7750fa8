/*
 * Holds a shared exception for failures while loading services, giving KdtException a developer
 * message and translation key. The setters return this typed as MainContextException, so calls
 * chain on the same shared instance.
 */
package com.dranolix.mobile.app.exception;

/**
 * 
 * This class contains application generated exception about application
 * 
 *
 */
public class MainContextException extends KdtException {

	private static final long serialVersionUID = 1L;

    public static final MainContextException loadServicesError = new MainContextException(
			"Load services error", "exception.app.servicesLoadError");

	protected MainContextException(String developerMessage,
			String translationBundleId) {
		super(developerMessage, translationBundleId);
	}

	@Override
    public MainContextException setExceptionDetails(String details) {
		super.setExceptionDetails(details);
		return this;
	}

	@Override
	public MainContextException setParent(KdtException parentException) {
		super.setParent(parentException);
		return this;
	}

}
