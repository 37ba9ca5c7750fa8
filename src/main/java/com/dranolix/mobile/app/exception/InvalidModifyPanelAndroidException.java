/*
 * Shared errors for the key modification panel, built on KeyAndroidException. All four constants
 * pass a null property, so getSdkwReturn attaches null data, and the KdtException constructor
 * gives each a GENERIC_ERROR SdkwReturn.
 */
package com.dranolix.mobile.app.exception;

public class InvalidModifyPanelAndroidException extends KeyAndroidException
{
	private static final long serialVersionUID = 1L;

	public static final InvalidModifyPanelAndroidException keyTypeNotSupported = new InvalidModifyPanelAndroidException("Key Type not supported", null);
	public static final InvalidModifyPanelAndroidException invalidSpaceSelected = new InvalidModifyPanelAndroidException("Invalid space selected", null);
	public static final InvalidModifyPanelAndroidException invalidDepthSpecified = new InvalidModifyPanelAndroidException("Invalid depth specified", null);
	public static final InvalidModifyPanelAndroidException CannotChangeKeyType = new InvalidModifyPanelAndroidException("Cannot change key type", null);

	protected InvalidModifyPanelAndroidException( String msg, String field )
	{
		super(msg,field);
	}

	@Override
	public InvalidModifyPanelAndroidException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	/**
	 * This covariantly overrides only the KeyAndroidException overload; a KdtException argument
	 * picks the inherited setParent and returns a KeyAndroidException instead.
	 */
	@Override
	public InvalidModifyPanelAndroidException setParent( KeyAndroidException parent )
	{
		super.setParent(parent);
		return this;
	}
}
