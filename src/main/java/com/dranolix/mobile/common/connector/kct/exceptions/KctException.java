/*
 * Base exception for the connector. It carries a display message, an optional details string, a
 * resource property key, an optional KctResponse and an optional parent that forms a chain. Errors
 * are mostly kept as shared static instances and adjusted through fluent setters that return this;
 * subclasses override those setters to return their own type. findParent, getMessageFull and the
 * printStackTrace overrides walk the chain, and redirectTo hangs another exception beneath this
 * one.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * KCT Exception and errors
 * 
 */
public class KctException extends java.lang.Exception {

	/**
	 * Shared instance that createFromException fills with details and returns.
	 */
	public static final KctException genericError = new KctException(
			"Generic error", "exception.kct.genericError");

	private static final long serialVersionUID = 1L;

	private String myMessage = null;
	private String exceptionDetails = null;
	private KctException parent = null;
	private String property;

	/**
	 * Empty labels exceptions from the no-argument constructor; Redirect becomes the message of an
	 * exception set up through redirectTo.
	 */
	private static final String Empty = "Empty exception", Redirect = "Redirected exception";

	protected KctException() {
		this(Empty, null);
	}

	/**
	 * myMessage is kept apart from Throwable's own message so that setMyMessageValue can later
	 * change what getMessage returns.
	 */
	protected KctException(String message, String property) {
		super(message);
		this.myMessage = message;
		this.exceptionDetails = null;
		this.parent = null;
		this.property = property;
	}

	protected KctException(String message, String property, KctResponse kctResponse) {
		this(message, property);
		this.kctResponse = kctResponse;
	}

	/**
	 * The type is wrapped in a new KctResponse, so each exception built this way starts with its
	 * own response object.
	 */
	protected KctException(String message, String property,
			KctResponseType kctResponseType) {
		this(message, property);
		this.kctResponse = new KctResponse(kctResponseType);
	}

	/**
	 * Walks up the parent chain comparing by identity, returning the argument once it is met or
	 * null at the chain's end; for A with parent B, A.findParent(B) gives B while B.findParent(A)
	 * gives null.
	 */
	public KctException findParent(KctException findParent) {
		if (this == findParent) {
			return findParent;
		} else {
			if (getParent() != null) {
				return getParent().findParent(findParent);
			}
		}
		return null;
	}

	public String getProperty() {
		return property;
	}

	public KctException setProperty(String property) {
		this.property = property;
		return this;
	}

	public final boolean hasParent(KctException findParent) {
		return (findParent(findParent) != null);
	}

	public String getExceptionDetails() {
		return exceptionDetails;
	}

	public KctException getParent() {
		return this.parent;
	}

	private KctResponse kctResponse;

	public KctResponse getKctResponse() {
		return this.kctResponse;
	}

	public KctException setKctResponse(KctResponse kctResponse) {
		this.kctResponse = kctResponse;
		return this;
	}

	@Override
	public void printStackTrace(PrintStream ps) {
		// Prints this exception's details, then the whole parent chain recursively, and only then
		// this stack trace.
		if (this.exceptionDetails != null) {
			ps.println("ExceptionDetails: " + this.exceptionDetails);
		}
		if (this.parent != null) {
			ps.print("Parent: ");
			this.parent.printStackTrace(ps);
		}
		super.printStackTrace(ps);
	}

	@Override
	public void printStackTrace(PrintWriter pw) {
		if (this.exceptionDetails != null) {
			pw.println("ExceptionDetails: " + this.exceptionDetails);
		}
		if (this.parent != null) {
			pw.print("Parent: ");
			this.parent.printStackTrace(pw);
		}
		super.printStackTrace(pw);
	}

	/**
	 * Label for this exception
	 */
	@Override
	public String getMessage() {
		return myMessage;
	}

	/**
	 * Joins every message from this exception down the chain, adding details after a colon and
	 * linking with " <- "; A("x", details "d") with parent B("y") gives "x:d <- y".
	 */
	public String getMessageFull() {
		String ret = "";
		KctException current = this;
		while (current != null) {
			ret += current.getMessage();
			if (current.getExceptionDetails() != null) {
				ret += ":" + current.getExceptionDetails();
			}
			current = current.getParent();
			if (current != null) {
				ret += " <- ";
			}
		}
		return ret;
	}

	/**
	 * Sets details on genericError itself and returns it; an IOException with message "boom" gives
	 * "{class java.io.IOException : boom}".
	 */
	public static KctException createFromException(Exception exception) {
		return genericError.setExceptionDetails("{" + exception.getClass()
				+ " : " + exception.getMessage() + "}");
	}

	protected final void setMyMessageValue(String message) {
		this.myMessage = message;
	}

	protected final void setParentValue(KctException parent) {
		this.parent = parent;
	}

	/**
	 * Turns redirect into a wrapper of this exception: its message becomes the Redirect label and
	 * its parent becomes this. T keeps the caller's subclass type on the returned value.
	 */
	public final <T extends KctException> T redirectTo(T redirect) {
		redirect.setMyMessageValue(Redirect);
		redirect.setParentValue(this);
		return redirect;
	}

	public KctException setExceptionDetails(String exceptionDetails) {
		this.exceptionDetails = exceptionDetails;
		return this;
	}

	public KctException setParent(KctException parent) {
		// Linking an exception to itself would make findParent and getMessageFull loop forever.
		// This case therefore appends the message to the details and clears the parent.
		if (parent == this) {

			this.exceptionDetails += " [Parent:" + parent.getMessage() + ":"
					+ this.getExceptionDetails() + "]";
			this.parent = null;

		} else {
			this.parent = parent;
		}
		return this;
	}

}
