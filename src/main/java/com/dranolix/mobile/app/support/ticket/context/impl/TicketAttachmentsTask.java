/*
 * Loads a ticket's attachments off the main thread through a TicketContext and stores them on that
 * ticket. On completion it sets a flag that other code can read or poll. A failed load only prints
 * the stack trace and leaves the ticket's earlier attachments in place.
 */
package com.dranolix.mobile.app.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketAttachmentsTask extends AsyncTask<Ticket, Void, Void>
{
	/**
	 * Stays false if the task is cancelled, because AsyncTask then calls onCancelled instead of
	 * onPostExecute.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);
	private final TicketContext ticketContext;

	public TicketAttachmentsTask(TicketContext ticketContext)
	{
		this.ticketContext = ticketContext;
	}
	
	public AtomicBoolean getIsFinisch()
	{
		return isFinisch;
	}

	@Override
	protected Void doInBackground(Ticket... params)
	{
		
		List<TicketAttachment> ticketAttachments = null;
		try
		{			
			// Only the first argument is used; executing the task with no ticket throws
			// ArrayIndexOutOfBoundsException.
			ticketAttachments = ticketContext.getTicketAttachments(params[0]);
		}
		catch (SupportTicketException e)
		{
			e.printStackTrace();
		}		
		
		if (ticketAttachments != null)
		{
			params[0].setTicketAttachments(ticketAttachments);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{		
		isFinisch.set(true);
		isCancelled();	
	}
}
