/*
 * A separate exception root that extends Exception directly and mirrors KdtException's parent
 * chain, details, property and redirect logic, without SdkwReturn or KDTReturn. findParent and
 * hasParent walk the parent links by identity, getMessageFull and printStackTrace render the
 * chain, and redirectTo relinks another exception under this one. It is not a KdtException, so
 * handlers catching KdtException do not catch it.
 */
package com.dranolix.mobile.app.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class KeylineAndroidException extends Exception
{
	private static final long		serialVersionUID		= 1L;
	private static final String		Empty					= "Empty exception";
	private static final String		Redirect				= "Redirected exception";
	
	private String					myMessage;
	private String					exceptionDetails;
	private KeylineAndroidException parent;
	private String 					property;


	/**
	 * The default message is "Empty exception" with a null property key.
	 */
	protected KeylineAndroidException()
	{
		this( Empty, null );
	}

	protected KeylineAndroidException( String msg, String field )
	{
		super(msg);
		this.myMessage = msg;
		this.exceptionDetails = null;
		this.parent = null;
		this.property = field;
	}

	/**
	 * Searches up the parent links recursively by identity; the chain must be acyclic, since
	 * setParent refuses only direct self-parenting.
	 */
	public KeylineAndroidException findParent(KeylineAndroidException e)
	{
		if (this == e)
			return e;

		if (getParent() != null)
			return getParent().findParent(e);

		return null;
	}

	public String getProperty()
	{
		return property;
	}
	
	public KeylineAndroidException setProperty(String property)
	{
		this.property = property;
		return this;
	}

	public final boolean hasParent(KeylineAndroidException e)
	{
		return findParent(e) != null;
	}

	public String getExceptionDetails()
	{
		return exceptionDetails;
	}

	public KeylineAndroidException getParent()
	{
		return parent;
	}

	/**
	 * Prints the details, then each ancestor after "Parent: ", then this Throwable's trace, so the
	 * output nests outward from the deepest ancestor.
	 */
	@Override
	public void printStackTrace( PrintStream s )
	{
		if (exceptionDetails != null)
			s.println("ExceptionDetails: " + exceptionDetails);
		if (parent != null)
		{
			s.print("Parent: ");
			parent.printStackTrace(s);
		}
		super.printStackTrace(s);
	}

	@Override
	public void printStackTrace( PrintWriter s )
	{
		if (exceptionDetails != null)
			s.println("ExceptionDetails: " + exceptionDetails);
		if (parent != null)
		{
			s.print("Parent: ");
			parent.printStackTrace(s);
		}
		super.printStackTrace(s);
	}

	/**
	 * Backed by myMessage, so redirectTo can rewrite the message after construction.
	 */
	@Override
	public String getMessage()
	{
		return myMessage;
	}

	/**
	 * Redirecting a createFromException result yields, for example, "Redirected exception <-
	 * Generic error:{class java.lang.IllegalStateException : bad}".
	 */
	public String getMessageFull()
	{
		String msg = "";
		KeylineAndroidException e = this;
		while (e != null)
		{
			msg += e.getMessage();
			if (e.getExceptionDetails() != null)
				msg += ":" + e.getExceptionDetails();
			if ((e = e.getParent()) != null)
				msg += " <- ";
		}
		return msg;
	}

	// Qualche eccezione di base comune
	public static final KeylineAndroidException featureNotSupported = new KeylineAndroidException( "Feature not supported", "exception.app.fetureNotSupported" );
	/**
	 * These are shared constants: setters called on them change the state seen by every later
	 * thrower, and their stack traces date from class initialization.
	 */
	public static final KeylineAndroidException genericError = new KeylineAndroidException(
																							"Generic error",
																							"exception.app.genericError");
	public static final KeylineAndroidException featureNotImplemented = new KeylineAndroidException(
																									"Feature still not implemented",
																									"exception.app.fetureStillNotImplemented");

	/**
	 * Returns a new generic error instance carrying the given exception's details.
	 */
	public static KeylineAndroidException createFromException(Exception e)
	{
		return new KeylineAndroidException("Generic error", "exception.app.genericError")
				.setExceptionDetails("{" + e.getClass() + " : " + e.getMessage() + "}");
	}

	protected final void setMyMessageValue(String msg)
	{
		myMessage = msg;
	}

	/**
	 * Sets the parent without the self-parent check that setParent performs.
	 */
	protected final void setParentValue(KeylineAndroidException parent)
	{
		this.parent = parent;
	}

	/**
	 * Goes through setParent, so redirecting an exception to itself folds " [Parent:Redirected
	 * exception:...]" into its details instead of linking it.
	 */
	public final <T extends KeylineAndroidException> T redirectTo(T dst)
	{
		dst.setMyMessageValue(Redirect);
		dst.setParent(this);
		return dst;
	}

	public KeylineAndroidException setExceptionDetails(String exceptionDetails)
	{
		this.exceptionDetails = exceptionDetails;
		return this;
	}

	/**
	 * On self-parenting, appends " [Parent:message:details]" to the details and clears the parent;
	 * with null details this gives "null [Parent:Generic error:null]".
	 */
	public KeylineAndroidException setParent(KeylineAndroidException parent)
	{
		if (parent == this)
		{
			this.exceptionDetails += " [Parent:" + parent.getMessage() + ":" + this.getExceptionDetails() + "]";
			this.parent = null;
		} else
		{
			this.parent = parent;
		}
		return this;
	}
}
