/*
 * A key-handling exception base under KdtException, with its own shared constants and overloads
 * that keep chained calls typed as KeyAndroidException. Both constructors leave the SdkwReturn as
 * GENERIC_ERROR through KdtException.
 */
package com.dranolix.mobile.app.exception;

public class KeyAndroidException extends KdtException
{
	private static final long serialVersionUID = 1L;

	// Qualche eccezione di base comune
	public static final KeyAndroidException featureNotSupported = new KeyAndroidException( "Feature not supported", "exception.app.fetureNotSupported" );
	public static final KeyAndroidException genericError = new KeyAndroidException( "Generic error", "exception.app.genericError" );
	public static final KeyAndroidException featureNotImplemented = new KeyAndroidException( "Feature still not implemented", "exception.app.fetureStillNotImplemented" );

	protected KeyAndroidException()
	{
		super();
	}

	protected KeyAndroidException( String msg, String field )
	{
		super( msg, field );
	}

	@Override
	public KeyAndroidException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails( exceptionDetails );
		return this;
	}

	@Override
	public KeyAndroidException setParent( KdtException parent )
	{
		super.setParent( parent );
		return this;
	}

	public KeyAndroidException setParent( KeyAndroidException parent )
	{
		super.setParent( parent );
		return this;
	}

	/**
	 * Delegates to KdtException.findParent; any match is e itself, which is already a
	 * KeyAndroidException, so the cast succeeds whenever a match exists.
	 */
	public final KeyAndroidException findParent( KeyAndroidException e )
	{
		KdtException ret = super.findParent( e );
		if( ret == null )
			return null;

		return ret instanceof KeyAndroidException ? (KeyAndroidException) ret : null;
	}

	/**
	 * This sets details on the shared genericError and returns it, so each call overwrites the
	 * details seen by every holder of that constant.
	 */
	public static KeyAndroidException createFromException( Exception e )
	{
		return genericError.setExceptionDetails( "{" + e.getClass() + " : " + e.getMessage() + "}" );
	}
}
