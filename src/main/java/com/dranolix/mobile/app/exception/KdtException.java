/*
 * A base exception that carries a message, optional details, a property key, an SdkwReturn status
 * and a lazily built KDTReturn. It adds a parent link forming a chain separate from Throwable's
 * cause. findParent and hasParent walk that chain, getMessageFull and printStackTrace render it,
 * and redirectTo hangs this exception under another. Setters return this for chaining, and
 * subclasses narrow those return types.
 */
package com.dranolix.mobile.app.exception;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.io.PrintStream;
import java.io.PrintWriter;

public class KdtException extends Exception
{
	private static final long		serialVersionUID		= 1L;
	private static final String		Empty					= "Empty exception";
	private static final String		Redirect				= "Redirected exception";
	private String					myMessage;
	private String					exceptionDetails;
	private KdtException 			parent;
	/**
	 * This key string is copied into the SdkwReturn data on each getSdkwReturn call.
	 */
	private String 					property;

	private SdkwReturn 				sdkwReturn;
	private KDTReturn 				kdtReturn;
												
	protected KdtException()
	{
		this( new SdkwReturn(SdkwReturnType.GENERIC_ERROR), Empty, null );
	}

	protected KdtException( String msg, String field )
	{
		this( new SdkwReturn(SdkwReturnType.GENERIC_ERROR), msg, field );
	}

	protected KdtException( SdkwReturn sdkwReturn, String msg, String field )
	{
		super(msg);
		this.sdkwReturn = sdkwReturn;
		this.myMessage = msg;
		this.exceptionDetails = null;
		this.parent = null;
		this.property = field;
	}

	/**
	 * Walks the parent chain recursively, comparing by identity, and returns e if it is this
	 * exception or any ancestor, else null. The chain must be acyclic, since setParent rejects
	 * only direct self-parenting.
	 */
	public KdtException findParent(KdtException e)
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
	
	public KdtException setProperty(String property)
	{
		this.property = property;
		return this;
	}

	public final boolean hasParent(KdtException e)
	{
		return findParent(e) != null;
	}

	public String getExceptionDetails()
	{
		return exceptionDetails;
	}

	public KdtException getParent()
	{
		return parent;
	}

	public void setSdkwReturn( SdkwReturn sdkwReturn )
	{
		this.sdkwReturn = sdkwReturn;
	}
	
	/**
	 * Creates a GENERIC_ERROR return if none is set, then overwrites its data with the current
	 * property on every call, so a later setProperty shows up here.
	 */
	public SdkwReturn getSdkwReturn()
	{
		if( sdkwReturn == null )
			sdkwReturn = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
	
		sdkwReturn.setData(getProperty());

		return sdkwReturn;
	}

	public KdtException setKdtReturn( KDTReturn kdtReturn )
	{
		this.kdtReturn = kdtReturn;
		return this;
	}

	/**
	 * Built from getSdkwReturn on the first call and cached; later calls return the same object
	 * unless setKdtReturn replaces it.
	 */
	public KDTReturn getKdtReturn()
	{
		if( kdtReturn == null )
		{
			kdtReturn = new KDTReturn( getSdkwReturn() );
		}
		return kdtReturn;
	}

	/**
	 * Prints the details, then the whole parent chain recursively after "Parent: ", then this
	 * Throwable's trace, so the deepest ancestor's trace prints first.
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
	 * Returns myMessage, which redirectTo can rewrite, instead of the message fixed in Throwable
	 * at construction.
	 */
	@Override
	public String getMessage()
	{
		return myMessage;
	}

	/**
	 * Joins each link as message[:details] with " <- " between them, for example "Redirected
	 * exception <- Generic error:{class java.io.IOException : boom}".
	 */
	public String getMessageFull()
	{
		String msg = "";
		KdtException e = this;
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
	public static final KdtException featureNotSupported = new KdtException( new SdkwReturn(SdkwReturnType.ERROR_FEATURE_NOT_SUYYPORTED), "Feature not supported", "exception.app.fetureNotSupported" );
	/**
	 * These are shared singletons: details or parents set on them persist for every later user,
	 * and their stack traces are fixed at class initialization.
	 */
	public static final KdtException genericError = new KdtException(new SdkwReturn( SdkwReturnType.GENERIC_ERROR ), "Generic error", "exception.app.genericError");
	public static final KdtException featureNotImplemented = new KdtException( new SdkwReturn(SdkwReturnType.NOT_YET_IMPLEMENTED) ,"Feature still not implemented", "exception.app.fetureStillNotImplemented");

	/**
	 * Returns a new generic error instance carrying the given exception's details.
	 */
	public static KdtException createFromException(Exception e)
	{
		// This builds a fresh instance, so unlike KeyAndroidException.createFromException it
		// leaves the shared genericError untouched.
		return new KdtException(new SdkwReturn( SdkwReturnType.GENERIC_ERROR ), "Generic error", "exception.app.genericError")
				.setExceptionDetails("{" + e.getClass() + " : " + e.getMessage() + "}");
	}

	protected final void setMyMessageValue(String msg)
	{
		myMessage = msg;
	}

	/**
	 * Sets the parent without the self-parent check that setParent performs.
	 */
	protected final void setParentValue(KdtException parent)
	{
		this.parent = parent;
	}

	/**
	 * Mutates dst by overwriting its message with "Redirected exception" and making this its
	 * parent, so passing a shared constant as dst changes that constant.
	 */
	public final <T extends KdtException> T redirectTo(T dst)
	{
		dst.setMyMessageValue(Redirect);
		dst.setParent(this);
		return dst;
	}

	public KdtException setExceptionDetails(String exceptionDetails)
	{
		this.exceptionDetails = exceptionDetails;
		return this;
	}

	/**
	 * Refuses self-parenting by appending text to the details and clearing the parent; with null
	 * details the result is "null [Parent:Generic error:null]", because the compound assignment
	 * reads the null first.
	 */
	public KdtException setParent(KdtException parent)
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
