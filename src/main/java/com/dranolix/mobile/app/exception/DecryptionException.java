/*
 * A decryption error type built on KdtException, with one shared generic instance. The overrides
 * narrow return types, so chained setExceptionDetails and setParent calls stay typed as
 * DecryptionException.
 */
package com.dranolix.mobile.app.exception;

public class DecryptionException extends KdtException
{
	private static final long serialVersionUID = 1L;

	//errori generici
	public static DecryptionException decryptionError = new DecryptionException( "Decryption error", "exception.app.crypt.decryptError" );
	
	protected DecryptionException( String msg, String field )
	{
		super(msg,field);
	}

	@Override
	public DecryptionException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public DecryptionException setParent( KdtException parent )
	{
		super.setParent(parent);
		return this;
	}
}
