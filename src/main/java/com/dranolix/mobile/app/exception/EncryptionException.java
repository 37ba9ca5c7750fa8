/*
 * An encryption error type built on KdtException, with one shared generic instance. The overrides
 * narrow return types, so chained setExceptionDetails and setParent calls stay typed as
 * EncryptionException.
 */
package com.dranolix.mobile.app.exception;

public class EncryptionException extends KdtException
{
	private static final long serialVersionUID = 1L;

	//errori generici
	public static EncryptionException encryptionError = new EncryptionException( "Encryption error", "exception.app.crypt.encryptError" );
	
	protected EncryptionException( String msg, String field )
	{
		super(msg,field);
	}

	@Override
	public EncryptionException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public EncryptionException setParent( KdtException parent )
	{
		super.setParent(parent);
		return this;
	}
}
