/*
 * Launch failures are represented as shared, preset KdtException instances, each carrying a
 * message and a message code. The setters return this, so details can be attached inside the throw
 * expression itself.
 */
package com.dranolix.mobile.app.app.exception;

import com.dranolix.mobile.app.exception.KdtException;

/**
 * 
 * Errors during launch the APP
 */
public class AppLauncherException extends KdtException {

	private static final long serialVersionUID = 1L;

	/**
	 * One instance serves every throw, so each setExceptionDetails call replaces the previous
	 * details.
	 */
	public static final AppLauncherException launchError = new AppLauncherException("Error during launching app", "exception.app.launcher.launchError");
	public static final AppLauncherException installError = new AppLauncherException("Error during installing app", "exception.app.launcher.installError");

	protected AppLauncherException(String msg, String msgCode) {
		super(msg, msgCode);
	}

	@Override
	public AppLauncherException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public AppLauncherException setParent(KdtException parent) {
		super.setParent(parent);
		return this;
	}
	
}
