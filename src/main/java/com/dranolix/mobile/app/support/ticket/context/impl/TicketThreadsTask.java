/*
 * Retrieves a ticket's threads on a worker thread through a TicketContext and stores them on the
 * ticket. On completion, on the main thread, it marks an AtomicBoolean that callers can check.
 * When retrieval throws, the trace is printed and the ticket's earlier threads stay.
 */
package com.dranolix.mobile.app.support.ticket.context.impl;

import android.os.AsyncTask;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketThread;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketThreadsTask extends AsyncTask<Ticket, Void, Void>
{
	/**
	 * Remains false after cancellation, since AsyncTask skips onPostExecute for a cancelled task.
	 */
	private AtomicBoolean isFinisch = new AtomicBoolean(false);
	private final TicketContext ticketContext;

	public TicketThreadsTask(TicketContext ticketContext)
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
		
		List<TicketThread> ticketThreads = null;
		try
		{
			ticketThreads = ticketContext.getTicketThreads(params[0]);
		}
		catch (SupportTicketException e)
		{
			e.printStackTrace();
		}		
		
		// A null result, from the caught exception, does not overwrite the ticket's existing
		// threads.
		if (ticketThreads != null)
		{
			params[0].setTicketThreads(ticketThreads);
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
