/*
 * A catalogue of bitting-validation errors under KeyAndroidException, each a static final
 * singleton that code throws by reference. Only BittingNotInValidDepths carries a property key;
 * the rest pass null, so getSdkwReturn attaches null data for them. Every instance gets a
 * GENERIC_ERROR SdkwReturn from the KdtException constructor. The overrides keep chained setters
 * typed as this class.
 */
package com.dranolix.mobile.app.exception;

public class InvalidBittingAndroidException extends KeyAndroidException
{
	private static final long serialVersionUID = 1L;

	/**
	 * These are singletons, so their stack traces are captured once at class initialization, and
	 * any setExceptionDetails or setParent on one of them changes it for every later throw.
	 */
	public static final InvalidBittingAndroidException BittingNotInValidDepths = new InvalidBittingAndroidException( "Bitting not in validDepths", "cut.bitting.invalid" );
	public static final InvalidBittingAndroidException WrongNumbersOfCharInBittingsString = new InvalidBittingAndroidException( "Wrong number of chars in bittings string", null );
	public static final InvalidBittingAndroidException SpaceDepthTypeNotSupported = new InvalidBittingAndroidException( "SpaceDepthType not supported", null );
	public static final InvalidBittingAndroidException InvalidDepthType = new InvalidBittingAndroidException( "Invalid Depth type", null );
	public static final InvalidBittingAndroidException DepthValueOutOfBounds = new InvalidBittingAndroidException( "Depth Value Out Of Bounds", null );
	public static final InvalidBittingAndroidException MissingDepthBound = new InvalidBittingAndroidException( "Missing Depth Bound for current space", null );
	public static final InvalidBittingAndroidException UnableToDecodeDepth = new InvalidBittingAndroidException( "Unable to decode depth", null );
	public static final InvalidBittingAndroidException velidDepthsNeeded = new InvalidBittingAndroidException( "Cannot have empty validDepth array performing this task", null );
	public static final InvalidBittingAndroidException setCurrentDepthToValueNotAllowed = new InvalidBittingAndroidException( "Cannot set current depth to specific value for this kind of space", null );
	public static final InvalidBittingAndroidException cannotAssignLimitDepth = new InvalidBittingAndroidException( "Cannot assign limit depth", null );

	protected InvalidBittingAndroidException( String msg, String field )
	{
		super(msg,field);
	}

	@Override
	public InvalidBittingAndroidException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	/**
	 * Only the KeyAndroidException overload is overridden here; passing a plain KdtException
	 * selects the inherited setParent, which returns a KeyAndroidException.
	 */
	@Override
	public InvalidBittingAndroidException setParent( KeyAndroidException parent )
	{
		super.setParent(parent);
		return this;
	}
}
