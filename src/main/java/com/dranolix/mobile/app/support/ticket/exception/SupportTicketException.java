package com.dranolix.mobile.app.support.ticket.exception;

import com.dranolix.mobile.app.exception.KeylineAndroidException;
import com.dranolix.mobile.app.support.ticket.TicketResponse;

public class SupportTicketException extends KeylineAndroidException {

	private static final long serialVersionUID = 1L;

	/**
	 * A single shared instance. setTicketResponse and the other setters change it for every place
	 * that throws it, and its stack trace is the one captured when the class was initialised.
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
	
	public TicketResponse getTicketResponse() {
		return ticketResponse;
	}
	
	/**
	 * Returns this so the response can be attached inline while throwing.
	 */
	public SupportTicketException setTicketResponse(TicketResponse ticketResponse) {
		this.ticketResponse = ticketResponse;
		return this;
	}
	
	/**
	 * Overridden only to narrow the return type, so chained setters keep the
	 * SupportTicketException type.
	 */
	@Override
	public SupportTicketException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}
	
	@Override
	public SupportTicketException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}
}
