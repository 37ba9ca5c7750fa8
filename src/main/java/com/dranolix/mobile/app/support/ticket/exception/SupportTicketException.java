package com.dranolix.mobile.app.support.ticket.exception;

import com.dranolix.mobile.app.exception.KeylineAndroidException;
import com.dranolix.mobile.app.support.ticket.TicketResponse;

public class SupportTicketException extends KeylineAndroidException {

	private static final long serialVersionUID = 1L;

	/**
	 * A single shared instance. setTicketResponse and the other setters return a new instance when
	 * called on it, so each throw carries its own state and stack trace.
	 */
	public final static SupportTicketException responseError = 
			new SupportTicketException("Error in ticket response","exception.ticket.response.error");
	private TicketResponse ticketResponse;
	
	/**
	 * Protected, so instances come from subclasses, this package, or the shared responseError.
	 */
	protected SupportTicketException(String message, String labelMessageProperty) {
		super(message, labelMessageProperty);
	}
	
	private static SupportTicketException newResponseError() {
		return new SupportTicketException("Error in ticket response","exception.ticket.response.error");
	}
	
	public TicketResponse getTicketResponse() {
		return ticketResponse;
	}
	
	/**
	 * Returns this (or a new instance when called on responseError) so the response can be
	 * attached inline while throwing.
	 */
	public SupportTicketException setTicketResponse(TicketResponse ticketResponse) {
		if (this == responseError) {
			return newResponseError().setTicketResponse(ticketResponse);
		}
		this.ticketResponse = ticketResponse;
		return this;
	}
	
	/**
	 * Overridden only to narrow the return type, so chained setters keep the
	 * SupportTicketException type.
	 */
	@Override
	public SupportTicketException setExceptionDetails(String exceptionDetails) {
		if (this == responseError) {
			return newResponseError().setExceptionDetails(exceptionDetails);
		}
		super.setExceptionDetails(exceptionDetails);
		return this;
	}
	
	@Override
	public SupportTicketException setParent(KeylineAndroidException parent) {
		if (this == responseError) {
			return newResponseError().setParent(parent);
		}
		super.setParent(parent);
		return this;
	}
}
