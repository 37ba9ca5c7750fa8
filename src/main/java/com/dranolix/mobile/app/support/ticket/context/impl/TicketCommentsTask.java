/*
 * Fetches a ticket's comments in the background through a TicketContext and writes them onto the
 * ticket itself. The shared isFinisch flag turns true on the main thread once the work ends. When
 * the context throws, the exception is printed and the ticket keeps its old comments.
 */
package com.dranolix.mobile.app.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketComment;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketCommentsTask extends AsyncTask<Ticket, Void, Void>
{
	/**
	 * Returned by reference through getIsFinisch, so a holder sees the change; it is never set
	 * when the task is cancelled.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);
	private final TicketContext ticketContext;

	public TicketCommentsTask(TicketContext ticketContext)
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
		
		List<TicketComment> ticketComments = null;
		try
		{
			// Reads params[0] only, so the task must be executed with at least one Ticket.
			ticketComments = ticketContext.getTicketComments(params[0]);
		}
		catch (SupportTicketException e)
		{
			e.printStackTrace();
		}		
		
		if (ticketComments != null)
		{
			params[0].setTicketComments(ticketComments);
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
