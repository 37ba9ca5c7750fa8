/*
 * Abstract checked exception that carries its own message, an optional details string and
 * property, and a link to a parent exception, so failures can be chained. redirectTo and setParent
 * build the chain. findParent, getMessageFull and both printStackTrace overloads walk it from this
 * exception toward the root, and the traces print each parent before this exception's own trace.
 */
package com.dranolix.remote.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public abstract class KeylineRemoteException extends Exception{

	private static final long serialVersionUID = 1L;

	private static final String Empty="Empty exception";
	private static final String Redirect="Redirected exception";

	private String property;
	private String exceptionDetails;
	private String myMessage;
	private KeylineRemoteException parent;

	protected KeylineRemoteException()
	{
		this(Empty, null);
	}

	/**
	 * Compares by identity and moves to the parent on each step, so it returns e when e is this
	 * exception or an ancestor, and null when the chain ends without a match.
	 */
	public KeylineRemoteException findParent(KeylineRemoteException e)
	{
		if(this==e)
			return e;
		if(getParent()!=null)
		{
			return getParent().findParent(e);
		}
		return null;
	}

	protected KeylineRemoteException(String msg, String property)
	{
		super(msg);
		this.myMessage=msg;
		this.exceptionDetails=null;
		this.parent=null;
		this.property=property;
	}

	public String getProperty() {
		return property;
	}

	public final boolean hasParent(KeylineRemoteException e)
	{
		return findParent(e)!=null;
	}

	public String getExceptionDetails() {
		return exceptionDetails;
	}

	public KeylineRemoteException getParent() {
		return parent;
	}

	@Override
	public void printStackTrace(PrintStream s) {
		if(exceptionDetails!=null)
			s.println("ExceptionDetails: "+exceptionDetails);
		if(parent!=null)
		{
			s.print("Parent: ");
			parent.printStackTrace(s);
		}
		super.printStackTrace(s);
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		if(exceptionDetails!=null)
			s.println("ExceptionDetails: "+exceptionDetails);
		if(parent!=null)
		{
			s.print("Parent: ");
			parent.printStackTrace(s);
		}
		super.printStackTrace(s);
	}


	public String getMessage()
	{
		return this.myMessage;
	}

	public String getMessageFull()
	{
		// Joins each message, with ":" and the details when set, from this exception to the root;
		// redirecting a "Timeout" exception with details "x" gives "Redirected exception <-
		// Timeout:x".
		String m="";
		KeylineRemoteException e=this;
		while(e!=null)
		{
			m+=e.getMessage();
			if(e.getExceptionDetails()!=null)
				m+=":"+e.getExceptionDetails();
			e=e.getParent();
			if(e!=null)
				m+=" <- ";
		}
		return m;
	}

	protected final void setMyMessageValue(String b)
	{
		this.myMessage=b;
	}

	protected final void setParentValue(KeylineRemoteException b)
	{
		this.parent=b;
	}

	/**
	 * Marks dst as a redirect of this exception and returns dst with its own static type, so the
	 * result can be thrown directly.
	 */
	public final <T extends KeylineRemoteException> T redirectTo(T dst)
	{
		dst.setMyMessageValue(Redirect);
		dst.setParentValue(this);
		return dst;
	}

	public KeylineRemoteException setExceptionMessageDetails(String exceptionMessageDetails) {
		this.exceptionDetails = exceptionMessageDetails;
		return this;
	}

	public KeylineRemoteException setParent(KeylineRemoteException parent) {
		// A self link is refused: the parent is cleared and a note is appended to the details
		// instead.
		if(parent==this)
		{
			this.exceptionDetails+=" [Parent:"+parent.getMessage()+":"+this.getExceptionDetails()+"]";
			this.parent=null;
		}
		else
		{
			this.parent = parent;
		}
		return this;
	}
}
